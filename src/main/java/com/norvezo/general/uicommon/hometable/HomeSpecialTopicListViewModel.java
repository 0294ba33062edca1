/*
 * Builds a home-list row of special-topic cells: each BlockListEntry in the given list becomes a
 * HomeSpecialTopicItem, and its list index is the position that picks its background.
 */
package com.norvezo.general.uicommon.hometable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.BlockListEntry;

import java.util.List;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeSpecialTopicListViewModel extends MultiItemViewModel<HomeContentMultipleListViewModel> {
    public List<BlockListEntry> blockList;
    public ObservableList<HomeSpecialTopicItem> items = new ObservableArrayList<>();
    public ItemBinding<HomeSpecialTopicItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_home_content_multiple_list_item_special_list));

    public HomeSpecialTopicListViewModel(@NonNull HomeContentMultipleListViewModel viewModel, List<BlockListEntry> list, String title, int pos) {
        super(viewModel);
        this.multiType = title;
        this.blockList = list;
        // The index i, not pos, is the position, so backgrounds repeat every four cells starting
        // from the first; pos is passed through unchanged. An empty list gives no items.
        for (int i = 0; i < list.size(); i++) {
            items.add(new HomeSpecialTopicItem(viewModel, list.get(i), pos, i));
        }
    }
}
