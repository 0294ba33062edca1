/*
 * Turns one RecommandVideosEntity into ready-made display texts for a row of the uploader's video
 * list. All formatting runs once in the constructor, so the fields do not follow later changes to
 * entity. type_pid picks the category label and also decides the extra text. Type 1 gets a score,
 * types 2 and 4 get an episode count, and every other value gets the collection title. Clicking
 * the row hands the entity id to the parent UploadVideoViewModel.
 */
package com.norvezo.general.uicommon.mine.upload;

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

public class UploadVideoItemViewModel extends ItemViewModel<UploadVideoViewModel> {

    public RecommandVideosEntity entity;

    // 导演，主演，地区，年份
    public ObservableField<String> directorText = new ObservableField<>("");
    public ObservableField<String> actorText = new ObservableField<>("");
    public ObservableField<String> areaText = new ObservableField<>("");
    public ObservableField<String> yearText = new ObservableField<>("");
    public ObservableField<String> typeText = new ObservableField<>("");
    // 集数
    public ObservableField<String> episodeText = new ObservableField<>();
    // 分数
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    /**
     * Stays null when icon_type is neither 1 nor 2.
     */
    public Drawable iconDrawable;

    public UploadVideoItemViewModel(@NonNull UploadVideoViewModel viewModel, RecommandVideosEntity entity) {
        super(viewModel);
        this.entity = entity;

        if (entity.getIcon_type() == 1) {
            // 热播：1 高分：2
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (entity.getIcon_type() == 2) {
            // 热播：1 高分：2
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }
        // 1电影、2连续剧、3综艺、4动漫
        if (entity.getType_pid() == 1) {
            // Types outside 1 to 4 match no branch and keep typeText as its initial empty string.
            typeText.set("电影");
        } else if (entity.getType_pid() == 2) {
            typeText.set("电视剧");
        } else if (entity.getType_pid() == 3) {
            typeText.set("综艺");
        } else if (entity.getType_pid() == 4) {
            typeText.set("动漫");
        }
        // 导演
        if (StringUtils.isEmpty(entity.getVod_director())) {
            // Director and actor carry a label prefix in both branches, while area and year below
            // show the bare value or the unknown text.
            directorText.set("导演：未知");
        } else {
            directorText.set("导演：" + entity.getVod_director());
        }
        // 主演
        if (StringUtils.isEmpty(entity.getVod_actor())) {
            actorText.set("主演：未知");
        } else {
            actorText.set("主演：" + entity.getVod_actor());
        }
        // 地区
        if (StringUtils.isEmpty(entity.getVod_area())) {
            areaText.set("未知");
        } else {
            areaText.set(entity.getVod_area());
        }
        // 年份
        if (StringUtils.isEmpty(entity.getVod_year())) {
            yearText.set("未知");
        } else {
            yearText.set(entity.getVod_year());
        }
        // 评分或更新集数
        if (entity.getType_pid() == 1) {
            // 电影
            if (!StringUtils.isEmpty(entity.getVod_douban_score())) {
                // Only movies with a non-empty douban score set scoreText, so otherwise it stays
                // null. episodeText is never set for movies.
                scoreText.set(ClickUtils.formatScore(entity.getVod_douban_score()));
            }
        } else if (entity.getType_pid() == 2 || entity.getType_pid() == 4) {
            // 连续剧或动漫
            // 1 表示已完结
            if (entity.getVod_isend() == 1) {
                // For example, vod_isend 1 with vod_total 24 gives "24集全", while an unfinished
                // show with vod_serial 12 gives "更新至12集".
                episodeText.set(entity.getVod_total() + "集全");
            } else {
                episodeText.set("更新至" + entity.getVod_serial() + "集");
            }
        } else {
            // 综艺
            episodeText.set("" + entity.getCollection_new_title());
        }
    }

    // 项目点击事件
    public BindingCommand itemClickCommand = new BindingCommand<Void>(() -> {
        onItemClick();
    });
    private void onItemClick() {
        // Passes only the entity id; the parent view model posts it and then calls finish().
        viewModel.postDeleteEvent(entity.getId());
    }
}
