/*
 * Turns one RecommandVideosEntity into the texts and badge a banner cell shows, and publishes the
 * video to the parent's openVideoEvent when clicked. type_pid decides which text is filled and
 * icon_type decides the badge icon; both are fixed at construction.
 */
package com.norvezo.general.uicommon.hometable;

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

public class HomeVideoBannerItem extends ItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> infoText = new ObservableField<>();
    public Drawable iconDrawable;

    public RecommandVideosEntity video;
    public int moduleId;
    public HomeVideoBannerItem(@NonNull HomeContentMultipleListViewModel viewModel, RecommandVideosEntity video, int moduleId) {
        super(viewModel);
        this.video = video;
        this.moduleId = moduleId;
        if (video.getType_pid() == 1) {
           // The score is formatted only when StringUtils.isEmpty returns false for it.
           if (!StringUtils.isEmpty(video.getVod_douban_score())) {
               scoreText.set(ClickUtils.formatScore(video.getVod_douban_score()));
           }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4) {
            if (video.getVod_isend() == 1) {
                infoText.set(video.getVod_total() + "集全");
            } else {
                infoText.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // Any other type shows the collection title; concatenating with "" turns a null title
            // into the text "null".
            infoText.set(video.getCollection_new_title() + "");
        }
        if (video.getIcon_type() == 1) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
    }

    public BindingCommand clickCommand = new BindingCommand(() -> onItemClick());

    private void onItemClick() {
        // The module id is written onto the shared entity before it is published, so whoever
        // receives openVideoEvent can read which module the click came from.
        video.setModule_id(this.moduleId);
        viewModel.openVideoEvent.setValue(this.video);
    }
}
