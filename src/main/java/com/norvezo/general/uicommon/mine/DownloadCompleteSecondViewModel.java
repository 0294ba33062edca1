/*
 * Backs the completed-episodes screen: it holds every row and the rows the user picked, and
 * toggles an edit mode from the toolbar's right button. The layout's commands can select all rows
 * or delete the selected ones; deleting removes each row, sends a download_control request for its
 * stream id, deletes its database record, then posts StopEvent. Leaving edit mode clears the
 * selection and unchecks every row.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.event.StopEvent;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.HttpUtils;

import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.Response;

public class DownloadCompleteSecondViewModel extends ToolbarViewModel<AppRepository> {

    public ObservableBoolean isEditMode = new ObservableBoolean(false);
    /**
     * selectAll skips rows already in this list; it is emptied after a delete and when edit mode
     * is left.
     */
    public ObservableArrayList<DownloadCompleteSecondItemViewModel> selectedItems = new ObservableArrayList<>();
    public ObservableArrayList<DownloadCompleteSecondItemViewModel> allItems = new ObservableArrayList<>();

    /**
     * Uses the same variable id 12 that the screens return from initVariableId.
     */
    public ItemBinding<DownloadCompleteSecondItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_download_complete_second);
    /**
     * 删除
     */
    public BindingCommand deleteCommand = new BindingCommand<>(() -> {
        deleteSelected();
    });

    /**
     * 全选
     */
    public BindingCommand selectAllCommand = new BindingCommand<>(() -> {
        selectAll();
    });

    public DownloadCompleteSecondViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        rightText.set("删除");
        rightTextVisible.set(true);
    }

    private void deleteSelected() {
        // The loop walks the selection while removing from allItems, a different list, so the
        // iteration is not disturbed.
        for (DownloadCompleteSecondItemViewModel selectedItem : selectedItems) {
            allItems.remove(selectedItem);
            // The request goes to the loopback address on AppApplication.port; its result is only
            // logged, and the database record below is deleted whether or not it succeeds.
            downloadFile("http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + selectedItem.entity.getStreamid() + "&type=5");
            //删除库表
            VideoDownloadDao.getInstance().deleteHistory(selectedItem.entity.getStreamid());
        }
        selectedItems.clear();
        RxBus.getDefault().post(new StopEvent());
    }

    private void selectAll() {
        for (DownloadCompleteSecondItemViewModel allItem : allItems) {
            allItem.checked.set(true);
            if (!selectedItems.contains(allItem))
                selectedItems.add(allItem);
        }
    }

    public void downloadFile(String url) {
        KLog.e("devtag","下载链接为：" + url);
        HttpUtils.get(url, new HttpUtils.HttpCallback(){
            @Override
            public void onResponse(Response response) {
                Log.i("devtag","成功");
            }

            @Override
            public void onFailure(IOException e) {
                Log.i("devtag","get失败：" + e.toString());
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The button text shows what the next click does: "删除" enters edit mode and "取消" leaves
        // it.
        if (isEditMode.get()) {
            rightText.set("删除");
            isEditMode.set(false);
            selectedItems.clear();
            for (DownloadCompleteSecondItemViewModel itemViewModel : allItems) {
                itemViewModel.checked.set(false);
            }
        } else {
            rightText.set("取消");
            isEditMode.set(true);
        }
    }

    /**
     * Appends to allItems without clearing, so a second call adds duplicate rows; videos must be
     * non-empty because the title comes from element 0, and each row gets this view model and the
     * full list.
     */
    public void loadItems(List<VideoDownloadEntity> videos){
        titleText.set(videos.get(0).getName());
        for (int i = 0; i < videos.size(); i++) {
            DownloadCompleteSecondItemViewModel item = new DownloadCompleteSecondItemViewModel(this,videos.get(i),videos);
            allItems.add(item);
        }
    }
}
