/*
 * Shows one recommended video in a full-screen popup with its cover, title and lead actors, taken
 * from the RecommandVideosEntity given to the constructor. Fields are filled once at construction
 * and not refreshed. The close button records a click through ClickStatUtil and dismisses. The
 * submit button hands the same entity to VideoSubmitListener and leaves the popup open, so the
 * caller must dismiss it if needed.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.ClickStatUtil;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * 单个视频展示弹窗
 */
public class ShowOnceVideoPopup extends PopupWindow {


    private ImageView closeView;
    private TextView submitView;
    private RoundedImageView coverView;
    private TextView nameView;
    private TextView actorView;
    public VideoSubmitListener listener;

    /**
     * vod may be null; the view fields are then left as the layout defines them, and submit passes
     * null to the listener.
     */
    public ShowOnceVideoPopup(Context context, RecommandVideosEntity vod) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_show_once_video, null);
        closeView = contentView.findViewById(R.id.iv_feedback_close);
        submitView = contentView.findViewById(R.id.tv_feedback_submit);
        coverView = contentView.findViewById(R.id.iv_image);
        nameView = contentView.findViewById(R.id.tv_name);
        actorView = contentView.findViewById(R.id.tv_actor);
        if (vod != null) {
            // The cover is loaded only for a non-empty value starting with "http"; in any other
            // case coverView keeps whatever the layout shows.
            if (!StringUtils.isEmpty(vod.getVod_pic()) && vod.getVod_pic().startsWith("http")) {
                GlideImageLoader.loadUrlImage(context, vod.getVod_pic(), R.drawable.ic_video_default, R.drawable.ic_video_default, coverView, false);
            }
            if (!StringUtils.isEmpty(vod.getVod_name())) {
                nameView.setText(vod.getVod_name());
            }
            // An empty actor value shows the prefix followed by a fixed "unknown" text, so the
            // actor line is never blank when vod is present.
            if (StringUtils.isEmpty(vod.getVod_actor())) {
                actorView.setText("主演：未知");
            } else {
                actorView.setText("主演：" + vod.getVod_actor());
            }
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickStatUtil.recordClick();
                dismiss();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here; only the close button dismisses it.
                if (listener != null) listener.onSubmit(vod);
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        setTouchable(true);
        // Outside touches do not close the popup and it is not focusable, so the close button or
        // the caller must dismiss it.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background1));
    }

    //抽象方法，外面调用时实现
    public interface VideoSubmitListener {
        void onSubmit(RecommandVideosEntity vod);
    }

    public void setListener(VideoSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * On API 24 and later, the height is set to the screen height minus the anchor's visible
     * bottom plus 100 pixels; for 1920 and 300 that gives 1720.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + 100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
