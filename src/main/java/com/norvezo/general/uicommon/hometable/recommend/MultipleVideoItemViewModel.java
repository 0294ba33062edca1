/*
 * Holds a list of base video view models, their binding and a multiple-video entry as one list
 * row, with no logic of its own.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import androidx.databinding.ObservableList;

import com.norvezo.general.entity.HomeMultipleVideoEntry;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MultipleVideoItemViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableList<RecommendVideoBaseViewModel> items;
    public HomeMultipleVideoEntry entry;

    public ItemBinding<RecommendVideoBaseViewModel> itemBinding;

    /**
     * Passes null as the parent view model and sets no field, so items, entry and itemBinding stay
     * null until a subclass or caller assigns them.
     */
    protected MultipleVideoItemViewModel() {
        super(null);
    }
}
