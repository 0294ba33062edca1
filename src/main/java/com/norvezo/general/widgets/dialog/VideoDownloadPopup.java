/*
 * Shows a popup that lists a title's videos for download and drives each download request. The
 * constructor marks each VideoBean from the saved download history, fills the list and wires the
 * click handler. For a video not yet marked, the handler either routes through tryShowAdAt, which
 * picks a reward ad from the configured entries, or goes straight to checkDownloadStatis. That
 * leads through downloadVideoAt and requestVideoCollection to confirmAndDownload, which animates
 * and hands the URL to the view model. For a marked video, it asks the local server for progress,
 * parses the reply in DownloadInfoParseTask and opens a dialog that can cancel the download.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;

import okhttp3.Response;

public class VideoDownloadPopup extends PopupWindow {

    private RecyclerView recyclerView;
    public VideoDownloadAdapter adapter;
    /**
     * Filled from VideoDownloadDao in the constructor and read again in showDownloadInfoDialog
     * while streamId is still empty; hasHistoryRow also searches it.
     */
    public List<VideoDownloadEntity> historyList = new ArrayList<>();
    private TextView alreadyUsedText, availableText, openDownloadText;
    private RelativeLayout rootLayout, openCacheLayout;
    private DownloadInfoParseTask parseTask;
    private Context context;
    private VideoPlayDetailViewModel viewModel;
    private List<VideoBean> videoList;
    /**
     * selectedIndex is written on each download click and read later by the cancel dialog, so it
     * names the row last tapped, not the row whose reply is being shown.
     */
    private int vodId, selectedIndex;
    /**
     * Written by fetchDownloadInfo's callback and read by DownloadInfoParseTask when the posted
     * run fires, so only the latest reply is parsed.
     */
    private String downloadInfoJson;
    private List<DownloadInfoEntry> downloadInfos = new ArrayList<>();
    /**
     * Cached across calls: once streamId is non-empty, showDownloadInfoDialog stops querying the
     * history table for it.
     */
    private String streamId = "", downloadPercent = "";
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * popup; parseTask and the dialog run there.
     */
    public Handler handler = new Handler();
    private Dialog downloadInfoDialog;
    /**
     * One flag for the whole popup, not per video: if any matching history row is complete, every
     * marked video then gets the 'already downloaded' toast.
     */
    private boolean completeDownload = false;
    private TextView messageText, cancelButton, sureButton;

    class DownloadInfoParseTask implements Runnable {

        @Override
        public void run() {
            // Invalid JSON is dropped silently; no dialog opens and downloadInfos keeps its
            // previous contents.
            if (JsonUtils.isValidJson(downloadInfoJson, DownloadInfoEntry.class)) {
                downloadInfos = (List<DownloadInfoEntry>) JsonUtils.fromJson(downloadInfoJson, new TypeToken<List<DownloadInfoEntry>>() {
                }.getType());
                // An empty list means the server has no tasks to report, so no cancel dialog is
                // shown.
                if (downloadInfos.size() > 0) {
                    showDownloadInfoDialog(context, downloadInfos);
                }
            }
        }
    }

    public VideoDownloadPopup(final Activity activity, final Context context, final List<VideoBean> videoList, final RecommandVideosEntity entity, VideoPlayDetailViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.videoList = videoList;
        // vodId is kept for hasHistoryRow and showDownloadInfoDialog, which match history rows by
        // this id.
        vodId = entity.getId();
        parseTask = new DownloadInfoParseTask();

        // For every history row of this vod, each video is marked downloaded when its id matches
        // the row's collection_id, and is unmarked when no row of this vod matches it. completeDownload is set for
        // the whole popup once any matching row is complete.
        historyList = VideoDownloadDao.getInstance().queryHistory();
        // When there is no history at all, every download flag is cleared. These are the caller's
        // own VideoBean objects, since the list reference is kept and not copied, so the caller
        // sees the changes too.
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).getId() == entity.getId()) {
                    for (int j = 0; j < videoList.size(); j++) {
                        if (videoList.get(j).getId() == historyList.get(i).getCollection_id()) {
                            videoList.get(j).setDownload(true);
                            if (historyList.get(i).getComplete() == 1) {
                                completeDownload = true;
                                videoList.get(j).setCompleteDownload(true);
                            }
                        } else {
                            videoList.get(j).setDownload(hasHistoryRow(videoList.get(j)));
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).isDownload()) {
                    videoList.get(i).setDownload(false);
                }
            }
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_video_download, null);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_view);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
        alreadyUsedText = (TextView) contentView.findViewById(R.id.tv_already_used);
        availableText = (TextView) contentView.findViewById(R.id.tv_available);
        openDownloadText = (TextView) contentView.findViewById(R.id.tv_open_download);
        openCacheLayout = (RelativeLayout) contentView.findViewById(R.id.rl_open_cache);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Both sizes come from StorageUtils when the popup is built and are not refreshed while it
        // stays open.
        alreadyUsedText.setText("已用" + StorageUtils.getUsedStorageSize(context) + "，");
        availableText.setText("可用" + StorageUtils.getAvailableStorageSize(context));
        // The adapter gets the same videoList, so the flags set above decide how each row is first
        // drawn.
        recyclerView.setAdapter(adapter = new VideoDownloadAdapter(context, videoList, entity.getVod_name()));
        adapter.setOnDownloadClickListener(new VideoDownloadAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(final int position, TextView downloadIcon) {

                // Repeated taps within ClickUtils' fast-click window are ignored, so one tap
                // cannot start two download requests.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (!NetworkUtil.isNetworkAvailable(context)) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("网络不可用，请检查网络");
                    return;
                }
                // Remembered for the cancel dialog, whose confirm button clears the downloading
                // mark at this index.
                selectedIndex = position;
                if (!videoList.get(position).isDownload()) {
                    // Ads are considered only for users who are not ad-free and only when
                    // ad_position_5 has at least one entry; otherwise the download check starts at
                    // once.
                    if (!AppPreferences.isFreeAd() && AppApplication.adConfig.getAd_position_5() != null && AppApplication.adConfig.getAd_position_5().size() > 0) {
                        // 免广告下载次数用完后才展示广告
                        if (AppPreferences.getAdMyDownloadNum() <= 0) {
                            List<AdInfoDetailEntry> adInfoList = AppApplication.adConfig.getAd_position_5();
                            // 获取现在显示第几条
                            int currentNum = AdNumShowDao.getInstance().getNum(24);
                            int nextIndex;
                            // Moves to the next entry in a ring. With 3 entries, a stored value of
                            // 2 or more gives 0, and a stored value of 0 gives 1.
                            if (currentNum >= adInfoList.size() - 1) {
                                nextIndex = 0;
                            } else {
                                nextIndex = currentNum + 1;
                            }
                            // A share state of 1 passes isFree as false. This makes the
                            // show*AdBeforeDownload methods show the ad even for entries whose
                            // new_user_has_ad is 0.
                            if (AppPreferences.getShareState() == 1) {
                                tryShowAdAt(adInfoList, context, activity, entity, position, downloadIcon, nextIndex, false);
                            } else {
                                tryShowAdAt(adInfoList, context, activity, entity, position, downloadIcon, nextIndex, true);
                            }
                        } else {
                            // The third argument is the video's id, which checkDownloadStatis
                            // passes on as the collection id of the collection request. Its second
                            // argument, getCollection(), is sent only with the statistics request.
                            checkDownloadStatis(entity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, downloadIcon, entity);
                        }
                    } else {
                        checkDownloadStatis(entity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, downloadIcon, entity);
                    }
                } else {
                    // 已经下载过
                    if (completeDownload) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("你已经下载完该视频");
                    } else {
                        // The reply is handled asynchronously: fetchDownloadInfo stores it and
                        // posts parseTask, which then opens the cancel dialog.
                        fetchDownloadInfo("http://127.0.0.1:" + AppApplication.port + "/control?msg=download_info", context, position);
                    }
                }
            }
        });

        openCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While downloadPageLocked is set, the tap does nothing and the popup stays open.
                if (AppApplication.downloadPageLocked) {
                    return;
                }
                // The popup is dismissed before the view model starts DownloadActivity.
                dismiss();
                viewModel.startActivity(DownloadActivity.class);
            }
        });

        contentView.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        // A background drawable is set along with setOutsideTouchable(true). On older Android
        // versions a PopupWindow needs one to react to touches outside it.
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popupwindow_background));
    }


    /**
     * Called only once the collection request has returned a video; video is that server result,
     * not the list item at position.
     */
    public void confirmAndDownload(final int position, final TextView downloadIcon, final RecommandVideosEntity entity, final VideoBean video) {
        // The count of ad-free downloads drops by one per started download and never goes below
        // zero here. Once it reaches zero, the click handler routes to ads.
        if (AppPreferences.getAdMyDownloadNum() > 0) {
            AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() - 1);
        }

        // The mobile-data warning is only a toast; the download still proceeds.
        if (!NetworkUtil.isWifi(context) && NetworkUtil.isNetworkAvailable(context)) {
            me.goldze.mvvmhabit.utils.ToastUtils.showShort("正在用流量下载");
        }
        // 开始执行小飞机效果
        adapter.markDownloading(videoList, position);
        FlyToViewAnimator animator = new FlyToViewAnimator(context, rootLayout);
        animator.setStartView(downloadIcon);
        animator.setEndView(openDownloadText);
        animator.setImageResId(R.drawable.ic_video_download_icon);
        animator.fly(new FlyToViewAnimator.FlyEndListener() {
            @Override
            public void onFlyEnd() {
                // The download starts only after the fly animation ends. The value
                // ClickUtils.decryptUrl returns for vod_url is what the view model receives.
                String encryptUrl = ClickUtils.decryptUrl(video.getVod_url());
                viewModel.startDownload(encryptUrl, entity, position, video);
            }
        });
    }

    public void fetchDownloadInfo(String url, final Context context, final int position) {
        me.goldze.mvvmhabit.utils.KLog.e("lihua", "下载链接为：" + url);
        HttpUtils.get(url, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    // The body can be read only once; an IOException here is just printed and no
                    // parse is posted.
                    downloadInfoJson = response.body().string();
                    if (handler != null) {
                        // Removing any pending run first debounces the replies. Two replies within
                        // 500 ms give one parse, over the later JSON, since both read the shared
                        // field.
                        handler.removeCallbacks(parseTask);
                        handler.postDelayed(parseTask, 500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // On failure only a log line is written; the user gets no feedback and no dialog.
                me.goldze.mvvmhabit.utils.KLog.e("lihua", "get失败：" + e.toString());
            }
        });
    }

    /**
     * The position parameter carries the video's id from every caller shown, and is passed on to
     * downloadVideoAt as its collection id.
     */
    public void checkDownloadStatis(int vod_id, int collection_id, int position, int indexItem, TextView downloadIcon, RecommandVideosEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("vod_id", vod_id);
        params.put("collection_id", collection_id);
        RepositoryProvider.getAppRepository().getDownloadStatisInfo(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only an OK response continues to downloadVideoAt; otherwise the server's
                        // message is shown and nothing is marked.
                        if (response.isOk()) {
                            downloadVideoAt(vod_id, position, indexItem, downloadIcon, entity);
                        } else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("下载失败，请重新下载");
                    }
                });
    }

    /**
     * vod_token and cur_time come from the list item at indexItem, while index is sent as
     * collection_id.
     */
    public void requestVideoCollection(String vod_token, String cur_time, int vod_id, int index, final int indexItem, final TextView downloadIcon, final RecommandVideosEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("vod_token", vod_token);
        params.put("cur_time", cur_time);
        params.put("vod_id", vod_id);
        params.put("collection_id", index);
        // The other five keys are always sent, as empty strings.
        params.put("session_id", "");
        params.put("sig", "");
        params.put("nc_token", "");
        params.put("phone", "");
        params.put("code", "");
        RepositoryProvider.getAppRepository().getHomeVideoCollection(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoBean> response) {
                        // A response that is OK but has a null result counts as failure, and its
                        // message is shown.
                        if (response.isOk() && response.getResult() != null) {
                            confirmAndDownload(indexItem, downloadIcon, entity, response.getResult());
                        } else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("下载失败，请重新下载");
                    }
                });
    }

    public void cancelDownloadTask(final String resource) {

        // The resource string is joined into the query as it is, with no URL encoding.
        HttpUtils.get("http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + resource + "&type=5", new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                // The history row is deleted on any HTTP response, whatever its status; only a
                // network failure keeps it.
                VideoDownloadDao.getInstance().deleteHistory(resource);
            }

            @Override
            public void onFailure(IOException e) {
                me.goldze.mvvmhabit.utils.KLog.e("lihua", "get失败：" + e.toString());
            }
        });
    }

    public void downloadVideoAt(int vod_id, int collection_id, final int indexItem, final TextView downloadIcon, RecommandVideosEntity entity) {
        requestVideoCollection(videoList.get(indexItem).getVod_token(), videoList.get(indexItem).getCur_time(), vod_id, collection_id, indexItem, downloadIcon, entity);
    }

    /**
     * Needs a row for both this vod and this video's id. The constructor uses it so the else
     * branch does not unmark a video that another row of the same vod already covers.
     */
    private boolean hasHistoryRow(VideoBean video) {
        for (VideoDownloadEntity row : historyList) {
            if (row.getId() == vodId && row.getCollection_id() == video.getId()) {
                return true;
            }
        }
        return false;
    }

    public void showCsjAdBeforeDownload(Context context, Activity activity, AdInfoDetailEntry adInfo, final int adInfoIndex, final RecommandVideosEntity entity, final int position, final TextView downloadIcon, boolean isFree) {
        // When isFree is set and the entry has new_user_has_ad of 0, no ad is shown and the
        // download check runs at once, as if no ad applied.
        if (isFree && adInfo.getNew_user_has_ad() == 0) {
            checkDownloadStatis(entity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, downloadIcon, entity);
            return;
        }
        // The popup is dismissed before the ad opens. The chosen index is then saved through
        // updateDownloadIndex for the next rotation.
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adInfoIndex);
        RewardVideoAd csjUtils = new RewardVideoAd(activity, adInfo.getSdk_ad_id());
        // The reward loader goes into the second slot of AdDownloadPopup; the Gdt and Adset
        // variants use the third and fifth slots.
        AdDownloadPopup popup = new AdDownloadPopup(context, csjUtils, null, null, null);
        RewardAdHelper.showCsjRewardAdWithDialog(csjUtils, rootLayout, adInfo, popup, activity, entity.getId(), videoList.get(position).getCollection());
    }

    public void showAdsetAdBeforeDownload(Context context, Activity activity, AdInfoDetailEntry adInfo, final int adInfoIndex, final RecommandVideosEntity entity, final int position, final TextView downloadIcon, boolean isFree) {
        // Unlike the other two ad sources, this one also skips the ad whenever the load-ad-show
        // preference is not 1.
        if ((isFree && adInfo.getNew_user_has_ad() == 0) || AppPreferences.getLoadAdShow() != 1) {
            checkDownloadStatis(entity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, downloadIcon, entity);
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adInfoIndex);
        RewardAdLoader adsetUtils = new RewardAdLoader(activity, adInfo.getSdk_ad_id());
        AdDownloadPopup popup = new AdDownloadPopup(context, null, null, null, adsetUtils);
        RewardAdHelper.showGoogleRewardAdWithDialog(adsetUtils, rootLayout, adInfo, popup, activity, entity.getId(), videoList.get(position).getCollection());
    }

    public void showDownloadInfoDialog(Context context, List<DownloadInfoEntry> downloadInfos) {
        // 影片详情下载
        // 先去数据库查询是否有记录
        if (me.goldze.mvvmhabit.utils.StringUtils.isEmpty(streamId)) {
            historyList = VideoDownloadDao.getInstance().queryHistory();
            if (historyList.size() > 0) {
                for (int i = 0; i < historyList.size(); i++) {
                    // When several rows share this vod, the last matching row in the list sets
                    // streamId.
                    if (vodId == historyList.get(i).getId()) {
                        streamId = historyList.get(i).getStreamid();
                    }
                }
            }
        }

        for (int i = 0; i < downloadInfos.size(); i++) {
            // Only the last task whose resource equals streamId sets the percent. If none matches,
            // downloadPercent keeps whatever an earlier call stored.
            if (streamId.equals(downloadInfos.get(i).getResource())) {
                downloadPercent = "" + downloadInfos.get(i).getDownload_percent();
            }
        }

        // The dialog and its views are built once and reused; later calls only update the text and
        // rebind the buttons.
        if (downloadInfoDialog == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_download_info_movies, null);
            messageText = (TextView) contentView.findViewById(R.id.tv_message);
            cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
            sureButton = (TextView) contentView.findViewById(R.id.tv_sure);
            downloadInfoDialog = DialogFactory.createDialog(context, contentView, true);
            // Touches outside do not close the dialog; it closes only through either button.
            downloadInfoDialog.setCanceledOnTouchOutside(false);
        }
        if (me.goldze.mvvmhabit.utils.StringUtils.isEmpty(downloadPercent)) {
            messageText.setText("该视频已下载0%，是否取消下载？");
        } else {
            messageText.setText("该视频已下载" + downloadPercent + "%，是否取消下载？");
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadInfoDialog.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark is cleared at selectedIndex, the row last tapped, before the cancel
                // request is sent.
                adapter.clearDownloading(videoList, selectedIndex);
                downloadInfoDialog.dismiss();
                // With no stream id known, confirming only clears the mark and closes the dialog;
                // no cancel request reaches the local server.
                if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(streamId)) {
                    cancelDownloadTask(streamId);
                }
            }
        });
        downloadInfoDialog.show();
    }

    public void showGdtAdBeforeDownload(Context context, Activity activity, AdInfoDetailEntry adInfo, final int adInfoIndex, final RecommandVideosEntity entity, final int position, final TextView downloadIcon, boolean isFree) {
        if (isFree && adInfo.getNew_user_has_ad() == 0) {
            checkDownloadStatis(entity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, downloadIcon, entity);
            return;
        }
        dismiss();
        AdNumShowDao.getInstance().updateDownloadIndex(adInfoIndex);
        // Unlike the other two ad sources, this loader is built with the Context rather than the
        // Activity.
        RewardVideoLoader gdtUtils = new RewardVideoLoader(context, adInfo.getSdk_ad_id());
        AdDownloadPopup popup = new AdDownloadPopup(context, null, gdtUtils, null, null);
        RewardAdHelper.showGdtRewardAdWithDialog(gdtUtils, rootLayout, adInfo, popup, context, entity.getId(), videoList.get(position).getCollection());
    }

    /**
     * Walks adInfoList in a ring from index until one entry can be shown, trying each entry at
     * most once. For source ids 1, 2 and
     * 5, a num above zero is a cap compared with that source's stored count, and zero or less
     * means no cap. When the cap is used up, the walk moves to the next entry and wraps at the
     * end: with 3 entries, index 2 goes on to 0. An entry with any other source id ends the walk,
     * with no ad shown and no download started.
     */
    public void tryShowAdAt(List<AdInfoDetailEntry> adInfoList, Context context, Activity activity, RecommandVideosEntity entity, int position, TextView downloadIcon, int index, boolean isFree) {
        tryShowAdAt(adInfoList, context, activity, entity, position, downloadIcon, index, isFree, 0);
    }

    /**
     * tried counts entries already passed over. A recursive call is made only while tried + 1 is
     * below the list size. With 3 entries, starting at index 1 and every cap used up, the walk
     * looks at 1, 2 and 0, then stops with no ad shown.
     */
    private void tryShowAdAt(List<AdInfoDetailEntry> adInfoList, Context context, Activity activity, RecommandVideosEntity entity, int position, TextView downloadIcon, int index, boolean isFree, int tried) {
        // 获取现在显示第几条
        AdInfoDetailEntry adInfo = adInfoList.get(index);
        if (adInfo.getAd_source_id() == 1) {
            if (adInfo.getNum() > 0) {
                // The cap is used up when the stored count reaches num. For example, num 5 with a
                // stored count of 4 shows the ad, while a stored count of 5 moves on.
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(9)) {
                    showCsjAdBeforeDownload(context, activity, adInfo, index, entity, position, downloadIcon, isFree);
                } else {
                    int nextIndex = index + 1;
                    if (nextIndex == adInfoList.size()) {
                        nextIndex = 0;
                    }
                    if (tried + 1 < adInfoList.size()) {
                        tryShowAdAt(adInfoList, context, activity, entity, position, downloadIcon, nextIndex, isFree, tried + 1);
                    }
                }
            } else {
                // A num of zero or less means no cap, so this entry is always shown.
                showCsjAdBeforeDownload(context, activity, adInfo, index, entity, position, downloadIcon, isFree);
            }
        } else if (adInfo.getAd_source_id() == 2) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(10)) {
                    showGdtAdBeforeDownload(context, activity, adInfo, index, entity, position, downloadIcon, isFree);
                } else {
                    int nextIndex = index + 1;
                    if (nextIndex == adInfoList.size()) {
                        nextIndex = 0;
                    }
                    if (tried + 1 < adInfoList.size()) {
                        tryShowAdAt(adInfoList, context, activity, entity, position, downloadIcon, nextIndex, isFree, tried + 1);
                    }
                }
            } else {
                showGdtAdBeforeDownload(context, activity, adInfo, index, entity, position, downloadIcon, isFree);
            }
        } else if (adInfo.getAd_source_id() == 5) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(103)) {
                    showAdsetAdBeforeDownload(context, activity, adInfo, index, entity, position, downloadIcon, isFree);
                } else {
                    int nextIndex = index + 1;
                    if (nextIndex == adInfoList.size()) {
                        nextIndex = 0;
                    }
                    if (tried + 1 < adInfoList.size()) {
                        tryShowAdAt(adInfoList, context, activity, entity, position, downloadIcon, nextIndex, isFree, tried + 1);
                    }
                }
            } else {
                showAdsetAdBeforeDownload(context, activity, adInfo, index, entity, position, downloadIcon, isFree);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to fill only the space below the anchor. For
        // example, a screen height of 2000, an anchor top of 600 and an anchor height of 100 give
        // a height of 1300.
        if (Build.VERSION.SDK_INT >= 24) {
            // This cast needs the context the content view was inflated with to be an Activity.
            Activity activity = (Activity) getContentView().getContext();
            int visibleHeight = ClickUtils.getScreenHeight(activity);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            setHeight(visibleHeight - location[1] - anchor.getHeight());
        }
        super.showAsDropDown(anchor);
    }
}
