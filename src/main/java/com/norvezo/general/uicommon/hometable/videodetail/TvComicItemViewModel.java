/*
 * Holds one episode: its title, whether it has a playable address, and whether it is checked. A
 * tap passes the episode's own position to VideoPlayDetailViewModel.playEpisode.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.VideoBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class TvComicItemViewModel extends ItemViewModel<VideoPlayDetailViewModel> {
    public VideoBean video;
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<Boolean> unavailable = new ObservableField<>();//播放地址为空
    /**
     * Starts false and is not changed in this class.
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    public TvComicItemViewModel(@NonNull VideoPlayDetailViewModel viewModel, VideoBean video, int position) {
        super(viewModel);
        this.video = video;
        // When StringUtils.isEmpty is true for vod_url, the episode is flagged unavailable. Either
        // branch sets the flag, so it is never left null.
        if (StringUtils.isEmpty(video.getVod_url())){
            unavailable.set(true);
        }else {
            unavailable.set(false);
        }
        titleText.set(video.getTitle());
    }

    public BindingCommand clickCommand = new BindingCommand(() -> onEpisodeClick());

    private void onEpisodeClick() {
        // Uses the VideoBean's position, because the constructor's position argument is not
        // stored. Episodes flagged unavailable still forward the tap.
        viewModel.playEpisode(video.getPosition());
    }
}
