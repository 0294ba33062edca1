/*
 * Item view model for one watch-history row: it builds a remaining-time label from the entry's
 * duration and playback position. In edit mode a tap toggles this row in the parent
 * HistoryViewModel's selectedItems and keeps its select-all label in step; outside edit mode a tap
 * hands the entry to the parent's notifyItemClick.
 */
package com.norvezo.general.uicommon.mine;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.util.TimeUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HistoryItemViewModel extends ItemViewModel<HistoryViewModel> {
    public HistoryViewModel viewModel;
    public VideoLookHistoryEntry entry;
    public ObservableField<String> durationText=new ObservableField<>("");
    //复选框状态
    public ObservableField<Boolean> selected=new ObservableField<>(false);
    public BindingCommand toggleCommand=new BindingCommand(()->{
        toggleSelected();
    });

    public BindingCommand playCommand=new BindingCommand(()->{
       playHistory();
    });


    public HistoryItemViewModel(@NonNull HistoryViewModel viewModel, VideoLookHistoryEntry entry) {
        super(viewModel);
        this.viewModel=viewModel;
        this.entry=entry;

        // Example: duration 60000 and position 59950 leave 50 ms, which counts as watched to the
        // end; a gap of exactly 0 gets the 00:00 label; 60000 and 30000 leave 30000 ms, formatted
        // as remaining time.
        if(entry.getDuration()-entry.getContentPosition()<=100){
            if(entry.getDuration()-entry.getContentPosition()==0){
                //0《=100毫秒，是看完，0==0，看自0秒
                durationText.set("已观看至00:00");
            }else{
                //已经看完
                durationText.set("已看完");
            }
        }else{
            //大于100毫秒，已观看

            durationText.set("剩余"+ TimeUtils.formatDuration(entry.getDuration()-entry.getContentPosition())+"未看");

        }


    }


    /**
     * Does nothing outside edit mode; the label switches to cancel-all once the selected count
     * equals the size of historyItems.
     */
    private void toggleSelected(){
        if(viewModel.isEditMode.get()){
            selected.set(!selected.get());
            if(selected.get()){
                viewModel.selectedItems.add(this);
                //此时选中的总数等于历史纪录总数
                if(viewModel.historyItems.size()==viewModel.selectedItems.size()){
                    viewModel.selectAllText.set("取消全选");
                }
            }else{
                //一旦取消选中，全选变全选
                viewModel.selectedItems.remove(this);
                viewModel.selectAllText.set("全选");
            }
        }
    }

    private void playHistory(){
        if(!viewModel.isEditMode.get()){
            viewModel.notifyItemClick(entry);
        }
    }
}
