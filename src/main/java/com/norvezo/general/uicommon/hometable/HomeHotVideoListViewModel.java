/*
 * Builds a home-list row whose items are HomeVideoPosterItem cells, one per vod in the entry's
 * first block, each bound to the hot-list item layout under variable id 12 and tagged with the
 * entry's module id.
 */
package com.norvezo.general.uicommon.hometable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeHotVideoListViewModel extends MultiItemViewModel<HomeContentMultipleListViewModel> {

    public ObservableList<HomeVideoPosterItem> items = new ObservableArrayList<>();
    public ItemBinding<HomeVideoPosterItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_home_content_multiple_list_item_hot));

    public HomeMultipleEntry entry;

    public HomeHotVideoListViewModel(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry, String title) {
        super(viewModel);
        this.entry = entry;
        this.multiType = title;
        // Block 0 is the only source, and the vod list's order is kept; when that list is null or
        // empty the row keeps no items.
        if (entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                items.add(new HomeVideoPosterItem(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
            }
        }
    }
}
