/*
 * Prepares a card cell for one RecommandVideosEntity. At construction it fills scoreText for type
 * 1, an episode line for types 2 and 4, or the collection title otherwise, and it picks a badge
 * for icon types 1 and 2. Clicking stamps the module id onto the entity and emits it through the
 * parent's openVideoEvent.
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

public class HomeVideoCardItem extends ItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> infoText = new ObservableField<>();
    public Drawable iconDrawable;

    public RecommandVideosEntity video;
    public int moduleId;
    public HomeVideoCardItem(@NonNull HomeContentMultipleListViewModel viewModel, RecommandVideosEntity video, int moduleId) {
        super(viewModel);
        this.video = video;
        this.moduleId = moduleId;
        // At most one of scoreText and infoText is set per item; for type 1, infoText stays empty.
        if (video.getType_pid() == 1) {
           // The score is formatted only when StringUtils.isEmpty returns false for it. Otherwise
           // scoreText stays unset.
           if (!StringUtils.isEmpty(video.getVod_douban_score())) {
               scoreText.set(ClickUtils.formatScore(video.getVod_douban_score()));
           }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4) {
            // vod_isend 1 marks a finished series and uses vod_total, so 12 gives "12集全"; any
            // other value uses vod_serial, so 5 gives "更新至5集".
            if (video.getVod_isend() == 1) {
                infoText.set(video.getVod_total() + "集全");
            } else {
                infoText.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            infoText.set(video.getCollection_new_title() + "");
        }
        // Badges are resolved once through ContextCompat against the application context; icon
        // types other than 1 or 2 get none.
        if (video.getIcon_type() == 1) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            this.iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
    }

    public BindingCommand clickCommand =new BindingCommand(() -> {
        onItemClick();
    });

    private void onItemClick() {
        video.setModule_id(this.moduleId);
        viewModel.openVideoEvent.setValue(this.video);
    }
}
