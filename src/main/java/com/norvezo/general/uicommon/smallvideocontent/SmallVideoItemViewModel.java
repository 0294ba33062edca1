/*
 * Wraps one short-video entry as a list row whose click command hands that entry back to the
 * owning SmallVideoListViewModel to open it.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import androidx.annotation.NonNull;

import com.norvezo.general.entity.ShortVideoListEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SmallVideoItemViewModel extends ItemViewModel<SmallVideoListViewModel> {

    public BindingCommand clickCommand = new BindingCommand(() -> onClick());
    public ShortVideoListEntry videoEntry;

    public SmallVideoItemViewModel(@NonNull SmallVideoListViewModel viewModel, ShortVideoListEntry videoEntry) {
        super(viewModel);
        this.videoEntry = videoEntry;
    }

    private void onClick() {
        // Delegates to the parent list model, which applies its own fast-click guard before
        // starting the player screen.
        viewModel.openVideo(videoEntry);
    }

}
