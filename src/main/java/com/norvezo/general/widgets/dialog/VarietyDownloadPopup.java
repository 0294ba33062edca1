/*
 * Shows a full-screen episode list for one show, where each row can start a download or report and
 * cancel an unfinished one. The constructor marks rows from the stored download history, wires the
 * sort toggle and row taps, and reuses the caller's VideoBean objects, so flag changes show
 * through to the caller's list. A tap on a new row either rotates through the configured reward
 * ads or calls requestDownloadStats, which then calls requestVideoCollection and
 * requestHomeVideoCollection, and ends in showDownloadOptions, which animates and hands the
 * decrypted URL to the view model. A tap on an unfinished row queries a local HTTP control port,
 * and DownloadInfoTask then opens a cancel dialog that can delete the entry.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.DownloadInfoEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.table.VideoDownloadEntity;
import com.norvezo.general.httpexception.HttpTransformers;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel;
import com.norvezo.general.uicommon.mine.DownloadActivity;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.FlyToViewAnimator;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.JsonUtils;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.StorageUtils;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.RewardAdLoader;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.Response;

public class VarietyDownloadPopup extends PopupWindow {

    private Context context;
    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private TextView sortView;
    private TextView usedView;
    private TextView availableView;
    private TextView openDownloadView;
    private RelativeLayout openCacheLayout;
    /**
     * Reloaded from VideoDownloadDao in the constructor and again on each tap of an unfinished
     * row, so the streamId lookup sees rows added since the popup opened.
     */
    public List<VideoDownloadEntity> downloadHistory = new ArrayList<>();

    private DownloadInfoTask downloadInfoTask;
    /**
     * Written by the HTTP callback in fetchDownloadInfo and read later by DownloadInfoTask, so it
     * always holds the most recent response body.
     */
    private String downloadInfoJson;
    private List<DownloadInfoEntry> downloadInfoList = new ArrayList<>();
    /**
     * Created with the looper of the thread that builds the popup, and DownloadInfoTask runs there
     * rather than inside the HTTP callback.
     */
    public Handler handler = new Handler();
    private Dialog downloadInfoDialog;
    private TextView messageView;
    private TextView cancelView;
    private TextView sureView;
    /**
     * Stream id of the unfinished row last tapped. Both the progress lookup and the cancel request
     * use it, and an empty value skips the delete call.
     */
    private String streamId = "";
    private String downloadPercent = "";

    /**
     * Holds the same VideoBean objects as the constructor's list, but its order can be reversed by
     * the sort toggle. Row positions from the adapter always index this list, never videoList.
     */
    private List<VideoBean> displayedVideos = new ArrayList<>();
    /**
     * Set on each download tap and read later by the cancel dialog's confirm button, so the flag
     * is cleared on the row tapped last.
     */
    private int selectedIndex;
    /**
     * Index in videoList, the original order, of the row being downloaded. It is set in
     * showDownloadOptions and read when the fly animation ends.
     */
    int selectedCollectionIndex = 0;
    public VarietyDownnloadAdapter adapter;
    private VideoPlayDetailViewModel viewModel;
    /**
     * Keeps the caller's original order, so an episode can be found by its original index even
     * after displayedVideos is reversed.
     */
    private List<VideoBean> videoList;

    public VarietyDownloadPopup(Activity activity, Context context, List<VideoBean> videos,
                                String vodName, int position, RecommandVideosEntity videoDetailEntity, VideoPlayDetailViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        int vodId = videoDetailEntity.getId();
        downloadInfoTask = new DownloadInfoTask();
        videoList = videos;
        //下载初始化状态
        downloadHistory = VideoDownloadDao.getInstance().queryHistory();
        // A history row applies only when its id equals this show's id, and it marks the episode
        // whose getId equals the row's collection id. For example, history (id 7, collection_id
        // 42, complete 1) marks episode 42 of show 7 as downloaded and complete.
        if (downloadHistory.size() > 0) {
            for (int j = 0; j < downloadHistory.size(); j++) {
                if (downloadHistory.get(j).getId() == videoDetailEntity.getId()) {
                    for (int i = 0; i < videos.size(); i++) {
                        if (videos.get(i).getId() == downloadHistory.get(j).getCollection_id()) {
                            videos.get(i).setDownload(true);
                            if (downloadHistory.get(j).getComplete() == 1) {
                                videos.get(i).setCompleteDownload(true);
                            }
                        }
                    }
                }
            }
        } else {
            // With no history at all, stale download flags left on the shared VideoBean objects
            // are cleared so that no row shows as downloaded.
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).isDownload()) {
                    videos.get(i).setDownload(false);
                }
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_variety_download, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        sortView = (TextView) view.findViewById(R.id.tv_sort);
        usedView = (TextView) view.findViewById(R.id.tv_already_used);
        availableView = (TextView) view.findViewById(R.id.tv_available);
        openDownloadView = (TextView) view.findViewById(R.id.tv_open_download);
        openCacheLayout = (RelativeLayout) view.findViewById(R.id.rl_open_cache);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        usedView.setText("已用" + StorageUtils.getUsedStorageSize(context) + "，");
        availableView.setText("可用" + StorageUtils.getAvailableStorageSize(context));

        // Exactly one row is checked, the one at position, and position is also the row scrolled
        // to below. If position is outside the list, no row is checked.
        for (int i = 0; i < videos.size(); i++) {
            if (position == i) {
                videos.get(i).setCheck(true);
            } else {
                videos.get(i).setCheck(false);
            }
        }
        displayedVideos.addAll(videos);
        adapter = new VarietyDownnloadAdapter(context, displayedVideos, vodName);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);
        view.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled state of sortView records the current order. Each tap flips it and
                // its label, then reverses the list in place and returns to the top.
                if (sortView.isEnabled()) {
                    sortView.setEnabled(false);
                    sortView.setText("正序");
                } else {
                    sortView.setEnabled(true);
                    sortView.setText("倒序");
                }
                Collections.reverse(displayedVideos);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        });
        adapter.setOnItemDownloadClickListener(new VarietyDownnloadAdapter.OnItemDownloadClickListener() {
            @Override
            public void onDownloadClick(int position, TextView textView) {
                // Rapid repeat taps are dropped before any network or ad work, so one tap starts
                // at most one request chain.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtils.showShort("网络不可用，请检查网络");
                    return;
                }
                selectedIndex = position;
                // An episode not yet marked goes down the download path. A marked one either
                // reports that it is complete or opens the progress and cancel dialog.
                if (!displayedVideos.get(position).isDownload()) {
                    //未免广告且配置了下载广告时，没有赠送次数则先看广告再下载
                    if (!AppPreferences.isFreeAd() && AppApplication.adConfig.getAd_position_5() != null && AppApplication.adConfig.getAd_position_5().size() > 0) {
                        // Ads are shown only when no free downloads are left. With a positive
                        // count, the code skips straight to the server steps, and
                        // showDownloadOptions later takes one off the count.
                        if (AppPreferences.getAdMyDownloadNum() <= 0) {
                            List<AdInfoDetailEntry> ad_position_2 = AppApplication.adConfig.getAd_position_5();
                            // The stored index is moved one step forward and wraps to zero. With 3
                            // ads, a stored 0 becomes 1 and a stored 2 becomes 0, so each download
                            // starts the rotation at the entry after the one shown last time.
                            int downloadIndex = AdNumShowDao.getInstance().getNum(24);
                            if (downloadIndex >= ad_position_2.size() - 1) {
                                downloadIndex = 0;
                            } else {
                                downloadIndex++;
                            }
                            // An ad reward setting of 1 passes isFreeAd false, so the ad is always
                            // shown. Any other value lets an ad entry whose new_user_has_ad is 0
                            // be skipped.
                            if (AppPreferences.getAdReward() == 1) {
                                showAdsByPriority(ad_position_2, context, activity, videoDetailEntity, position, textView, downloadIndex, false);
                            } else {
                                showAdsByPriority(ad_position_2, context, activity, videoDetailEntity, position, textView, downloadIndex, true);
                            }
                        } else {
                            // The show id, the episode's collection number and its id go to the
                            // server. Only a successful stats call leads on to the episode request
                            // and the download.
                            requestDownloadStats(videoDetailEntity.getId(), displayedVideos.get(position).getCollection(),
                                    displayedVideos.get(position).getId(), position, textView, videoDetailEntity);
                        }
                    } else {
                        requestDownloadStats(videoDetailEntity.getId(), displayedVideos.get(position).getCollection(),
                                displayedVideos.get(position).getId(), position, textView, videoDetailEntity);
                    }
                } else {
                    // A row marked downloaded but not complete still has a download running, so
                    // its progress is fetched instead of starting a new one.
                    if (displayedVideos.get(position).isCompleteDownload()) {
                        ToastUtils.showShort("你已经下载完该视频");
                    } else {
                        // The last history row with this collection id wins. If none matches,
                        // streamId stays empty.
                        streamId = "";
                        downloadHistory = VideoDownloadDao.getInstance().queryHistory();
                        for (int j = 0; j < downloadHistory.size(); j++) {
                            if (displayedVideos.get(position).getId() == downloadHistory.get(j).getCollection_id()) {
                                streamId = downloadHistory.get(j).getStreamid();
                            }
                        }
                        // The progress query goes to a local control server on
                        // AppApplication.port. Its reply is shown later by DownloadInfoTask, not
                        // here.
                        fetchDownloadInfo("http://127.0.0.1:" + AppApplication.port + "/control?msg=download_info", context, position);
                    }
                }
            }
        });
        openCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the download screen is turned off globally, the tap does nothing and the
                // popup stays open.
                if (AppApplication.downloadEntryDisabled) {
                    return;
                }
                dismiss();
                viewModel.startActivity(DownloadActivity.class);
            }
        });

        view.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // Both sizes start as MATCH_PARENT. On API 24 and above, showAsDropDown replaces the
        // height with the space below the anchor.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is worked out from the anchor instead of staying MATCH_PARENT.
        // Older versions keep the size set in the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Height is the screen height minus the anchor's bottom edge plus the navigation bar.
            // For example, 2000 px screen, anchor bottom at 600 and a 100 px bar give 1500 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + ClickUtils.getNavigationBarHeight(context);
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 开始下载：先播放飞入动画，动画结束后交给 ViewModel 下载
     */
    public void showDownloadOptions(int position, TextView textView, RecommandVideosEntity videoDetailEntity, VideoBean videoBean) {
        //如果有赠送次数，需要递减
        if (AppPreferences.getAdMyDownloadNum() > 0) {
            // Only a positive count is reduced, so it never drops below zero here.
            AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() - 1);
        }
        // The row is marked before the animation and the server download start, so a second tap
        // meanwhile sees it as downloaded.
        adapter.markDownloaded(displayedVideos, position);
        // Maps the displayed row back to its index in the original order by matching collection
        // numbers, and the last match wins. For example, with 5 episodes shown reversed, displayed
        // row 0 gives index 4.
        for (int j = 0; j < videoList.size(); j++) {
            if (displayedVideos.get(position).getCollection() == videoList.get(j).getCollection()) {
                selectedCollectionIndex = j;
            }
        }

        FlyToViewAnimator flyToViewAnimator = new FlyToViewAnimator(context, rootLayout);
        flyToViewAnimator.setStartView(textView);
        flyToViewAnimator.setEndView(openDownloadView);
        flyToViewAnimator.setImageResId(R.drawable.ic_video_download_icon);
        flyToViewAnimator.fly(new FlyToViewAnimator.FlyEndListener() {
            @Override
            public void onFlyEnd() {
                // The URL is decrypted only once the animation ends, and the view model then gets
                // the original-order index, not the displayed row.
                String url = ClickUtils.decryptUrl(videoBean.getVod_url());
                viewModel.startDownload(url, videoDetailEntity, selectedCollectionIndex, videoBean);
            }
        });
    }

    /**
     * First step of a new download. Only a response with isOk moves on to the episode request,
     * while other responses and errors end in a toast and leave the row unmarked.
     */
    public void requestDownloadStats(final int vod_id, final int collection_id, final int videoId,
                                     final int position, final TextView textView, final RecommandVideosEntity videoDetailEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("vod_id", vod_id);
        map.put("collection_id", collection_id);
        RepositoryProvider.getAppRepository().getDownloadStatisInfo(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.isOk()) {
                            // videoId is passed on as the collection id that
                            // requestHomeVideoCollection sends and matches rows against.
                            requestVideoCollection(vod_id, videoId, position, textView, videoDetailEntity);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("下载失败，请重新下载");
                    }
                });
    }

    /**
     * Fetches the raw progress list from the local control server and stores the body. Parsing and
     * the dialog are left to DownloadInfoTask.
     */
    public void fetchDownloadInfo(String downloadUrl, final Context context, final int position) {
        KLog.e("devlog", "下载链接为：" + downloadUrl);
        HttpUtils.get(downloadUrl, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    // The body is read in the callback and kept as a string. A read failure is
                    // only printed, so no dialog appears.
                    downloadInfoJson = response.body().string();
                    //根据下载状态不同，显示不同的内容
                    if (handler != null) {
                        // Any pending task is removed before posting a new one with a 500 ms
                        // delay, so quick repeated responses open the dialog once with the latest
                        // body.
                        handler.removeCallbacks(downloadInfoTask);
                        handler.postDelayed(downloadInfoTask, 500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                KLog.e("devlog", "get失败：" + e.toString());
            }
        });
    }

    /**
     * 删除下载条目
     */
    public void deleteDownload(final String resource) {
        // type=5 on the local control server is the request sent to cancel a download. The stream
        // id goes into the query unencoded.
        final String downloadUrl = "http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + resource + "&type=5";
        KLog.e("devlog", "删除链接为：" + downloadUrl);
        HttpUtils.get(downloadUrl, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                KLog.e("devlog", "成功");
                //删除成功后数据库删除本条目
                VideoDownloadDao.getInstance().deleteHistory(resource);
            }

            @Override
            public void onFailure(IOException e) {
                KLog.e("devlog", "get失败：" + e.toString());
            }
        });
    }

    /**
     * 广点通广告
     */
    public void showGdtAd(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry,
                          int downloadIndex, RecommandVideosEntity videoDetailEntity, int position,
                          TextView textView, boolean isFreeAd) {
        // With isFreeAd set and an entry that does not need an ad for new users, the ad is skipped
        // and the download goes ahead at once.
        if (isFreeAd && adInfoDetailEntry.getNew_user_has_ad() == 0) {
            requestDownloadStats(videoDetailEntity.getId(), displayedVideos.get(position).getCollection(),
                    displayedVideos.get(position).getId(), position, textView, videoDetailEntity);
            return;
        }
        // The popup closes before the ad starts, so the reward flow runs on its own. This method
        // does not start the download.
        dismiss();
        // The chosen index is stored so that the next download starts the rotation at the entry
        // after this one.
        AdNumShowDao.getInstance().updateDownloadIndex(downloadIndex);
        RewardVideoLoader rewardVideoAd = new RewardVideoLoader(context, adInfoDetailEntry.getSdk_ad_id());
        AdDownloadPopup playErrorPopup = new AdDownloadPopup(context, null, rewardVideoAd, null, null);
        RewardAdHelper.showGdtRewardAdWithDialog(rewardVideoAd, rootLayout, adInfoDetailEntry, playErrorPopup, context, videoDetailEntity.getId(), displayedVideos.get(position).getCollection());
    }

    /**
     * Reads the episode's vod token and current time from the displayed row at position. This has
     * to happen before any later reorder of the list.
     */
    public void requestVideoCollection(final int vodId, final int videoId,
                                       final int position, final TextView textView, final RecommandVideosEntity videoDetailEntity) {
        requestHomeVideoCollection(displayedVideos.get(position).getVod_token(), displayedVideos.get(position).getCur_time(),
                vodId, videoId, position, textView, videoDetailEntity);
    }

    /**
     * 获取剧集信息，成功后开始下载
     */
    public void requestHomeVideoCollection(final String token, final String timestamp, final int vodId, final int collectionId,
                                           final int position, final TextView textView, final RecommandVideosEntity videoDetailEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("vod_token", token);
        map.put("cur_time", timestamp);
        map.put("vod_id", vodId);
        map.put("collection_id", collectionId);
        // Verification fields go out as empty strings, so only token, time and ids identify the
        // request.
        map.put("session_id", "");
        map.put("sig", "");
        map.put("nc_token", "");
        map.put("phone", "");
        map.put("code", "");
        RepositoryProvider.getAppRepository().getHomeVideoCollection(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoBean> response) {
                        if (response.isOk() && response.getResult() != null) {
                            VideoBean videoBean = response.getResult();
                            // The row is found again by episode id because the sort toggle may
                            // have reversed the list while the request was pending. The original
                            // position is used only if no row matches.
                            int rowIndex = position;
                            for (int i = 0; i < displayedVideos.size(); i++) {
                                if (displayedVideos.get(i).getId() == collectionId) {
                                    rowIndex = i;
                                }
                            }
                            showDownloadOptions(rowIndex, textView, videoDetailEntity, videoBean);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("下载失败，请重新下载");
                    }
                });
    }

    /**
     * Runs on handler after fetchDownloadInfo's delay. It parses the stored body and shows the
     * dialog only when the list has at least one entry.
     */
    class DownloadInfoTask implements Runnable {
        @Override
        public void run() {
            // A body that does not pass the JsonUtils check, for example an error page, is ignored
            // and no dialog opens.
            if (JsonUtils.isValidJson(downloadInfoJson, DownloadInfoEntry.class)) {
                downloadInfoList = JsonUtils.fromJson(downloadInfoJson,
                        new TypeToken<List<DownloadInfoEntry>>() {
                        }.getType());
                if (downloadInfoList.size() > 0) {
                    showDownloadInfoDialog(context, downloadInfoList);
                }
            }
        }
    }

    /**
     * 下载正在进行的提示框
     */
    public void showDownloadInfoDialog(Context context, List<DownloadInfoEntry> downloadInfoList) {
        // The last entry with a matching resource wins. If none match, downloadPercent stays
        // empty.
        downloadPercent = "";
        for (int i = 0; i < downloadInfoList.size(); i++) {
            if (streamId.equals(downloadInfoList.get(i).getResource())) {
                downloadPercent = downloadInfoList.get(i).getDownload_percent() + "";
            }
        }
        // The dialog and its views are built once and reused. Later calls only update the text and
        // replace the listeners.
        if (downloadInfoDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_download_info_movies, null);
            messageView = (TextView) view.findViewById(R.id.tv_message);
            cancelView = (TextView) view.findViewById(R.id.tv_cancel);
            sureView = (TextView) view.findViewById(R.id.tv_sure);
            downloadInfoDialog = DialogFactory.createDialog(context, view, true);
            downloadInfoDialog.setCanceledOnTouchOutside(false);
        }
        // An empty percentage means no list entry matched streamId, and the message then shows 0%.
        if (StringUtils.isEmpty(downloadPercent)) {
            messageView.setText("该视频已下载0%，是否取消下载？");
        } else {
            messageView.setText("该视频已下载" + downloadPercent + "%，是否取消下载？");
        }
        // Listeners are set on every call so that they act on the current selectedIndex and
        // streamId.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadInfoDialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //取消下载，即删除下载条目
                adapter.clearDownloaded(displayedVideos, selectedIndex);
                // The row flag is cleared before the delete request. It is cleared even when there
                // is no streamId and no request is sent.
                downloadInfoDialog.dismiss();
                // Without a stream id there is no entry to delete on the local server or in the
                // database.
                if (!StringUtils.isEmpty(streamId)) {
                    deleteDownload(streamId);
                }
            }
        });
        downloadInfoDialog.show();
    }

    public void showAdsetAd(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry,
                            int downloadIndex, RecommandVideosEntity videoDetailEntity, int position,
                            TextView textView, boolean isFreeAd) {
        // This source is also skipped when the load-ad preference is not 1, and then the download
        // goes ahead without an ad.
        if ((isFreeAd && adInfoDetailEntry.getNew_user_has_ad() == 0) || AppPreferences.getLoadAdShow() != 1) {
            requestDownloadStats(videoDetailEntity.getId(), displayedVideos.get(position).getCollection(),
                    displayedVideos.get(position).getId(), position, textView, videoDetailEntity);
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(downloadIndex);
        RewardAdLoader rewardVideoAd = new RewardAdLoader(activity, adInfoDetailEntry.getSdk_ad_id());
        // Each ad source passes its loader into a different constructor argument of
        // AdDownloadPopup and leaves the others null.
        AdDownloadPopup playErrorPopup = new AdDownloadPopup(context, null, null, null, rewardVideoAd);
        RewardAdHelper.showGoogleRewardAdWithDialog(rewardVideoAd, rootLayout, adInfoDetailEntry, playErrorPopup, activity, videoDetailEntity.getId(), displayedVideos.get(position).getCollection());
    }

    /**
     * 显示穿山甲广告
     */
    public void showCsjAd(Context context, Activity activity, AdInfoDetailEntry adInfoDetailEntry,
                          int downloadIndex, RecommandVideosEntity videoDetailEntity, int position,
                          TextView textView, boolean isFreeAd) {
        if (isFreeAd && adInfoDetailEntry.getNew_user_has_ad() == 0) {
            requestDownloadStats(videoDetailEntity.getId(), displayedVideos.get(position).getCollection(),
                    displayedVideos.get(position).getId(), position, textView, videoDetailEntity);
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(downloadIndex);
        // This source's loader is built with the activity, while the source 2 loader takes the
        // plain context.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(activity, adInfoDetailEntry.getSdk_ad_id());
        AdDownloadPopup playErrorPopup = new AdDownloadPopup(context, rewardVideoAd, null, null, null);
        RewardAdHelper.showCsjRewardAdWithDialog(rewardVideoAd, rootLayout, adInfoDetailEntry, playErrorPopup, activity, videoDetailEntity.getId(), displayedVideos.get(position).getCollection());
    }

    /**
     * 广告设置循环观看
     */
    public void showAdsByPriority(List<AdInfoDetailEntry> ad_position_2, Context context, Activity activity,
                                  RecommandVideosEntity videoDetailEntity, int position, TextView textView,
                                  int downloadIndex, boolean isFreeAd) {
        // If every entry with a known source has already reached its play limit, no ad is shown
        // and no download starts, and the rotation below stops instead of cycling.
        if (allAdsCapped(ad_position_2)) {
            return;
        }
        // Sources 1, 2 and 5 each read a separate play counter, keys 9, 10 and 103. An entry with
        // any other source id makes the call end with no ad and no download.
        AdInfoDetailEntry adInfoDetailEntry = ad_position_2.get(downloadIndex);
        if (adInfoDetailEntry.getAd_source_id() == 1) {
            //穿山甲
            //广告的最大播放次数是否大于0
            if (adInfoDetailEntry.getNum() > 0) {
                // A limit of zero or less means unlimited. Otherwise the entry is shown only while
                // its counter is below the limit, for example limit 3 with counter 2 shows, while
                // counter 3 moves to the next entry.
                int num = AdNumShowDao.getInstance().getNum(9);
                if (adInfoDetailEntry.getNum() > num) {
                    //显示广告
                    showCsjAd(context, activity, adInfoDetailEntry, downloadIndex, videoDetailEntity, position, textView, isFreeAd);
                } else {
                    // Moves to the next entry and wraps to zero after the last, then tries again
                    // with the same arguments.
                    if (downloadIndex + 1 == ad_position_2.size()) {
                        downloadIndex = 0;
                    } else {
                        downloadIndex++;
                    }
                    //超过最大播放次数，播放下一个广告
                    showAdsByPriority(ad_position_2, context, activity, videoDetailEntity, position, textView, downloadIndex, isFreeAd);
                }
            } else {
                //不计算最大播放次数，直接显示广告
                showCsjAd(context, activity, adInfoDetailEntry, downloadIndex, videoDetailEntity, position, textView, isFreeAd);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 2) {
            //GDT
            //广告的最大播放次数是否大于0
            if (adInfoDetailEntry.getNum() > 0) {
                int num = AdNumShowDao.getInstance().getNum(10);
                if (adInfoDetailEntry.getNum() > num) {
                    //显示广告
                    showGdtAd(context, activity, adInfoDetailEntry, downloadIndex, videoDetailEntity, position, textView, isFreeAd);
                } else {
                    if (downloadIndex + 1 == ad_position_2.size()) {
                        downloadIndex = 0;
                    } else {
                        downloadIndex++;
                    }
                    //超过最大播放次数，播放下一个广告
                    showAdsByPriority(ad_position_2, context, activity, videoDetailEntity, position, textView, downloadIndex, isFreeAd);
                }
            } else {
                //不计算最大播放次数，直接显示广告
                showGdtAd(context, activity, adInfoDetailEntry, downloadIndex, videoDetailEntity, position, textView, isFreeAd);
            }
        } else if (adInfoDetailEntry.getAd_source_id() == 5) {
            if (adInfoDetailEntry.getNum() > 0) {
                int num = AdNumShowDao.getInstance().getNum(103);
                if (adInfoDetailEntry.getNum() > num) {
                    showAdsetAd(context, activity, adInfoDetailEntry, downloadIndex, videoDetailEntity, position, textView, isFreeAd);
                } else {
                    if (downloadIndex + 1 == ad_position_2.size()) {
                        downloadIndex = 0;
                    } else {
                        downloadIndex++;
                    }
                    //超过最大播放次数，播放下一个广告
                    showAdsByPriority(ad_position_2, context, activity, videoDetailEntity, position, textView, downloadIndex, isFreeAd);
                }
            } else {
                showAdsetAd(context, activity, adInfoDetailEntry, downloadIndex, videoDetailEntity, position, textView, isFreeAd);
            }
        }
    }

    /**
     * Returns true only if every entry has a known source, a positive limit and a counter at or
     * above that limit. An empty list returns true.
     */
    private boolean allAdsCapped(List<AdInfoDetailEntry> ads) {
        for (AdInfoDetailEntry ad : ads) {
            int source = ad.getAd_source_id();
            // Uses the same source-to-counter keys as showAdsByPriority, with -1 for any unknown
            // source.
            int key = source == 1 ? 9 : source == 2 ? 10 : source == 5 ? 103 : -1;
            // One entry that could still end the rotation, by an unknown source, no limit or a
            // counter below its limit, is enough to report false.
            if (key == -1 || ad.getNum() <= 0 || ad.getNum() > AdNumShowDao.getInstance().getNum(key)) {
                return false;
            }
        }
        return true;
    }
}
