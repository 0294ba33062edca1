/*
 * Builds a home-list row that shows a horizontal list of banner items from the first block of a
 * HomeMultipleEntry, and opens a topic detail screen when the row is clicked. The constructor
 * turns each vod in block 0 into a HomeVideoBannerItem and passes the entry's module id along.
 * clickCommand later reads the same block's topic id, so entry is read again at click time, not
 * only at construction.
 */
package com.norvezo.general.uicommon.hometable;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeCategoryListViewModel extends MultiItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableList<HomeVideoBannerItem> items = new ObservableArrayList<>();
    /**
     * Every item uses the same layout, bound under variable id 12, whatever its position.
     */
    public ItemBinding<HomeVideoBannerItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_home_content_multiple_list_item_category));

    public HomeMultipleEntry entry;

    public HomeCategoryListViewModel(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry, String title) {
        super(viewModel);
        this.entry = entry;
        this.multiType = title;
        // Only block 0 is read, and a null or empty vod list leaves items empty. Example: three
        // vods give three banner items in list order.
        if (entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                items.add(new HomeVideoBannerItem(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
            }
        }
    }

    /**
     * The lambda calls openSpecialDetail only when clicked, so it uses whatever entry holds at
     * that moment; the topic id is sent under the key "id".
     */
    public BindingCommand clickCommand = new BindingCommand(() -> openSpecialDetail());
    private void openSpecialDetail() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", entry.getBlock_list().get(0).getTopic_id());
        viewModel.startActivity(SpecialDetailNewActivity.class, bundle);
    }
}
