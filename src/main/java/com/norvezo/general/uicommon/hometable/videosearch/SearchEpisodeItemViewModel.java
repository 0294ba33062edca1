package com.norvezo.general.uicommon.hometable.videosearch;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * One episode number under a series search result.
 */
public class SearchEpisodeItemViewModel extends ItemViewModel<HomeContentSearchListViewModel> {

    public SearchEpisodeItemViewModel(@NonNull HomeContentSearchListViewModel viewModel) {
        super(viewModel);
    }
}
