/*
 * Turns one recommended video entity into display text for a row of the more-videos list. The
 * constructor picks a badge drawable from the icon type, a score or episode line from the parent
 * type id, and labelled fallback text for director, actor, area, year and tag. A click forwards
 * the entity to the owning list view model, which opens the detail page.
 */
package com.norvezo.general.uicommon.hometable.more;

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
 * 更多推荐视频列表的视频Item
 */
public class VideoMoreItemViewModel extends ItemViewModel<VideoMoreListViewModel> {
    public ObservableField<String> directorText = new ObservableField<>("");
    public ObservableField<String> actorText = new ObservableField<>("");
    public ObservableField<String> areaText = new ObservableField<>("");
    public ObservableField<String> yearText = new ObservableField<>("");
    public ObservableField<String> tagText = new ObservableField<>("");
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> infoText = new ObservableField<>();

    public RecommandVideosEntity video;
    public Drawable iconDrawable;

    public BindingCommand clickCommand = new BindingCommand<>(this::onItemClick);

    public VideoMoreItemViewModel(@NonNull VideoMoreListViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
        // Icon types other than 1 and 2 leave iconDrawable null.
        if (video.getIcon_type()==1) {
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_hot_play);
        } else if (video.getIcon_type()==2) {
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.ic_video_high_score);
        }

        // Type id 1 shows only the formatted score and leaves infoText null; types 2, 4 and 31
        // show an episode line; any other type shows the collection title.
        if (video.getType_pid()==1) {
            if (!StringUtils.isEmpty(video.getVod_douban_score())) {
                scoreText.set(ClickUtils.formatScore(video.getVod_douban_score()));
            }
        } else if (video.getType_pid()==2||video.getType_pid()==4||video.getType_pid()==31) {
            // Example: a finished series with vod_total 24 shows 24集全, while an unfinished one
            // with vod_serial 10 shows 更新至10集.
            if (video.getVod_isend()==1) {
                infoText.set(video.getVod_total() + "集全");
            }else {
                infoText.set("更新至"+video.getVod_serial()  + "集");
            }

        }else {
            // The empty-string concatenation converts the collection title to text before it is
            // set.
            infoText.set(""+video.getCollection_new_title());
        }
        // Each of the five text fields falls back to 未知 when StringUtils.isEmpty holds for its
        // value. Director and actor keep their label prefix either way.
        if (StringUtils.isEmpty(video.getVod_director())) {
            directorText.set("导演：未知");
        }else {
            directorText.set("导演：" + video.getVod_director());
        }
        if (StringUtils.isEmpty(video.getVod_actor())) {
            actorText.set("主演：未知");
        }else {
            actorText.set("主演：" + video.getVod_actor());
        }
        if (StringUtils.isEmpty(video.getVod_area())) {
            areaText.set("未知");
        }else {
            areaText.set(video.getVod_area());
        }
        if (StringUtils.isEmpty(video.getVod_year())) {
            yearText.set("未知");
        }else {
            yearText.set(video.getVod_year());
        }
        if (StringUtils.isEmpty(video.getVod_tag())) {
            tagText.set("未知");
        }else {
            tagText.set(video.getVod_tag());
        }
    }

    /**
     * Bound through clickCommand; the fast-click check happens in onVideoClick, not here.
     */
    private void onItemClick() {
        viewModel.onVideoClick(video);
    }

}
