/*
 * Fragment that lists in-progress downloads reported by a local download server on
 * AppApplication.port. requestDownloadInfo fetches the JSON and stores it in a field. It then
 * posts a delayed DownloadInfoLoader on the fragment's Handler, which parses the JSON, sorts it
 * newest first and passes it to the view model's refreshDownloads. RxBus events drive the rest:
 * errors trigger a fresh fetch, stop events republish the stored history, and selection events
 * switch edit mode. The IntervalTimer handed to the view model, the per-row timers and the pending
 * parse task are all cancelled in onDestroy.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ddgu.mcooing.dky.R;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.databinding.ActivityDownloadVideoBinding;
import com.norvezo.general.entity.DownloadInfoEntry;
import com.norvezo.general.event.DownloadListEvent;
import com.norvezo.general.event.ErrorEvent;
import com.norvezo.general.event.SelectionEvent;
import com.norvezo.general.event.StopEvent;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.Response;

public class DownloadVideoActivity
        extends BaseFragment<ActivityDownloadVideoBinding, DownloadVideoViewModel> {
    /**
     * Last response body; written by the HTTP callback and read later by DownloadInfoLoader, so
     * only the most recent body is parsed.
     */
    private String downloadInfoJson;

    private DownloadInfoLoader parseTask;
    private DownloadingAdapter adapter;
    private List<DownloadInfoEntry> downloadInfos = new ArrayList<>();
    private IntervalTimer subscriptions = new IntervalTimer();
    /**
     * A Handler built without a Looper posts to the looper of the thread that constructed the
     * fragment; onDestroy nulls it so late responses schedule nothing.
     */
    private Handler handler = new Handler();

    /**
     * 刷新下载列表
     */
    private void onRefreshEvent(ErrorEvent event) throws Exception {
        // firstLoad is set before the new fetch, so the view model can treat the next
        // refreshDownloads call as an initial load.
        viewModel.firstLoad = true;
        requestDownloadInfo("http://127.0.0.1:" + AppApplication.port + "/control?msg=download_info");
    }

    private void onHistoryRequested(StopEvent event) throws Exception {
        // The history list is stored on the view model and also broadcast, so both the holder and
        // the subscribers get the same list.
        viewModel.historyList = VideoDownloadDao.getInstance().queryHistory();
        RxBus.getDefault().post(new DownloadListEvent(viewModel.historyList));
    }

    public static DownloadVideoActivity newInstance(int resourceType) {
        DownloadVideoActivity fragment = new DownloadVideoActivity();
        Bundle bundle = new Bundle();
        // The value is stored in the fragment arguments under "resourceType" so it survives
        // fragment re-creation.
        bundle.putInt("resourceType", resourceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateSelectAllState(SelectionEvent event) throws Exception {
        if (event.position == 0) {//全选和编辑的UI显示
            // Edit mode turns on only for position 0 when the list is non-empty and the selection
            // flag is true; events for other positions are ignored.
            if (viewModel.downloadingItems.size() > 0 && event.selected.get()) {
                viewModel.editMode.set(true);
            } else {
                viewModel.editMode.set(false);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 spare views of view type 0 for reuse.
        pool.setMaxRecycledViews(0, 10);
        binding.recyclerView.setRecycledViewPool(pool);
        // Zero change duration and no change animations let the frequent progress updates redraw
        // rows in place instead of cross-fading them.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//完全禁止RecyclerView中某个Item的变更动画
        adapter = new DownloadingAdapter();
        binding.recyclerView.setAdapter(adapter);
        parseTask = new DownloadInfoLoader();

        // A non-positive port means the local server is not known yet, so no first fetch is made;
        // a later ErrorEvent can still trigger one.
        if (AppApplication.port > 0) {
            requestDownloadInfo("http://127.0.0.1:" + AppApplication.port + "/control?msg=download_info");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        addSubscribe(RxBus.getDefault().toObservable(ErrorEvent.class)
                .subscribe(schoolEvent -> onRefreshEvent(schoolEvent)));
        addSubscribe(RxBus.getDefault().toObservable(StopEvent.class)
                .subscribe(schoolEvent -> onHistoryRequested(schoolEvent)));
        addSubscribe(RxBus.getDefault().toObservable(SelectionEvent.class)
                .subscribe(schoolEvent -> updateSelectAllState(schoolEvent)));
    }

    public void requestDownloadInfo(String url) {
        KLog.e("zhangsan", "下载链接为：" + url);
        HttpUtils.get(url, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response res) {
                try {
                    downloadInfoJson = res.body().string();
                    if (handler != null) {
                        // Removing the pending task first coalesces bursts of responses: if two
                        // arrive within 500 ms, only one parse runs, on the later body.
                        handler.removeCallbacks(parseTask);
                        handler.postDelayed(parseTask, 500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                KLog.e("zhangsan", "get失败：" + e.toString());
            }
        });
    }

    class DownloadInfoLoader implements Runnable {
        @Override
        public void run() {
            // Invalid JSON is skipped silently, and the previous list stays on screen.
            if (JsonUtils.isValidJson(downloadInfoJson, DownloadInfoEntry.class)) {
                downloadInfos = JsonUtils.fromJson(downloadInfoJson, (new TypeToken<List<DownloadInfoEntry>>() {
                }).getType());
                Collections.sort(downloadInfos, new Comparator<DownloadInfoEntry>() {
                    @Override
                    public int compare(DownloadInfoEntry o1, DownloadInfoEntry o2) {
                        // Arguments are reversed (o2 before o1), so the sort is descending and the
                        // newest download_time comes first.
                        return o2.getDownload_time().compareTo(o1.getDownload_time());
                    }
                });
                viewModel.refreshDownloads(downloadInfos, adapter);
            }
        }
    }

    @Override
    public DownloadVideoViewModel initViewModel() {
        // The view model receives the fragment's shared IntervalTimer and the fragment itself;
        // that timer is disposed in onDestroy.
        return new DownloadVideoViewModel(BaseApplication.getInstance(),
                RepositoryProvider.getAppRepository(), subscriptions, this);
    }

    @Override
    public void onDestroy() {
        // Timers are stopped before super.onDestroy so no tick fires into a view model that is
        // being torn down.
        subscriptions.dispose();
        if (viewModel.downloadingItems.size() > 0) {
            for (int i = 0; i < viewModel.downloadingItems.size(); i++) {
                viewModel.downloadingItems.get(i).timer.dispose();//取消所有定时器的定时
                // Each row's pending progress poll is removed from that row's own handler, so it
                // cannot update a destroyed view.
                viewModel.downloadingItems.get(i).handler.removeCallbacks(viewModel.downloadingItems.get(i).progressPoller);//ui移除
            }
        }
        super.onDestroy();
        if (handler != null) {
            // The parse task is removed and the handler nulled; the null check in onResponse then
            // stops a response that arrives late from posting.
            handler.removeCallbacks(parseTask);
            handler = null;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_download_video;
    }

    @Override
    public int initVariableId() {
        // Must match the variable id that the item binding in DownloadCompleteViewModel uses.
        return 12;
    }
}
