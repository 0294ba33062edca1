/*
 * Backs one row of the completed-downloads list, where a row groups one or more
 * VideoDownloadEntity records. The constructor derives the row's title, episode-count label and
 * total size, and the bound commands drive selection and navigation. Selection state is shared
 * with the parent DownloadCompleteViewModel through its hasItems, items, selectedItems and
 * selectAllText fields. Opening a row either hands the whole list to
 * DownloadCompleteSecondActivity or, for a single entity, goes straight to
 * DownloadVideoPlayActivity.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.util.StorageUtils;

import java.io.Serializable;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * @Description 下载完成的列表
 */

public class DownloadCompleteItemViewModel extends ItemViewModel<DownloadCompleteViewModel> {
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    public ObservableField<String> size = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> countText = new ObservableField<>("");
    public DownloadCompleteViewModel viewModel;
    public List<VideoDownloadEntity> entityList;
    public BindingCommand clickCommand = new BindingCommand(this::onItemClick);
    public BindingCommand checkCommand = new BindingCommand(this::toggleCheck);
    public BindingCommand detailCommand = new BindingCommand(() -> {
          openDetail();
    });

    /**
     * 构造方法
     */
    public DownloadCompleteItemViewModel(@NonNull DownloadCompleteViewModel viewModel, List<VideoDownloadEntity> entityLists) {
        super(viewModel);
        this.viewModel = viewModel;
        this.entityList = entityLists;
        // An empty list leaves name and countText as empty strings, while the size loop below
        // still runs and formats a sum of 0.
        if (entityList.size() > 0){
            // One entity shows its complete name with no count. Several show the first entity's
            // name and a count, so three entities give 共3集.
            if (entityList.size() == 1){
                countText.set("");
                name.set(entityList.get(0).getComplete_name());
            }else {
                countText.set("共"+entityList.size() + "集");
                name.set(entityList.get(0).getName());
            }
        }
        // The size is a long sum over every entity, formatted once, so sizes 100 and 200 are
        // passed to StorageUtils.formatSize as 300.
        long sum = 0;
        for (int i = 0; i < entityList.size(); i++) {
            sum += entityList.get(i).getSize();
        }
        size.set(StorageUtils.formatSize(sum));
    }

    private void onItemClick() {
        if (entityList.size() > 0);
    }

    private void toggleCheck() {
        // Toggling works only while the parent's hasItems is true. Each toggle adds this row to,
        // or removes it from, the shared selectedItems. When the selected count equals the total
        // item count, the parent label becomes 取消全选, and any uncheck resets it to 全选.
        if(viewModel.hasItems.get()) {
            checked.set(!checked.get());
            if (checked.get()) {
                viewModel.selectedItems.add(this);
                if (viewModel.items.size() == viewModel.selectedItems.size()){
                    viewModel.selectAllText.set("取消全选");
                }
            } else {
                viewModel.selectedItems.remove(this);
                viewModel.selectAllText.set("全选");
            }
        }
    }

    private void openDetail() {
        // More than one entity opens the episode screen with the whole list. Otherwise the entity
        // at index 0 is played directly, so that branch expects at least one entity.
        if (entityList.size() > 1){
            //跳到下一集视图
            Bundle bundle = new Bundle();
            bundle.putSerializable("entityList", (Serializable) entityList);
            viewModel.startActivity(DownloadCompleteSecondActivity.class,bundle);
        }else {
            //直接跳到播放
            if (AppManager.getAppManager().getActivity(VideoPlayDetailActivity.class)!=null){
                AppManager.getAppManager().getActivity(VideoPlayDetailActivity.class).finishAndRemoveTask();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoDownloadEntry",entityList.get(0));
            // This single-entity launch sends flag false and no list. The episode screen's play
            // path sends the list and flag true.
            bundle.putBoolean("flag",false);
            viewModel.startActivity(DownloadVideoPlayActivity.class,bundle);
        }
    }
}
