/*
 * Shows finished downloads as selectable list rows and deletes the selected ones through a local
 * download-control server. loadItems rebuilds the list: it drops duplicate stream ids, keeps
 * entries marked complete, and groups them by id into one DownloadCompleteItemViewModel per group.
 * The select-all and delete commands share selectedItems with the rows. Each row deletion sends
 * one request per entity it holds, and the stored download record is removed only once its request
 * succeeds.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.StorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.Response;

public class DownloadCompleteViewModel extends BaseViewModel<AppRepository> {
    /**
     * Storage figures are read once in the constructor and are not refreshed after deletions.
     */
    public ObservableField<String> usedSpace = new ObservableField<>();
    public ObservableField<String> availableSpace = new ObservableField<>();
    public ObservableBoolean hasItems = new ObservableBoolean(false);
    public ObservableField<String> selectAllText = new ObservableField<>("全选");
    public ObservableField<Boolean> emptyState = new ObservableField<>(true);

    /**
     * Rows the user has ticked; kept in step with each row's checked flag by toggleSelectAll and
     * emptied after a delete.
     */
    public ObservableArrayList<DownloadCompleteItemViewModel> selectedItems = new ObservableArrayList<>();
    public ObservableArrayList<DownloadCompleteItemViewModel> items = new ObservableArrayList<>();
    /**
     * The binding variable id matches the value the hosting fragment returns from initVariableId.
     */
    public ItemBinding<DownloadCompleteItemViewModel> itemBinding = ItemBinding.of(12, R.layout.item_downnload_complete_video);

    public BindingCommand selectAllCommand = new BindingCommand(() -> {
        toggleSelectAll();
    });

    public BindingCommand deleteCommand = new BindingCommand(() -> {
        deleteSelected();
    });

    public DownloadCompleteViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        usedSpace.set("已用" + StorageUtils.getUsedStorageSize(application) + "，");
        availableSpace.set("可用" + StorageUtils.getAvailableStorageSize(application));
    }

    private void toggleSelectAll() {
        // The label doubles as the toggle state, so the branch depends on the exact text set at
        // the end of each branch.
        if (selectAllText.get().equals("全选")) {
            for (DownloadCompleteItemViewModel viewModel : items) {
                viewModel.checked.set(true);
                // The contains check stops a row that was already ticked by hand from being added
                // to the list a second time.
                if (!selectedItems.contains(viewModel))
                    selectedItems.add(viewModel);
            }

            selectAllText.set("取消全选");
        } else {
            for (DownloadCompleteItemViewModel viewModel : items) {
                viewModel.checked.set(false);
                selectedItems.clear();
            }
            selectAllText.set("全选");
        }
    }

    private void deleteSelected() {
        // Rows leave the visible list at once, but their stored records are only removed later, in
        // each request's success callback.
        for (DownloadCompleteItemViewModel item : selectedItems) {
            items.remove(item);
            // Both branches send one delete per entity: a grouped item with 3 episodes sends 3
            // requests, and a single-entity item sends 1.
            if (item.entityList.size() > 1) {
                for (int i = 0; i < item.entityList.size(); i++) {
                    deleteVideo(item.entityList.get(i).getStreamid());
                }
            } else {
                deleteVideo(item.entityList.get(0).getStreamid());
            }
        }
        selectedItems.clear();
        selectAllText.set("全选");
        // hasItems is only ever cleared here; emptyState is switched separately, from the delete
        // callbacks.
        if (items.size() == 0) {
            hasItems.set(false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void loadItems(List<VideoDownloadEntity> data) {
        // Cleared before any filtering, so it stays false even when no entry turns out to be
        // complete.
        emptyState.set(false);
        DownloadCompleteItemViewModel viewModel;
        // Removes duplicates from the caller's list in place, keeping the first entry for each
        // stream id. The inner loop runs backward so a removal never shifts an index not yet
        // visited. For stream ids a,b,a,c,b: i=0 drops index 2, giving a,b,c,b; i=1 drops index 3,
        // giving a,b,c.
        for (int i = 0; i < data.size(); i++) {//去除streamid重复的条目
            for (int j = data.size() - 1; j > i; j--) {
                if (data.get(i).getStreamid().equals(data.get(j).getStreamid())) {
                    data.remove(j);
                }
            }
        }

        List<VideoDownloadEntity> list = new ArrayList<>();
        items.clear();

        for (int i = 0; i < data.size(); i++) {//分离已下载完成的视频
            // Only entries whose complete value is exactly 1 are listed; any other value is left
            // out.
            if (data.get(i).getComplete() == 1) {
                list.add(data.get(i));
            }
        }

        if (list.size() > 0) {//按照电影唯一id分离出不同的电影和相关剧集
            // A HashMap is used, so the row order follows the map's iteration order, not the order
            // of the input.
            Map<Integer, List<VideoDownloadEntity>> map = new HashMap<>();
            for (VideoDownloadEntity entry : list) {
                List<VideoDownloadEntity> videoDownloadEntities = map.get(entry.getId());
                if (videoDownloadEntities == null) {
                    videoDownloadEntities = new ArrayList<>();
                    map.put(entry.getId(), videoDownloadEntities);
                }
                videoDownloadEntities.add(entry);
            }
            for (Map.Entry<Integer, List<VideoDownloadEntity>> entries : map.entrySet()) {
                viewModel = new DownloadCompleteItemViewModel(this, entries.getValue());
                items.add(viewModel);
            }
        }
    }

    public void deleteVideo(String resource) {
        // The resource parameter is the entity's stream id, concatenated into the query without
        // encoding.
        String url = "http://127.0.0.1:" + AppApplication.port
                + "/download_control?resource=" + resource + "&type=5";
        KLog.e("zhangsan", "删除链接为：" + url);
        HttpUtils.get(url, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response res) {
                KLog.e("zhangsan", "成功");
                // The record is deleted only on a response; a failed request leaves the record
                // stored even though its row is already gone.
                VideoDownloadDao.getInstance().deleteHistory(resource);
                if (items.size() == 0) {
                    emptyState.set(true);
                }
            }

            @Override
            public void onFailure(IOException e) {
                KLog.e("zhangsan", "get失败：" + e.toString());
            }
        });
    }
}
