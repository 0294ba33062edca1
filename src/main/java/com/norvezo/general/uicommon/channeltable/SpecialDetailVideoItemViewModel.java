/*
 * Prepares one video cell in a SpecialDetailViewModel list. It holds a corner icon chosen by icon
 * type and a formatted douban score, both fixed at construction. Unlike the channel and new-detail
 * cells, it shows the score for any type parent and has no status text. A tap passes the entity to
 * the parent's onVideoClick.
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

public class SpecialDetailVideoItemViewModel extends ItemViewModel<SpecialDetailViewModel> {
    public RecommandVideosEntity video;
    public Drawable icon;
    public ObservableField<SpannableString> score = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand(() -> {
        onClick();
    });

    public SpecialDetailVideoItemViewModel(@NonNull SpecialDetailViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
        // Icon types 1 and 2 pick one of two drawables; any other value leaves icon null.
        if (video.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
        // When the score string is empty the observable stays null, so the bound view receives no
        // score.
        if(!StringUtils.isEmpty(video.getVod_douban_score())) {
            score.set(ClickUtils.formatScore(video.getVod_douban_score()));
        }
    }
    private void onClick() {
        viewModel.onVideoClick(video);
    }
}
