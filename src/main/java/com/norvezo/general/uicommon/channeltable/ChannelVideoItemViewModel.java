/*
 * Builds the display state for one video cell in a ChannelViewModel list from a
 * RecommandVideosEntity. The constructor computes a corner icon and then either a score subtitle
 * or an episode status line, and none of them is recomputed later. A tap hands the same entity
 * back to the parent's openVideo.
 */
package com.norvezo.general.uicommon.channeltable;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.ClickUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ChannelVideoItemViewModel extends ItemViewModel<ChannelViewModel> {
    public RecommandVideosEntity video;
    public Drawable icon;
    public ObservableField<SpannableString> subtitleText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public BindingCommand itemClick = new BindingCommand(() -> {
        onItemClick();
    });

    public ChannelVideoItemViewModel(@NonNull ChannelViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
        // Icon types 1 and 2 map to two different drawables; any other value leaves icon null.
        if (video.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
        // Type parent 1 shows only the formatted douban score, and only when that score is
        // present. Parents 2, 4 and 31 show episode progress. Every other type shows the
        // collection title.
        if(video.getType_pid() == 1) {
            if(!StringUtils.isEmpty(video.getVod_douban_score())){
                subtitleText.set(ClickUtils.formatScore(video.getVod_douban_score()));
            }
        } else if(video.getType_pid() == 2 || video.getType_pid() == 4 || video.getType_pid() == 31){
            // For example, vod_total 40 with vod_isend 1 gives "40集全". An unfinished series with
            // vod_serial 12 gives "更新至12集".
            if(video.getVod_isend() == 1){
                statusText.set(video.getVod_total() + "集全");
            }else {
                statusText.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // Concatenating with "" always yields a String; a null title therefore becomes the
            // text "null".
            statusText.set("" + video.getCollection_new_title());
        }
    }

    private void onItemClick() {
        viewModel.openVideo(video);
    }
}
