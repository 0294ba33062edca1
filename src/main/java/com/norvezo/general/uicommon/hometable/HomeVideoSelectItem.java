/*
 * Wraps one RecommandVideosEntity for a selectable cell under HomeContentListViewModel; clicking
 * hands this item to the parent's onItemClickCommand, so the parent decides what selection does.
 */
package com.norvezo.general.uicommon.hometable;

import androidx.annotation.NonNull;

import com.norvezo.general.entity.RecommandVideosEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeVideoSelectItem extends ItemViewModel<HomeContentListViewModel> {
    public RecommandVideosEntity video;
    public HomeVideoSelectItem(@NonNull HomeContentListViewModel viewModel, RecommandVideosEntity video) {
        super(viewModel);
        this.video = video;
    }

    public BindingCommand clickCommand =new BindingCommand(() -> {
        onSelect();
    });

    private void onSelect() {
        // The whole item, not just its video, is passed on.
        viewModel.onItemClickCommand.execute(this);
    }
}
