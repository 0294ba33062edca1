/*
 * Holds the watch history list and its edit mode. loadHistory rebuilds historyItems from
 * VideoLookHistoryDao. The toolbar's right button switches edit mode, selectAll checks or clears
 * every item, and deleteSelected removes the selected items from both the list and the DAO.
 * selectedItems and each item's selected flag are kept in step by these methods.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Watch history with an edit mode for multi-select delete. rightTextVisible is off whenever the list
 * is empty.
 */
public class HistoryViewModel extends ToolbarViewModel<AppRepository> {

    public ObservableBoolean isEditMode = new ObservableBoolean(false);
    /**
     * Doubles as the state for selectAll, which compares this text with "全选" to choose a branch,
     * so changing one label text means changing the comparison too.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    public SingleLiveEvent<VideoLookHistoryEntry> itemClickEvent = new SingleLiveEvent<>();

    /**
     * Replaced on each loadHistory call and used only to build historyItems.
     */
    private List<VideoLookHistoryEntry> historyList = new ArrayList<>();
    /**
     * Holds the same item view model instances as historyItems. selectAll adds an item only once.
     */
    public ObservableArrayList<HistoryItemViewModel> selectedItems = new ObservableArrayList<>();
    public ObservableArrayList<HistoryItemViewModel> historyItems = new ObservableArrayList<>();
    public ItemBinding<HistoryItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_mine_history);

    public HistoryViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        titleText.set("观看历史");
        rightText.set("编辑");
        rightTextVisible.set(true);
    }
    public BindingCommand deleteCommand = new BindingCommand(() -> {
        deleteSelected();
    });

    public BindingCommand selectAllCommand = new BindingCommand(() -> {
        selectAll();
    });

    /**
     * 删除选中的
     */
    private void deleteSelected(){
        // Each selected item is removed from the shown list and deleted through the DAO one at a
        // time, in selection order.
        for (HistoryItemViewModel item: selectedItems) {
            historyItems.remove(item);
            VideoLookHistoryDao.getInstance().deleteHistory(item.entry);
        }
        selectedItems.clear();
        selectAllText.set("全选");
        // With three items all selected, the list is empty after the loop, so edit mode ends and
        // the button is hidden with its text reset.
        if(historyItems.size() == 0){
            rightTextVisible.set(false);
            isEditMode.set(false);
            rightText.set("编辑");
        }
    }

    /**
     * 全选
     */
    private void selectAll(){
        // A null selectAllText would throw here. It starts as "全选" and is only ever set to one of
        // the two labels.
        if(selectAllText.get().equals("全选")){
            for (HistoryItemViewModel item: historyItems) {
                item.selected.set(true);
                if(!selectedItems.contains(item)){
                    selectedItems.add(item);
                }
            }
            selectAllText.set("取消全选");
        }else{
            for (HistoryItemViewModel item: historyItems) {
                item.selected.set(false);
                selectedItems.clear();
            }
            selectAllText.set("全选");
        }
    }


    public void notifyItemClick(VideoLookHistoryEntry entry){
        itemClickEvent.setValue(entry);
    }

    /**
     * 切换编辑模式
     */
    @Override
    protected void onRightClick() {
        // Leaving edit mode clears the selection and unchecks every item. Entering it only flips
        // the flag and the button text.
        if(isEditMode.get()){
            rightText.set("编辑");
            isEditMode.set(false);
            selectedItems.clear();
            selectAllText.set("全选");
            for (HistoryItemViewModel item: historyItems) {
                item.selected.set(false);
            }
        }else{
            rightText.set("取消");
            isEditMode.set(true);
        }
    }

    public void loadHistory(){
        // The DAO is read synchronously on the calling thread.
        historyList = VideoLookHistoryDao.getInstance().queryHistory();

        if(historyList.size() == 0){
            rightTextVisible.set(false);
        }else{
            rightTextVisible.set(true);
        }

        // Cleared before it is refilled, so a second load does not add duplicates.
        historyItems.clear();
        for (VideoLookHistoryEntry entry: historyList) {
            // Each item gets a reference back to this view model together with its entry.
            HistoryItemViewModel historyItemViewModel = new HistoryItemViewModel(this, entry);
            historyItems.add(historyItemViewModel);
        }
    }
}
