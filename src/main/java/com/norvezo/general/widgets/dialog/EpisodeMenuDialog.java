package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.IntPairEvent;

import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * Episode menu of the short-video player, under the video's name. A pick closes it and posts an
 * IntPairEvent of the episode's place in the full list (its ad position) and its index here.
 */
public class EpisodeMenuDialog extends OptionsPopup {

    public EpisodeMenuDialog(Activity activity, final List<VideoBean> episodes, int current, RecommandVideosEntity video) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (video != null) {
            addOption(video.getVod_name(), false, null);
        }
        for (int i = 0; i < episodes.size(); i++) {
            final int index = i;
            addOption(episodes.get(i).getTitle(), i == current, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    RxBus.getDefault().post(new IntPairEvent(episodes.get(index).getAdPosition(), index));
                }
            });
        }
    }
}
