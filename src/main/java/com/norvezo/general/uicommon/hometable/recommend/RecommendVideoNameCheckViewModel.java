/*
 * Backs a recommendation card whose behaviour splits on the video name. When a name is present, it
 * derives a score or subtitle and an icon the same way as the other card view models. A click then
 * stamps its module id onto the video and publishes it to the parent's videoClickEvent. When the
 * name is missing, nameEmpty becomes true for the layout, and a click calls the parent's OooOOo
 * instead of publishing.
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

/**
 * Recommendation card that checks the video name first. When StringUtils.isEmpty flags the name,
 * the card gets no score, subtitle or icon.
 */
public class RecommendVideoNameCheckViewModel extends ItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    /**
     * Starts as false, so it already reads false before the constructor's check, which then sets
     * it in both branches.
     */
    public ObservableField<Boolean> nameEmpty=new ObservableField<>(false);
    public BindingCommand onClickCommand = new BindingCommand(this::onItemClick);
    public RecommandVideosEntity video;
    public int moduleId;
    public Drawable icon;

    public RecommendVideoNameCheckViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity video, int moduleId) {
        super(viewModel);

        this.video = video;
        this.moduleId = moduleId;
        // The name is tested here and again in onItemClick, so a name changed on the entity later
        // alters click behaviour but not the fields derived here.
        if (StringUtils.isEmpty(video.getVod_name())) {
            nameEmpty.set(true);
        } else {
            nameEmpty.set(false);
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
                // Any type other than 1, 2, 4 and 31 uses collection_new_title, and a null title
                // becomes the text "null".
                subtitle.set(video.getCollection_new_title() + "");

            }
            if (video.getIcon_type() == 1) {
                icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
            } else if (video.getIcon_type() == 2) {
                icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
            }
        }
    }

    private void onItemClick() {
        if (!StringUtils.isEmpty(video.getVod_name())) {
            video.setModule_id(moduleId);
            viewModel.videoClickEvent.setValue(video);
        } else {
            // Called with no arguments, so the parent is not told which video was clicked.
            viewModel.OooOOo();
        }

    }
}
