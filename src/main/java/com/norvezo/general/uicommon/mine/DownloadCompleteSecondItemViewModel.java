/*
 * Backs one episode row on the second-level completed-downloads screen and holds that episode's
 * entity together with the full list it belongs to. Both commands branch on the parent
 * DownloadCompleteSecondViewModel's isEditMode. Outside edit mode a click starts
 * DownloadVideoPlayActivity. In edit mode the check command toggles the row in the parent's
 * selectedItems.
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

public class DownloadCompleteSecondItemViewModel extends ItemViewModel<DownloadCompleteSecondViewModel> {
    public ObservableField<String> size = new ObservableField<>("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    public DownloadCompleteSecondViewModel viewModel;
    public List<VideoDownloadEntity> entityList;
    public VideoDownloadEntity entity;
    public BindingCommand clickCommand = new BindingCommand(() -> {
                play();
    });
    public BindingCommand checkCommand = new BindingCommand(() -> {
        toggleSelect();
    });

    /**
     * 构造方法
     */
    public DownloadCompleteSecondItemViewModel(@NonNull DownloadCompleteSecondViewModel viewModel,VideoDownloadEntity entity,List<VideoDownloadEntity> entityList) {
        super(viewModel);
        this.viewModel = viewModel;
        this.entityList = entityList;
        this.entity = entity;
        // Only this episode's own size is shown, unlike the grouped row, which sums its whole
        // list.
        size.set(StorageUtils.formatSize(entity.getSize()));
    }



    private void play() {
        // Clicks are ignored in edit mode, so there tapping a row changes only its selection.
        if (!viewModel.isEditMode.get()){
            if (AppManager.getAppManager().getActivity(VideoPlayDetailActivity.class)!=null){
                AppManager.getAppManager().getActivity(VideoPlayDetailActivity.class).finishAndRemoveTask();
            }
            //跳转到播放界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoDownloadEntry",entity);
            // Unlike the single-entity launch, this one also carries the full list and sets flag
            // to true. Here flag is written with putSerializable rather than putBoolean.
            bundle.putSerializable("videoDownloadList", (Serializable) entityList);
            bundle.putSerializable("flag",true);
            viewModel.startActivity(DownloadVideoPlayActivity.class,bundle);
        }
    }

    private void toggleSelect() {
        // Outside edit mode the check command does nothing. checked and selectedItems change
        // together, so they stay in step.
        if(viewModel.isEditMode.get()) {
            checked.set(!checked.get());
            if (checked.get()) {
                viewModel.selectedItems.add(this);
            } else {
                viewModel.selectedItems.remove(this);
            }
        }
    }
}
