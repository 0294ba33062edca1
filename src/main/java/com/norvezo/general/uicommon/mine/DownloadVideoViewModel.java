/*
 * Backs the downloads screen: it keeps the rows for unfinished downloads, the edit-mode selection,
 * a delete-confirmation dialog and the storage text. The constructor reads the history table once
 * to choose between the empty view and the list. refreshDownloads then builds rows from download
 * status entries, writes finished entries into history and posts the new history on RxBus.
 * Deletions go either through the confirmation dialog opened by delete() or through the batch
 * command, and both end in deleteResource. deleteResource asks the local download server to drop
 * the stream, then removes its history row. Each row owns a timer and a handler poller, and the
 * code stops both before it drops a row.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.databinding.DialogVideoDeleteBinding;
import com.norvezo.general.entity.DownloadInfoEntry;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.event.DownloadListEvent;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.StorageUtils;
import com.norvezo.general.widgets.dialog.DialogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.Response;

public class DownloadVideoViewModel extends BaseViewModel<AppRepository> {
    /**
     * Visibility flags for the placeholder and the list; every place that sets them sets them to
     * opposite values.
     */
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    public ObservableField<Boolean> listVisible = new ObservableField<>(false);
    /**
     * singleItem and deleteSingle choose what confirmDelete removes: the first entity of
     * singleItem when deleteSingle is true, otherwise selectedItem. In this class only delete()
     * sets deleteSingle, and always to false.
     */
    public DownloadCompleteItemViewModel singleItem;
    public boolean deleteSingle = false;
    public DownloadItemViewModel selectedItem;
    public ObservableBoolean editMode = new ObservableBoolean(false);
    /**
     * toggleSelectAll compares this label with the exact text "全选" to decide which way to toggle,
     * so the strings set here and there must match.
     */
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    /**
     * Rows checked in edit mode; toggleSelectAll adds each row at most once, and deleteSelected
     * empties the list when it finishes.
     */
    public ObservableArrayList<DownloadItemViewModel> selectedItems = new ObservableArrayList<>();
    /**
     * The caller supplies this timer. refreshDownloads disposes it and may set it to null, so any
     * later use must allow for null.
     */
    public IntervalTimer downloadController;
    public ObservableArrayList<DownloadItemViewModel> downloadingItems = new ObservableArrayList<>();
    public ItemBinding<DownloadItemViewModel> itemBinding = ItemBinding
            .of(12, R.layout.item_downnloading_video);
    /**
     * Snapshot of the history table; it is reread after each history write, so rows built later
     * see the updated entries.
     */
    public List<VideoDownloadEntity> historyList = new ArrayList<>();
    public ObservableField<String> usedSpace = new ObservableField<>();
    public ObservableField<String> availableSpace = new ObservableField<>();
    /**
     * refreshDownloads rebuilds rows only while this is true and clears it at the end of every
     * call, so later calls with non-empty input change nothing.
     */
    public boolean firstLoad = true;
    /**
     * Created lazily in delete(); dismissDialog and confirmDelete use it without a null check, so
     * they depend on delete() having run first.
     */
    public Dialog deleteDialog;
    public DialogVideoDeleteBinding dialogBinding;
    public BindingCommand cancelDeleteCommand = new BindingCommand(() -> dismissDialog());
    public BindingCommand confirmDeleteCommand = new BindingCommand(() -> confirmDelete());
    public BindingCommand selectAllCommand = new BindingCommand(() -> toggleSelectAll());
    public BindingCommand batchDeleteCommand = new BindingCommand(() -> deleteSelected());
    /**
     * Supplies the context that the delete dialog is built with.
     */
    public DownloadVideoActivity activity;

    public DownloadVideoViewModel(@NonNull Application application, AppRepository repository, IntervalTimer count,
            DownloadVideoActivity activity) {
        super(application, repository);
        this.downloadController = count;
        this.activity = activity;
        // 初始化dialogBinding
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(Utils.getContext()),
                R.layout.dialog_video_delete, null, false);
        // The dialog layout gets this object as its view model, which is where cancelDeleteCommand
        // and confirmDeleteCommand live.
        dialogBinding.setViewModel(this);
        usedSpace.set("已用" + StorageUtils.getUsedStorageSize(application) + "，");
        availableSpace.set("可用" + StorageUtils.getAvailableStorageSize(application));
        historyList = VideoDownloadDao.getInstance().queryHistory();
        // The history is read synchronously, and the list is shown only when the table has at
        // least one entry.
        if (historyList.size() > 0) {
            emptyVisible.set(false);
            listVisible.set(true);
        } else {
            listVisible.set(false);
            emptyVisible.set(true);
        }
    }

    public void dismissDialog() {
        deleteDialog.dismiss();
    }

    /**
     * The dialog is dismissed first. For a row delete, the row leaves the list and its timer and
     * poller stop before the server request, so the row stops updating while the request is
     * pending.
     */
    private void confirmDelete() {
        deleteDialog.dismiss();
        if (deleteSingle) {
            deleteResource(singleItem.entityList.get(0).getStreamid());
        } else {
            downloadingItems.remove(selectedItem);
            selectedItem.timer.dispose();
            selectedItem.handler.removeCallbacks(selectedItem.progressPoller);
            deleteResource(selectedItem.entry.getResource());
        }
    }

    private void toggleSelectAll() {
        // With the label "全选", every row is marked and added once, the contains check keeping
        // duplicates out; otherwise every row is unmarked and the selection is emptied. The label
        // then flips.
        if (selectAllText.get().equals("全选")) {
            for (DownloadItemViewModel item : downloadingItems) {
                item.selected.set(true);
                if (!selectedItems.contains(item))
                    selectedItems.add(item);
            }
            selectAllText.set("取消全选");
        } else {
            for (DownloadItemViewModel item : downloadingItems) {
                item.selected.set(false);
                selectedItems.clear();
            }
            selectAllText.set("全选");
        }
    }

    private void deleteSelected() {
        // For each selected row: take it out of the list, dispose and null its timer, remove its
        // poller, then ask the server to delete its resource.
        for (DownloadItemViewModel item : selectedItems) {
            downloadingItems.remove(item);
            if (item.timer != null) {
                item.timer.dispose();
                item.timer = null;
            }
            item.handler.removeCallbacks(item.progressPoller);
            deleteResource(item.entry.getResource());
        }
        selectedItems.clear();
        selectAllText.set("全选");
        // Edit mode ends only when no rows remain.
        if (downloadingItems.size() == 0) {
            editMode.set(false);
        }
    }

    public void refreshDownloads(List<DownloadInfoEntry> downloads, DownloadingAdapter adapter) {
        boolean haveChange = false;
        // Rows are rebuilt only on the first call, and only when both the status list and the
        // history have entries; an empty input falls through to the reset branch below.
        if (downloads.size() > 0 && historyList.size() > 0) {
            if (firstLoad) {
                // The shared timer and each existing row's timer and poller stop before rows are
                // replaced, so the replaced rows stop polling.
                downloadController.dispose(); // 停止刷新
                if (downloadingItems.size() > 0) {
                    for (int i = 0; i < downloadingItems.size(); i++) {
                        downloadingItems.get(i).timer.dispose();
                        downloadingItems.get(i).handler.removeCallbacks(downloadingItems.get(i).progressPoller);
                    }
                }
                // With no rows yet, every unfinished entry is appended; otherwise existing slots
                // are reused in order.
                boolean newRefresh = downloadingItems.size() > 0 ? false : true; // 全新的刷新
                int index = 0;
                for (int i = 0; i < downloads.size(); i++) {
                    if (downloads.get(i).getDownload_percent() < 100) {
                        // Example: with 3 existing rows and 2 unfinished entries, the entries
                        // replace slots 0 and 1, and index ends at 2.
                        if (!newRefresh && index < downloadingItems.size()) { // 刷新，但并不是全新刷新，
                            DownloadItemViewModel item = new DownloadItemViewModel(this, downloads.get(i), historyList,
                                    false);
                            downloadingItems.set(index, item);
                            index++;
                        } else {
                            DownloadItemViewModel item = new DownloadItemViewModel(this, downloads.get(i), historyList,
                                    false);
                            downloadingItems.add(item);
                        }
                    } else {
                        // A finished entry (percent 100 or more) marks each matching history row
                        // with state 1 and the downloaded size.
                        for (int j = 0; j < historyList.size(); j++) {
                            if (downloads.get(i).getResource().equals(historyList.get(j).getStreamid())) {
                                VideoDownloadDao.getInstance().updateHistory(1, historyList.get(j).getStreamid(),
                                        downloads.get(i).getDownload_size());
                                haveChange = true;
                            }
                        }
                    }
                    // Once haveChange is true it stays true, so the history is reread and posted
                    // again for each remaining entry.
                    if (haveChange) {
                        historyList = VideoDownloadDao.getInstance().queryHistory();
                        RxBus.getDefault().post(new DownloadListEvent(historyList));
                    }
                }
                if (!newRefresh) {
                    // Trims the slots that no unfinished entry reused; in the 3-row example, row 2
                    // is removed.
                    for (int i = downloadingItems.size() - 1; i >= index; i--) { // 删除掉其他的
                        downloadingItems.remove(i);
                    }
                }
                // With no unfinished downloads left, the placeholder is shown and the shared timer
                // stops.
                if (downloadingItems.size() == 0) {
                    emptyVisible.set(true);
                    listVisible.set(false);
                    downloadController.dispose();
                }
            }
        } else {
            // An empty status list or history shows the placeholder, stops and drops the timer,
            // and wipes the history table.
            listVisible.set(false);
            emptyVisible.set(true);
            if (downloadController != null) {
                downloadController.dispose();
            }
            downloadController = null;
            VideoDownloadDao.getInstance().clearHistory(); // 清空历史数据
        }
        firstLoad = false;
    }

    // 删除链接
    public void deleteResource(String streamid) {
        String deleteUrl = "http://127.0.0.1:" + AppApplication.port + "/download_control?resource="
                + streamid + "&type=5";
        KLog.e("lisi", "删除链接为：" + deleteUrl);
        HttpUtils.get(deleteUrl, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                Log.i("lisi", "成功");
                if (!deleteSingle) {// 当为批量删除时
                    VideoDownloadDao.getInstance().deleteHistory(streamid);
                } else {
                    VideoDownloadDao.getInstance().deleteHistory(streamid);
                }
                if (downloadingItems.size() == 0) {
                    emptyVisible.set(true);
                    listVisible.set(false);
                }
            }

            @Override
            public void onFailure(IOException exception) {
                Log.i("lisi", "get失败：" + exception.toString());
            }
        });
    }

    public void delete(DownloadItemViewModel viewModel) {
        // Remembers the row and clears deleteSingle. The dialog is built once from the binding
        // inflated in the constructor and then reused, and the deletion itself waits for
        // confirmDelete.
        selectedItem = viewModel;
        deleteSingle = false;
        if (deleteDialog == null) {
            deleteDialog = DialogFactory.createDialog(activity.getContext(),
                    dialogBinding.getRoot(), true);
        }
        deleteDialog.show();
    }

    @Override
    public void onDestroy() {
        // Every row's timer and poller stop before the base teardown, so none keeps running after
        // the view model is gone.
        if (downloadingItems.size() > 0) {
            for (int i = 0; i < downloadingItems.size(); i++) {
                downloadingItems.get(i).timer.dispose();
                downloadingItems.get(i).handler.removeCallbacks(downloadingItems.get(i).progressPoller);
            }
        }
        super.onDestroy();
    }
}
