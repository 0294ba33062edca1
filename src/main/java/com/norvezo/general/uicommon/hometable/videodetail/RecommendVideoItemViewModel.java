/*
 * Prepares one recommended video for display in the detail screen, with all values fixed in the
 * constructor. Depending on type_pid it fills either a score or a status line, and it picks a
 * corner icon from icon_type. A tap asks VideoPlayDetailViewModel.playVideo to switch to the
 * video's id.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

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

public class RecommendVideoItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public RecommandVideosEntity video;
    public Drawable iconDrawable;

    public RecommendVideoItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
        // type_pid 1 can fill only scoreText, and every other value fills only statusText, so the
        // other field always stays null.
        if (video.getType_pid()==1){
            // The score is set only when StringUtils.isEmpty is false for it; otherwise scoreText
            // stays null.
            if (!StringUtils.isEmpty(video.getVod_douban_score())){
                scoreText.set(ClickUtils.formatScore(video.getVod_douban_score()));
            }
        }else if (video.getType_pid()==2||video.getType_pid()==4||video.getType_pid()==31){
            // vod_isend 1 shows the total, so vod_total 40 gives "40集全". Any other value shows
            // progress, so vod_serial 12 gives "更新至12集".
            if (video.getVod_isend()==1){
                statusText.set(video.getVod_total()+"集全");
            }else {
                statusText.set("更新至"+video.getVod_serial()+"集");
            }
        }else {
            // Concatenating with "" turns a null title into the text "null".
            statusText.set(""+video.getCollection_new_title());
        }
        // icon_type values other than 1 and 2 leave iconDrawable null. Both drawables are loaded
        // through the application context.
        if (video.getIcon_type()==1){
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication() , R.drawable.ic_video_hot_play);
        }else if (video.getIcon_type()==2){
            iconDrawable = ContextCompat.getDrawable(viewModel.getApplication() , R.drawable.ic_video_high_score);
        }
    }

    public BindingCommand clickCommand = new BindingCommand(() -> onVideoClick());

    private void onVideoClick() {
        viewModel.playVideo(video.getId());
    }
}
