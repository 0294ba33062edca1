/*
 * Turns one ranked video into the texts of its row: the place passed in becomes rankText, and an
 * info line is chosen by type_pid. A tap is forwarded to the list view model's openVideo.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import androidx.annotation.NonNull;

import com.norvezo.general.entity.RecommandVideosEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One ranked video: its place (from 1) and a line with its score or episode state.
 */
public class RankContentItemViewModel extends ItemViewModel<RankContentListViewModel> {
    public RecommandVideosEntity video;
    public String rankText;
    public String infoText;
    public BindingCommand clickCommand = new BindingCommand(() -> viewModel.openVideo(video));

    public RankContentItemViewModel(@NonNull RankContentListViewModel viewModel, RecommandVideosEntity video, int rank) {
        super(viewModel);
        this.video = video;
        rankText = String.valueOf(rank);
        // type_pid 1 shows the douban score followed by 分. Types 2, 4 and 31 show episode state:
        // with vod_total 40 and vod_isend 1 the line is 40集全, and otherwise with vod_serial 12 it
        // is 更新至12集. Any other type shows collection_new_title.
        if (video.getType_pid() == 1) {
            infoText = video.getVod_douban_score() + "分";
        } else if (video.getType_pid() == 2 || video.getType_pid() == 4 || video.getType_pid() == 31) {
            infoText = video.getVod_isend() == 1 ? video.getVod_total() + "集全" : "更新至" + video.getVod_serial() + "集";
        } else {
            infoText = video.getCollection_new_title();
        }
    }
}
