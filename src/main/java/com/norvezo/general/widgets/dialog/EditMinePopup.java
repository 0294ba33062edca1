/*
 * Offers a choice between two image sources when editing the profile and reports it to
 * sourceListener as a number. Each choice dismisses the popup first and then calls the listener,
 * so the caller acts after the window is gone. Tapping the top area only dismisses. Taps outside
 * the window also close it, because outside touches are enabled.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;

/**
 * 资料修改来源选择
 */

public class EditMinePopup extends PopupWindow {
    private TextView photoText, cameraText;
    private LinearLayout topLayout;
    /**
     * Public and also settable through setSourceListener. When it is null, a choice only dismisses
     * the popup.
     */
    public SourceListener sourceListener;

    public EditMinePopup(Context context) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_edit_mine, null);
        topLayout = (LinearLayout) contentView.findViewById(R.id.ll_top);
        photoText = (TextView) contentView.findViewById(R.id.tv_photo);
        cameraText = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (sourceListener != null) {
                    // 1 is sent for the photo option, and 2 for the camera option below.
                    sourceListener.onSourceSelected(1);
                }
            }
        });

        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (sourceListener != null) {
                    sourceListener.onSourceSelected(2);
                }
            }
        });
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top area acts as a tap-to-cancel zone and reports nothing to the listener.
                dismiss();
            }
        });

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高

        this.setTouchable(true); // 设置弹出窗体可点击

        this.setOutsideTouchable(true); // 设置弹出窗体外部可点击

        this.setFocusable(true);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));// 设置弹出窗体的背景

    }

    public void setSourceListener(SourceListener listener) {
        sourceListener = listener;
    }

    public interface SourceListener {
        void onSourceSelected(int type);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the screen height minus the anchor's bottom plus 100 pixels, e.g.
            // 1920 − 400 + 100 = 1620, on API 24 and above only.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom+100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
