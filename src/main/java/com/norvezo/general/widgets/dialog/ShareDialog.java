/*
 * Share Dialog built from the options layout and anchored to the bottom of its window, with the
 * window set to the given width when shown. The share row chooses its text at tap time and passes
 * it to ExtensionShareDialog.shareIntent.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoShareDataEntry;

/**
 * Video sharing at the bottom of a screen of the given size: 分享给好友 hands the share text and
 * link (or, before they arrive, the video's name) to the system share sheet; 取消 closes.
 */
public class ShareDialog extends Dialog {
    private final int width;

    public ShareDialog(final Activity activity, AdCountdownPopup loadingPopup, final RecommandVideosEntity video,
                       final VideoShareDataEntry shareData, int width, int height) {
        super(activity, R.style.dialog_center);
        // Kept for show, since the window layout can only be set once the dialog's window is
        // shown.
        this.width = width;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = OptionsPopup.inflateOptions(activity);
        LinearLayout options = contentView.findViewById(R.id.ll_options);
        OptionsPopup.addOption(options, "分享给好友", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Uses the share content and URL joined by one space when shareData was given at
                // construction, else the video's name; shareData is captured then, so data
                // arriving later does not reach this dialog.
                activity.startActivity(ExtensionShareDialog.shareIntent(shareData != null
                        ? shareData.getShare_content() + " " + shareData.getShare_url() : video.getVod_name()));
            }
        });
        OptionsPopup.addOption(options, "取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
    }

    @Override
    public void show() {
        // Gravity and layout are applied after super.show(): width from the constructor, height
        // wrapping the rows.
        super.show();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
