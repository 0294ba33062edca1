/*
 * Builds the card list for one multi-video block: the constructor reads the first block of the
 * entry and wraps each of its videos in a HomeVideoCardItem tied to the parent view model and the
 * entry's module id, and the item binding renders every card with one no-title layout under
 * variable id 12.
 */
package com.norvezo.general.uicommon.hometable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 没有头的推荐多视频列表
 */
public class HomeMultipleItemViewModel extends MultiItemViewModel<HomeContentMultipleListViewModel> {



    public ObservableList<HomeVideoCardItem> items = new ObservableArrayList<>();

    public ItemBinding<HomeVideoCardItem> itemBinding = ItemBinding.of((itemBinding,position , item) -> itemBinding.set(12, R.layout.item_home_recommend_multiple_list_item_no_title));


    public HomeMultipleItemViewModel(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry multiple,String title){
        super(viewModel);

        // The passed title is stored in the inherited multiType field.
        this.multiType=title;
        // Only the first block is read; when its video list is null or empty, items stays empty.
        if (multiple.getBlock_list().get(0).getVod_list()!=null&&multiple.getBlock_list().get(0).getVod_list().size()>0){
            items.clear();
            for (int i =0;i<multiple.getBlock_list().get(0).getVod_list().size();i++){
                items.add(new HomeVideoCardItem(viewModel, multiple.getBlock_list().get(0).getVod_list().get(i),multiple.getModule_id()));
            }
        }


    }

}
