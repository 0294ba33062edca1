package com.norvezo.general.uicommon.hometable.videosearch;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * A hot word or suggested word on the search page; a tap searches it.
 */
public class SearchWordItemViewModel extends ItemViewModel<SearchContentVideoViewModel> {
    public String word;

    public SearchWordItemViewModel(@NonNull SearchContentVideoViewModel viewModel, String word) {
        super(viewModel);
        this.word = word;
    }

    public BindingCommand clickCommand = new BindingCommand(() -> {
        viewModel.searchKeyword.set(word);
        viewModel.searchCommand.execute();
    });
}
