/*
 * Holds the block list, a position and an enabled flag for one selection row in the recommendation
 * list, together with a selectedVideo event. Triggering onSelectCommand forwards whatever
 * selectedVideo currently holds to the parent's videoClickEvent.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import androidx.annotation.NonNull;

import com.norvezo.general.entity.BlockListEntry;
import com.norvezo.general.entity.RecommandVideosEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class RecommendVideoSelectViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    /**
     * Nothing in this class sets it, so its value has to be posted from outside before
     * onSelectCommand runs; if it is unset, null is forwarded.
     */
    public SingleLiveEvent<RecommandVideosEntity> selectedVideo = new SingleLiveEvent<>();
    public BindingCommand onSelectCommand = new BindingCommand(this::publishSelected);

    public List<BlockListEntry> blocks;
    public int position;
    public boolean enabled;

    public RecommendVideoSelectViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, List<BlockListEntry> blocks, int position, boolean enabled, String page) {
        super(viewModel);
        this.blocks = blocks;
        // The page string becomes multiType, as in the other multi-item rows.
        this.multiType = page;
        this.position = position;
        this.enabled = enabled;
    }

    private void publishSelected() {
        viewModel.videoClickEvent.setValue(selectedVideo.getValue());
    }
}
