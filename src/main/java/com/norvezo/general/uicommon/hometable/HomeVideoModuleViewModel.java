/*
 * Builds a home-list module row of HomeVideoNewItem cells from the entry's first block, with two
 * actions. moreCommand opens VideoMoreListActivity for the block's topic, and refreshCommand asks
 * the parent view model to load videos for it. The constructor records the shown ids in videoIds.
 * refreshCommand then passes that string, the item list itself and the module id to the parent's
 * loadVideos, so the parent receives the very list this row displays.
 */
package com.norvezo.general.uicommon.hometable;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.uicommon.hometable.more.VideoMoreListActivity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeVideoModuleViewModel extends MultiItemViewModel<HomeContentMultipleListViewModel> {
    // comma-separated ids of the videos currently shown
    public String videoIds = "";
    public ObservableList<HomeVideoNewItem> items = new ObservableArrayList<>();
    public ItemBinding<HomeVideoNewItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_home_content_multiple_list_item_new));
    public HomeMultipleEntry entry;

    public HomeVideoModuleViewModel(@NonNull HomeContentMultipleListViewModel viewModel, HomeMultipleEntry entry, String title) {
        super(viewModel);
        this.entry = entry;
        this.multiType = title;
        // A null or empty block list returns early, leaving items empty and videoIds as "".
        if (entry.getBlock_list() == null || entry.getBlock_list().size() <= 0) {
            return;
        }
        if (entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            videoIds = "";
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                // The last id gets no trailing comma. Example: ids 5, 9 and 12 give "5,9,12".
                if (i == entry.getBlock_list().get(0).getVod_list().size() - 1) {
                    videoIds += entry.getBlock_list().get(0).getVod_list().get(i).getId();
                } else {
                    videoIds += entry.getBlock_list().get(0).getVod_list().get(i).getId() + ",";
                }
                items.add(new HomeVideoNewItem(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
            }
        }
    }

    public BindingCommand moreCommand = new BindingCommand(() -> openMore());
    public BindingCommand refreshCommand = new BindingCommand(() -> requestVideos());
    private void openMore() {
        // Same guard as in the constructor, because both actions read block 0's topic id.
        if (entry.getBlock_list() == null || entry.getBlock_list().isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The module name is sent as "videoTitle" and block 0's topic id as "videoModuleId".
        bundle.putString("videoTitle", entry.getModule_name());
        bundle.putInt("videoModuleId", entry.getBlock_list().get(0).getTopic_id());
        viewModel.startActivity(VideoMoreListActivity.class, bundle);
    }

    private void requestVideos() {
        if (entry.getBlock_list() == null || entry.getBlock_list().isEmpty()) {
            return;
        }
        ((HomeContentMultipleListViewModel)viewModel).loadVideos(this, entry.getBlock_list().get(0).getTopic_id(), items, videoIds, entry.getModule_id());
    }

}
