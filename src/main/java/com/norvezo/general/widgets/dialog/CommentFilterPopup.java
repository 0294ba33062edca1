/*
 * Two-row popup on one comment whose rows each pass that comment and a fixed mode number to a
 * single listener. The comment is captured at construction, and neither row closes the popup.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel;

/**
 * Small menu on a comment: 点赞 reports mode 1, 取消点赞 mode 2, each with the comment.
 */
public class CommentFilterPopup extends OptionsPopup {
    /**
     * May stay null; then a tap on either row has no effect.
     */
    private OnSelectListener onSelectListener;

    public CommentFilterPopup(Context context, final VideoCommentItemViewModel comment) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addOption("点赞", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(comment, 1);
            }
        });
        addOption("取消点赞", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(comment, 2);
            }
        });
    }

    /**
     * Both rows go through here; no row calls dismiss, so the popup stays open after a pick
     * whether or not a listener is set.
     */
    private void select(VideoCommentItemViewModel comment, int mode) {
        if (onSelectListener != null) {
            onSelectListener.onSelect(comment, mode);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(VideoCommentItemViewModel comment, int mode);
    }
}
