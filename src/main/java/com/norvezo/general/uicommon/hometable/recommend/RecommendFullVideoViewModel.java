/*
 * Builds every display field of one full-width recommended video row once, in the constructor,
 * from a RecommandVideosEntity. It picks an icon from icon_type and an actor line with a leading
 * category drawable from type_pid. It then sets either a formatted score or an episode subtitle,
 * and records whether remarks exist. A click goes through onClickCommand and hands the stored
 * video to the parent's videoClickEvent, so the parent list view model decides what the click
 * does.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.ActorSpanUtils;
import com.norvezo.general.util.ClickUtils;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class RecommendFullVideoViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableField<SpannableString> actorText = new ObservableField<>();
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    public ObservableField<Boolean> hasRemarks = new ObservableField<>();

    public BindingCommand onClickCommand = new BindingCommand(this::onItemClick);
    public RecommandVideosEntity video;
    public Drawable icon;

    public RecommendFullVideoViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, RecommandVideosEntity video, String page) {
        super(viewModel);

        this.video = video;
        // multiType is set to the page string the caller passes rather than a fixed tag, so rows
        // built for different pages carry different multiType values.
        this.multiType = page;
        // Any icon_type other than 1 or 2 leaves icon null.
        if (video.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
        // A type_pid outside 1, 2, 31, 4 and 3 leaves actorText null; 2 and 31 share the
        // ic_video_tv drawable.
        if (video.getType_pid() == 1) {
            actorText.set(ActorSpanUtils.buildActorSpan(viewModel.getApplication(), video.getVod_actor(), R.drawable.ic_video_movie));
        } else if (video.getType_pid() == 2 || video.getType_pid() == 31) {
            actorText.set(ActorSpanUtils.buildActorSpan(viewModel.getApplication(), video.getVod_actor(), R.drawable.ic_video_tv));
        } else if (video.getType_pid() == 4) {
            actorText.set(ActorSpanUtils.buildActorSpan(viewModel.getApplication(), video.getVod_actor(), R.drawable.ic_video_comic));
        } else if (video.getType_pid() == 3) {
            actorText.set(ActorSpanUtils.buildActorSpan(viewModel.getApplication(), video.getVod_actor(), R.drawable.ic_video_variety));
        }
        // This chain tests type_pid again on its own terms: type_pid 3, for example, gets the
        // variety drawable above but falls to the else branch here and shows collection_new_title.
        if (video.getType_pid() == 1) {
            if (!StringUtils.isEmpty(video.getVod_douban_score())) {
                scoreText.set(ClickUtils.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4 || video.getType_pid() == 31) {
            if (video.getVod_isend() == 1) {
                // With vod_isend 1 and vod_total 24 the subtitle reads "24集全"; any other vod_isend
                // with vod_serial 10 gives "更新至10集".
                subtitle.set(video.getVod_total() + "集全");
            } else {
                subtitle.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // Appending an empty string turns a null title into the text "null" instead of leaving
            // subtitle unset.
            subtitle.set(video.getCollection_new_title() + "");

        }
        // hasRemarks is true exactly when StringUtils.isEmpty does not flag the remarks.
        if (StringUtils.isEmpty(video.getRemarks())) {
            hasRemarks.set(false);
        } else {
            hasRemarks.set(true);
        }
    }

    /**
     * Unlike the card view models, this publishes the video without writing a module id onto it
     * first.
     */
    private void onItemClick() {
        viewModel.videoClickEvent.setValue(video);
    }
}
