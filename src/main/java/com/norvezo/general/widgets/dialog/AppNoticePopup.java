/*
 * Shows a full-screen announcement built from an AdInfoDetailEntry: its content, its button text,
 * a close button shown only when closing is allowed, and a button that navigates by jump type.
 * After navigating, the popup dismisses itself only when closing is allowed. It then always
 * reports the tap to noticeListener. On newer platforms showAsDropDown sizes the window from the
 * anchor downward.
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
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;
import com.norvezo.general.uicommon.hometable.more.VideoMoreListActivity;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.util.JumpUtil;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * APP公告弹框
 */
public class AppNoticePopup extends PopupWindow {
    private ImageView closeButton;
    private TextView submitText, contentText;
    private Context context;
    /**
     * Public and without a setter, so callers assign it directly; it may stay null.
     */
    public NoticeListener noticeListener;

    public AppNoticePopup(Context context, AdInfoDetailEntry adInfo) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_app_notice, null);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_feedback_close);
        submitText = (TextView) contentView.findViewById(R.id.tv_submit);
        contentText = (TextView) contentView.findViewById(com.fn.sdk.R.id.tv_content);

        // If StringUtils.isEmpty holds for the content, the layout's own text in tv_content stays.
        if (!StringUtils.isEmpty(adInfo.getContent())) {
            contentText.setText(adInfo.getContent());
        }
        submitText.setText(adInfo.getBtn_content());

        // An is_allow_close of 1 shows the close button and any other value hides it. In that case
        // nothing in this class dismisses the popup, and closing it is left to the code that shows
        // it.
        if (adInfo.getIs_allow_close() == 1) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 3 opens jump_url only when it is non-empty. Types 1, 4 and 7 parse jump_url
                // as a numeric id, so Integer.parseInt throws NumberFormatException when it is not
                // a decimal integer. Any other type navigates nowhere but still runs the dismiss
                // and listener steps below.
                if (adInfo.getJump_type() == 3 && !StringUtils.isEmpty(adInfo.getJump_url())) {
                    JumpUtil.jumpToUrl(AppNoticePopup.this.context,adInfo.getJump_url());
                } else if (adInfo.getJump_type() == 1) {
                    Intent intent = new Intent(context, VideoPlayDetailActivity.class);
                    int id = Integer.parseInt(adInfo.getJump_url());
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                }else if (adInfo.getJump_type() == 4){
                    Intent intent = new Intent(context, VideoMoreListActivity.class);
                    // The list screen gets the notice title together with the module id parsed
                    // from jump_url.
                    intent.putExtra("videoTitle",adInfo.getTitle());
                    int id = Integer.parseInt(adInfo.getJump_url());
                    intent.putExtra("videoModuleId",id);
                    context.startActivity(intent);
                }else if(adInfo.getJump_type() == 7){
                    Intent intent = new Intent(context, SpecialDetailNewActivity.class);
                    int id = Integer.parseInt(adInfo.getJump_url());
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                }

                // Follows the same rule as the close button, so a notice that cannot be closed
                // stays on screen after navigating.
                if (adInfo.getIs_allow_close() == 1) {
                    dismiss();
                }

                if (noticeListener != null){
                    // Always reported as true, whether or not a jump happened.
                    noticeListener.onNoticeAction(true);
                }

            }
        });

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高

        this.setTouchable(true); // 设置弹出窗体可点击

        this.setOutsideTouchable(false); // 设置弹出窗体外部不可点击

        // Not focusable, so key presses such as back go to the window behind the popup and do not
        // dismiss it.
        this.setFocusable(false);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));// 设置弹出窗体的背景

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the screen height minus the anchor's bottom edge plus 100 pixels,
            // and only on API 24 and above.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface NoticeListener{
        void onNoticeAction(boolean isAction);
    }
}
