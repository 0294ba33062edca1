/*
 * Row view model that keeps a block list, an index, an enabled flag and a selectedVideo event;
 * clicking forwards whatever selectedVideo currently holds to the parent's openVideoEvent.
 */
package com.norvezo.general.uicommon.hometable;

import androidx.annotation.NonNull;

import com.norvezo.general.entity.BlockListEntry;
import com.norvezo.general.entity.RecommandVideosEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class HomeVideoEventViewModel extends MultiItemViewModel<HomeContentMultipleListViewModel> {

    public List<BlockListEntry> blocks;
    public int index;
    public boolean enabled;

    public SingleLiveEvent<RecommandVideosEntity> selectedVideo = new SingleLiveEvent<>();

    public HomeVideoEventViewModel(@NonNull HomeContentMultipleListViewModel viewModel, List<BlockListEntry> list, int pos, boolean enabled, String title) {
        super(viewModel);
        this.blocks = list;
        this.index = pos;
        this.multiType = title;
        this.enabled = enabled;
    }

    private void publishSelection() {
        // Nothing in this class sets selectedVideo, so the value sent is whatever another caller
        // last put there, or null if it was never set.
        viewModel.openVideoEvent.setValue(selectedVideo.getValue());
    }

    public BindingCommand clickCommand = new BindingCommand(() -> publishSelection());
}
