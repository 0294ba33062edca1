/*
 * Backs one video card inside a recommendation block row. The constructor derives a formatted
 * score or an episode subtitle, plus an optional badge icon, from the video once; later changes to
 * the entity do not reach these fields. On click the card writes its module id into the video
 * entity and publishes it through the parent's videoClickEvent.
 */
package com.norvezo.general.uicommon.hometable.recommend;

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

public class RecommendVideoCardViewModel extends ItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public BindingCommand onClickCommand = new BindingCommand(this::onItemClick);
    public RecommandVideosEntity video;
    /**
     * Id of the module the card was built for; it is copied into the video only when the card is
     * clicked.
     */
    public int moduleId;
    public Drawable icon;

    public RecommendVideoCardViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity video, int moduleId) {
        super(viewModel);

        this.video = video;
        this.moduleId = moduleId;
        // Only type_pid 1 shows a score, and only when StringUtils.isEmpty does not flag it.
        // Otherwise scoreText stays null.
        if (video.getType_pid() == 1) {
            if (!StringUtils.isEmpty(video.getVod_douban_score())) {
                scoreText.set(ClickUtils.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4 || video.getType_pid() == 31) {
            if (video.getVod_isend() == 1) {
                subtitle.set(video.getVod_total() + "集全");
            } else {
                subtitle.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // type_pid 1 never gets a subtitle, and unlisted types such as 3 use
            // collection_new_title; a null title becomes the text "null".
            subtitle.set(video.getCollection_new_title() + "");

        }
        // Any icon_type other than 1 or 2 leaves icon null.
        if (video.getIcon_type()==1){
            icon=ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        }else if (video.getIcon_type()==2){
            icon=ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
    }

    private void onItemClick() {
        // Mutates the shared entity, so any other holder of this same video object also sees the
        // new module id.
        video.setModule_id(moduleId);
        viewModel.videoClickEvent.setValue(video);
    }
}
