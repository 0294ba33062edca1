/*
 * Shows a full-screen prompt asking the user to leave feedback, with a close button and a submit
 * button. Submit dismisses the popup and then starts FeedbackActivity with the extra flag set to
 * 2, using the constructor's context. Close only dismisses. Taps outside are ignored, so one of
 * those two buttons is needed to close it.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.uicommon.mine.feedback.FeedbackActivity;

/**
 * 引导用户反馈的弹框
 */
public class FeedbackOncePopup extends PopupWindow{
    private ImageView closeButton;
    private TextView submitText;
    public FeedbackOncePopup(Context context) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_feedback_once,null);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_feedback_close);
        submitText = (TextView) contentView.findViewById(R.id.tv_feedback_submit);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context,FeedbackActivity.class);
                // This popup always sends 2 in the flag extra.
                intent.putExtra("flag",2);
                context.startActivity(intent);
            }
        });

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高

        this.setTouchable(true); // 设置弹出窗体可点击

        this.setOutsideTouchable(false); // 设置弹出窗体外部不可点击

        this.setFocusable(true);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));// 设置弹出窗体的背景

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // On API 24 and above the height becomes the space below the anchor plus 100 pixels.
            // Older releases keep MATCH_PARENT.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
