/*
 * Turns one RecommandVideosEntity into the text fields that a SpecialDetailNewViewModel list cell
 * binds to. These are labelled director and actor lines, area, year and tag, plus either a score
 * or a status line. Every value is set once in the constructor, so later changes to the entity are
 * not reflected. Empty values are replaced by the placeholder 未知, so director, actor, area, year
 * and tag are never blank. A tap forwards the entity to the parent's onVideoClick.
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

public class SpecialDetailNewItemViewModel extends ItemViewModel<SpecialDetailNewViewModel> {
    public RecommandVideosEntity video;
    public Drawable icon;
    //视频评分
    public ObservableField<SpannableString> score = new ObservableField<>();
    //导演
    public ObservableField<String> director = new ObservableField<>("");
    //主演
    public ObservableField<String> actor = new ObservableField<>("");
    //国家/地区
    public ObservableField<String> area = new ObservableField<>("");
    //年份
    public ObservableField<String> year = new ObservableField<>("");
    //类型标签
    public ObservableField<String> tag = new ObservableField<>("");
    //状态
    public ObservableField<String> status = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(() -> {
        onClick();
    });

    public SpecialDetailNewItemViewModel(@NonNull SpecialDetailNewViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
        // Icon types 1 and 2 pick one of two drawables; other values leave icon null.
        if (video.getIcon_type() == 1) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type() == 2) {
            icon = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
        // Director and actor keep their label prefix even when unknown. For example, an empty
        // director gives "导演：未知", while area and year use the bare placeholder.
        if (StringUtils.isEmpty(video.getVod_director())) {
            director.set("导演：未知");
        } else {
            director.set("导演：" + video.getVod_director());
        }
        if (StringUtils.isEmpty(video.getVod_actor())) {
            actor.set("主演：未知");
        } else {
            actor.set("主演：" + video.getVod_actor());
        }
        if (StringUtils.isEmpty(video.getVod_area())) {
            area.set("未知");
        } else {
            area.set(video.getVod_area());
        }
        if (StringUtils.isEmpty(video.getVod_year())) {
            year.set("未知");
        } else {
            year.set(video.getVod_year());
        }
        // Same selection as the channel video cell: type parent 1 gets only a score, 2, 4 and 31
        // get episode progress, and all others get the collection title. Score and status are
        // never both set.
        if (video.getType_pid() == 1) {
            if (!StringUtils.isEmpty(video.getVod_douban_score())) {
                score.set(ClickUtils.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4 || video.getType_pid() == 31) {
            if (video.getVod_isend() == 1) {
                // For example, vod_total 24 gives "24集全"; an unfinished series with vod_serial 12
                // gives "更新至12集".
                status.set(video.getVod_total() + "集全");
            } else {
                status.set("更新至" + video.getVod_serial() + "集");
            }
        } else {
            // A null collection title becomes the text "null" through the string concatenation.
            status.set("" + video.getCollection_new_title());
        }
        // Tag falls back to 未知 in the same way as area and year.
        if (!StringUtils.isEmpty(video.getVod_tag())) {
            tag.set(video.getVod_tag());
        } else {
            tag.set("未知");
        }
    }

    private void onClick() {
        viewModel.onVideoClick(video);
    }
}
