/*
 * Carries no data of its own: a title row in the list whose only state is the page string stored
 * as its multiType.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.MultiItemViewModel;

public class RecommendTitleViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    public RecommendTitleViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, String page) {
        super(viewModel);
        this.multiType = page;
    }
}
