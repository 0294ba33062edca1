/*
 * Builds the horizontal strip row: the first block's videos in a module entry become name cards,
 * followed by one blank card. Its change button forwards to the list view model's onChangeVideo,
 * which raises changeEvent for the view.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.entity.RecommandVideosEntity;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HorizationItemViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableList<RecommendVideoNameCheckViewModel> items = new ObservableArrayList<>();
    public ItemBinding<RecommendVideoNameCheckViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_home_recommend_multiple_list_item_gusslike_horization);
    });

    public BindingCommand changeCommand = new BindingCommand<>(()-> onChangeClick());

    public HomeMultipleEntry entry;

    public HorizationItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel);

        this.entry = entry;
        multiType = type;
        // The row stays without cards when the entry has no block or the first block has no
        // videos.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0) {

            if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_list() != null && entry.getBlock_list().get(0).getVod_list().size() > 0) {
                items.clear();
                //添加一条空数据
                RecommandVideosEntity videosEntity = new RecommandVideosEntity();
                // The blank entity is added to the entry's own vod_list, not just to items. A
                // block of five videos therefore yields six cards, and the entry afterwards holds
                // the sixth item too.
                entry.getBlock_list().get(0).getVod_list().add(videosEntity);
                for (int i = 0; i < entry.getBlock_list().get(0).getVod_list().size(); i++) {
                    items.add(new RecommendVideoNameCheckViewModel(viewModel, entry.getBlock_list().get(0).getVod_list().get(i), entry.getModule_id()));
                }
            }
        }
    }

    private void onChangeClick() {
        viewModel.onChangeVideo();
    }
}
