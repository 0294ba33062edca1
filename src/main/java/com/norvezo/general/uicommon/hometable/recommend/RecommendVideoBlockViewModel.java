/*
 * Turns one HomeMultipleEntry module into a row of RecommendVideoCardViewModel cards, using only
 * the first entry of its block list. The constructor fills items and the comma-separated videoIds
 * in the same loop, so both keep the same order. openMoreCommand opens VideoMoreListActivity with
 * the module name and that block's topic id. loadVideosCommand hands the row's live state to the
 * parent's loadChangedVideos.
 */
package com.norvezo.general.uicommon.hometable.recommend;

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

public class RecommendVideoBlockViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {
    /**
     * The parent receives this same list instance in loadVideos, so any change it makes to the
     * list is observed by the binding without rebuilding the block.
     */
    public ObservableList<RecommendVideoCardViewModel> items = new ObservableArrayList<>();
    /**
     * Every card, whatever its position, is bound with the same variable id and the same layout.
     */
    public ItemBinding<RecommendVideoCardViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_home_recommend_multiple_list_item_new);
    });

    public HomeMultipleEntry entry;
    public BindingCommand openMoreCommand = new BindingCommand(this::openMoreList);
    public BindingCommand loadVideosCommand = new BindingCommand(this::loadVideos);
    /**
     * Stays null when the first block is missing or has no videos, because it is assigned only
     * inside the constructor's guard.
     */
    public String videoIds;

    public RecommendVideoBlockViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String page) {
        super(viewModel);
        this.entry = entry;
        this.multiType = page;
        // Requires a non-empty block list whose first block has a non-empty vod_list; otherwise
        // items stays empty and videoIds stays null.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
            items.clear();
            videoIds = "";
            // Collects the ids of the first block's videos as a comma-separated list
            for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                // Example: ids 7, 9 and 12 build "7,9,12", because only the last id is added
                // without a trailing comma.
                if (i == entry.getBlock_list().get(0).getVod_list().size() - 1) {
                    videoIds += entry.getBlock_list().get(0).getVod_list().get(i).getId();
                } else {
                    videoIds += entry.getBlock_list().get(0).getVod_list().get(i).getId() + ",";
                }
                // Each card gets the entry's module_id, which it writes onto its video when
                // clicked.
                items.add(new RecommendVideoCardViewModel(viewModel, entry.getBlock_list().get(0).getVod_list().get(i),entry.getModule_id()));
            }
        }
    }

    /**
     * Returns without navigating when the block list is null or empty.
     */
    private void openMoreList() {
        if (entry.getBlock_list() == null || entry.getBlock_list().isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("videoTitle", entry.getModule_name());
        // The topic id of block 0 is sent as videoModuleId, not the
        // module id.
        bundle.putInt("videoModuleId", entry.getBlock_list().get(0).getTopic_id());
        viewModel.startActivity(VideoMoreListActivity.class, bundle);
    }

    private void loadVideos() {
        // Hands over this row, its live card list, the current id string and the module id.
        if (entry.getBlock_list() == null || entry.getBlock_list().isEmpty()) {
            return;
        }
        viewModel.loadChangedVideos(this, entry.getBlock_list().get(0).getTopic_id(), items, videoIds,entry.getModule_id());
    }
}
