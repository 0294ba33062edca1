/*
 * Builds the hot row: each video in the first block of a module entry is wrapped in a tile view
 * model tagged with the entry's module id. itemBinding lays the tiles out. An entry with no block
 * or an empty first block gives a row with no tiles.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HotItemViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableList<RecommendVideoTileViewModel> items = new ObservableArrayList<>();
    public ItemBinding<RecommendVideoTileViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_home_recommend_multiple_list_item_hot);
    });

    public HomeMultipleEntry entry;

    public HotItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel);

        this.entry = entry;
        multiType = type;
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0) {

            if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
                //热门
                items.clear();

                // Tiles follow the order of the block's vod_list; only block 0 is read, and any
                // later blocks are ignored.
                for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                    items.add(new RecommendVideoTileViewModel(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
                }
            }
        }
    }
}
