/*
 * Backs one recommendation tile whose display fields are computed once from the video in the
 * constructor: a score for type_pid 1, an episode subtitle or collection title otherwise, and an
 * optional badge icon. Clicking writes the tile's module id into the video and posts it to the
 * parent's videoClickEvent.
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

public class RecommendVideoTileViewModel extends ItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    public BindingCommand onClickCommand = new BindingCommand(this::onItemClick);
    public RecommandVideosEntity video;
    /**
     * Module id passed in by the creator; it is applied to the video only when the tile is
     * clicked.
     */
    public int moduleId;
    public Drawable icon;

    public RecommendVideoTileViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity video, int moduleId) {
        super(viewModel);

        this.video = video;
        this.moduleId=moduleId;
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
            // Every other type_pid lands here; a null collection_new_title is turned into the text
            // "null" by the concatenation.
            subtitle.set(video.getCollection_new_title() + "");

        }
        // icon_type values other than 1 and 2 leave icon null.
        if (video.getIcon_type()==1){
            icon=ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        }else if (video.getIcon_type()==2){
            icon=ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
    }

    private void onItemClick() {
        // Changes the entity that was passed in, so the module id remains set on that object for
        // any other holder.
        video.setModule_id(moduleId);
        viewModel.videoClickEvent.setValue(video);
    }
}
