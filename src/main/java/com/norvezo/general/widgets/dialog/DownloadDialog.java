/*
 * Builds a popup list in this order: a cover image with a height of a quarter of the screen width,
 * a plain name row, then one row per issue. Each issue row captures its own loop index, so a tap
 * posts that list index on the app-wide RxBus, not any id of the issue.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.IndexEvent;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Issue chooser of a variety show, under its cover and name; the playing issue is selected. A
 * pick closes it and posts an IndexEvent with the issue's index.
 */
public class DownloadDialog extends OptionsPopup {

    public DownloadDialog(Activity activity, List<VideoBean> issues, String coverUrl, String name, int playIndex) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added straight to the options container before any row, so the cover sits on top; e.g. a
        // 1080px-wide screen gives a 270px-tall cover.
        options.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().widthPixels / 4));
        GlideImageLoader.loadUrlImage(activity, coverUrl, R.drawable.ic_video_default_horizontal, R.drawable.ic_video_default_horizontal, cover, false);
        // A null listener makes this a heading row that ignores taps.
        addOption(name, false, null);
        for (int i = 0; i < issues.size(); i++) {
            final int index = i;
            // A playIndex outside 0..size-1 leaves every issue unselected.
            addOption(issues.get(i).getTitle(), i == playIndex, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the event is posted.
                    dismiss();
                    RxBus.getDefault().post(new IndexEvent(index));
                }
            });
        }
    }
}
