/*
 * Each card is built in code as a FrameLayout: a center-cropped rounded cover that fills it, then
 * a white, padded title docked at the bottom. onCreateView and onBindView share an unwritten
 * layout contract: the cover is child 0 and the title is child 1, so binding finds both by index
 * instead of by id. The list is kept by reference, so its size at each getCount call decides how
 * many cards exist.
 */
package com.norvezo.general.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.widgets.cardbanner.adapter.BannerAdapter;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import java.util.List;

/**
 * Banner cards of recommended videos: the cover with the name along its bottom.
 */
public class RecommandVideosAdapter extends BannerAdapter {
    private final Activity activity;
    /**
     * Read on every getCount and bind; position indexes straight into it.
     */
    private final List<RecommandVideosEntity> videos;

    public RecommandVideosAdapter(Activity activity, List<RecommandVideosEntity> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        FrameLayout card = new FrameLayout(activity);
        RoundedImageView cover = new RoundedImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first so it is child 0, which onBindView casts to ImageView.
        card.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = new TextView(activity);
        name.setTextColor(0xFFFFFFFF);
        // setPadding takes raw pixels, not dp, so the inset shrinks on denser screens.
        name.setPadding(16, 8, 16, 8);
        // Added second so it is child 1, which onBindView casts to TextView; Gravity.BOTTOM pins
        // it over the lower edge of the cover.
        card.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return card;
    }

    @Override
    public void onBindView(View view, int position) {
        // Position must lie in 0..getCount()-1, or List.get throws.
        RecommandVideosEntity video = videos.get(position);
        FrameLayout card = (FrameLayout) view;
        // The same default drawable serves as placeholder and as error image, so a missing or
        // failed cover looks like a loading one.
        GlideImageLoader.loadUrlImage(activity, video.getVod_pic(), R.drawable.ic_video_default_horizontal,
                R.drawable.ic_video_default_horizontal, (ImageView) card.getChildAt(0), false);
        ((TextView) card.getChildAt(1)).setText(video.getVod_name());
    }
}
