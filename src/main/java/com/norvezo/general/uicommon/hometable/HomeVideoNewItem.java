/*
 * Prepares one cell of a video module row from a RecommandVideosEntity. type_pid decides between a
 * formatted score, an episode line or the collection title, and icon_type picks an optional badge.
 * A click tags the entity with the module id and sends it through the parent's openVideoEvent.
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

public class HomeVideoNewItem extends ItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> infoText = new ObservableField<>();
    public Drawable iconDrawable;

    public RecommandVideosEntity video;
    public int moduleId;
    public HomeVideoNewItem(@NonNull HomeContentMultipleListViewModel viewModel, RecommandVideosEntity entity, int moduleId) {
        super(viewModel);
        this.video = entity;
        this.moduleId = moduleId;
        if (entity.getType_pid() == 1) {
            // The score goes through ClickUtils.formatScore only when StringUtils.isEmpty is false
            // for it; otherwise scoreText stays unset.
            if (!StringUtils.isEmpty(entity.getVod_douban_score())) {
                scoreText.set(ClickUtils.formatScore(entity.getVod_douban_score()));
            }
        } else if (entity.getType_pid() == 2 || entity.getType_pid() == 4) {
            // Example: a finished series (vod_isend 1) with vod_total 30 reads "30集全"; an ongoing
            // one with vod_serial 7 reads "更新至7集".
            if (entity.getVod_isend() == 1) {
                infoText.set(entity.getVod_total() + "集全");
            } else {
                infoText.set("更新至" + entity.getVod_serial() + "集");
            }
        } else {
            infoText.set(entity.getCollection_new_title() + "");
        }
        if (entity.getIcon_type() == 1) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (entity.getIcon_type() == 2) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
    }

    public BindingCommand clickCommand = new BindingCommand(() -> onItemClick());

    private void onItemClick() {
        // Setting the module id first means the published entity already carries it when observers
        // of openVideoEvent handle it.
        this.video.setModule_id(this.moduleId);
        viewModel.openVideoEvent.setValue(video);
    }
}
