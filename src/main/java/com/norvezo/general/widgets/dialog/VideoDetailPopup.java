/*
 * Fills a full-screen popup with a video's name, director, actors, release year and blurb from a
 * RecommandVideosEntity, and closes it when the top area is tapped. The text is filled only when
 * the entity is non-null and has a name; otherwise the layout's own text stays.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.ClickUtils;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * 视频详情弹框
 */
public class VideoDetailPopup extends PopupWindow {
    private TextView nameView;
    private TextView timeView;
    private TextView directorView;
    private TextView actorView;
    /**
     * Holds the blurb TextView; the constructor's local contentView is the inflated root, so
     * this.contentView and contentView are different views.
     */
    private TextView contentView;
    private Context context;
    public VideoDetailPopup(Activity activity, Context mContext, RecommandVideosEntity videosEntity) {
        super(mContext);
this.context=mContext;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail, null);
        nameView = contentView.findViewById(R.id.tv_name);
        timeView = contentView.findViewById(R.id.tv_time);
        directorView = contentView.findViewById(R.id.tv_director);
        actorView = contentView.findViewById(R.id.tv_actor);
        this.contentView = contentView.findViewById(R.id.tv_content);
        if (videosEntity!=null&&!StringUtils.isEmpty(videosEntity.getVod_name())){
            nameView.setText(videosEntity.getVod_name());
            // A director, actor or year that StringUtils.isEmpty rejects is shown as 未知 after its
            // label, while the blurb is set as given.
            if (!StringUtils.isEmpty(videosEntity.getVod_director())){
                directorView.setText("导演：" + videosEntity.getVod_director());
            }else{
                directorView.setText("导演：未知");
            }
            if (!StringUtils.isEmpty(videosEntity.getVod_actor())){
                actorView.setText("主演：" + videosEntity.getVod_actor());
            }else{
                actorView.setText("主演：未知");
            }
            if (!StringUtils.isEmpty(videosEntity.getVod_year())){
                timeView.setText("上映时间：" + videosEntity.getVod_year());
            }else{
                timeView.setText("上映时间：未知");
            }
            this.contentView.setText(videosEntity.getVod_blurb());
        }

        contentView.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        // Focusable, so this popup takes key events and Back dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.popupwindow_background));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // From API 24 the height is the space below the anchor plus the navigation bar height
            // from ClickUtils; a 2000 px screen, an anchor bottom of 500 and a 120 px bar give
            // 1620.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + ClickUtils.getNavigationBarHeight(context) ;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
