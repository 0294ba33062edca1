/*
 * Shows a full-screen grid of episodes that can be downloaded, marks those already in the local
 * download history, and handles taps on each one. A tap on an item that is not yet downloaded
 * either goes through a reward ad chosen by dispatchAdSource or goes straight to
 * checkDownloadStatus, then requestHomeVideoCollection, then downloadCollection, which starts the
 * download through the view model once a fly animation ends. A tap on an item that is still
 * downloading asks a loopback HTTP server for progress. The reply is stored in downloadInfoJson
 * and handed to DownloadInfoLoader on the handler, which opens a dialog that can cancel the
 * download. The listeners share videoList, clickedPosition and streamId, so sorting and later
 * callbacks see the same list order and the same selected item.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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

import okhttp3.Response;

/**
 * A PopupWindow whose constructor does all the setup. Views, flags and listeners are ready before
 * the caller shows it, and the public methods below are reached from those listeners.
 */
public class TvDownloadPopup extends PopupWindow {

    /**
     * Rows from VideoDownloadDao.queryHistory. They are loaded in the constructor and loaded again
     * on each tap on a downloaded item, so streamId is taken from the current rows.
     */
    public List<VideoDownloadEntity> downloadedHistory = new ArrayList<>();

    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    public TvAndComicDownloadAdapter adapter;
    private TextView sortView, usedView, availableView, openDownloadView;
    private RelativeLayout openCacheLayout;
    private Context context;
    /**
     * Replaced as a whole by each parse in DownloadInfoLoader, never appended to.
     */
    private List<DownloadInfoEntry> downloadInfoList = new ArrayList<>();

    /**
     * Created on the thread that builds the popup, so posted runnables run on that thread's
     * looper.
     */
    public Handler handler = new Handler();

    /**
     * One shared instance, so removeCallbacks can drop a pending run before the next postDelayed.
     */
    private DownloadInfoLoader downloadInfoLoader;

    /**
     * Raw body of the last progress reply. The HTTP callback writes it and DownloadInfoLoader.run
     * reads it later.
     */
    private String downloadInfoJson;
    /**
     * Resource id of the tapped item's history row, or empty when no row matches. It is compared
     * with each entry's getResource and is the value handed to deleteDownloadResource.
     */
    private String streamId = "";
    /**
     * Percent text for the matched resource, reset to empty before every progress scan.
     */
    private String downloadPercent = "";
    private TextView messageView;
    private TextView cancelView;
    private TextView sureView;
    /**
     * Built on the first progress display and reused after that. Its button listeners are set
     * again each time it is shown.
     */
    private Dialog dialog;
    /**
     * Row of the last tapped item. The dialog's confirm button reads it later, so it cancels the
     * row that opened the dialog.
     */
    private int clickedPosition;
    /**
     * Number of recursive steps taken inside one dispatchAdSource run. It stops the search after
     * list-size steps and is reset to zero as the calls return.
     */
    private int dispatchHops;


    /**
     * Passed to the adapter's constructor while still empty. The real rows arrive through
     * setData(videoList, position) at the end of the constructor.
     */
    private List<VideoBean> adapterList = new ArrayList<>();
    /**
     * A new list holding the same VideoBean objects as the caller's list. Reversing it leaves the
     * caller's order alone, but flags set on the beans are seen by both lists.
     */
    private List<VideoBean> videoList = new ArrayList<>();
    /**
     * The caller's list in its original order, used to turn a row into selectedIndex for
     * startDownload.
     */
    private List<VideoBean> sourceVideos;
    /**
     * Index into sourceVideos of the episode being downloaded. It keeps its last value if no match
     * is found.
     */
    int selectedIndex = 0;
    private VideoPlayDetailViewModel viewModel;

    /**
     * Marks download state on the given beans, inflates and wires the views, and sets full-screen
     * window flags. The position argument chooses the checked item and the first row scrolled to.
     */
    public TvDownloadPopup(Activity activity, Context context, List<VideoBean> videos, int position, RecommandVideosEntity videosEntity, VideoPlayDetailViewModel videoPlayDetailViewModel) {
        super(context);
        this.context = context;
        this.viewModel = videoPlayDetailViewModel;
        downloadInfoLoader = new DownloadInfoLoader();
        sourceVideos = videos;
        // History is read once here to seed the flags. The same field is read again when a
        // downloading item is tapped.
        downloadedHistory = VideoDownloadDao.getInstance().queryHistory();
        if (downloadedHistory.size() > 0) {
            for (int i = 0; i < downloadedHistory.size(); i++) {
                // A row counts only if its id equals the show's id; its collection_id is then
                // matched against each bean id. Example: a row with id 42 and collection_id 7, for
                // show 42, sets download on the bean with id 7, and also completeDownload if
                // complete is 1.
                if (downloadedHistory.get(i).getId() == videosEntity.getId()) {
                    for (int j = 0; j < videos.size(); j++) {
                        if (videos.get(j).getId() == downloadedHistory.get(i).getCollection_id()) {
                            videos.get(j).setDownload(true);
                            //当前是否完成下载
                            if (downloadedHistory.get(i).getComplete() == 1) {
                                videos.get(j).setCompleteDownload(true);
                            }
                        }
                    }
                }
            }
        } else {
            // Download flags are cleared only when the history is empty; with any rows present,
            // flags are only ever set here.
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).isDownload()) {
                    videos.get(i).setDownload(false);
                }
            }
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_video_detail_tv_download, null);

        rootLayout = contentView.findViewById(R.id.rl_view);
        recyclerView = contentView.findViewById(R.id.rv_list);
        sortView = contentView.findViewById(R.id.tv_sort);
        usedView = contentView.findViewById(R.id.tv_already_used);
        availableView = contentView.findViewById(R.id.tv_available);
        openDownloadView = contentView.findViewById(R.id.tv_open_download);
        openCacheLayout = contentView.findViewById(R.id.rl_open_cache);

        // Six columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        usedView.setText("已用" + StorageUtils.getUsedStorageSize(context) + "，");
        availableView.setText("可用" + StorageUtils.getAvailableStorageSize(context));

        // Only the bean at index position is checked. A position outside the list leaves every
        // bean unchecked.
        for (int i = 0; i < videos.size(); i++) {
            if (position == i) {
                videos.get(i).setCheck(true);
            } else {
                videos.get(i).setCheck(false);
            }

        }

        videoList.addAll(videos);

        adapter = new TvAndComicDownloadAdapter(context, adapterList);
        recyclerView.setAdapter(adapter);


        // The enabled state of sortView records the current order, and each click flips it and
        // reverses videoList in place. Rows the adapter reports afterwards index the reversed
        // list, so every later lookup by position follows the new order.
        contentView.findViewById(R.id.ll_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortView.isEnabled()) {
                    sortView.setEnabled(false);
                    sortView.setText("正序");
                } else {
                    sortView.setEnabled(true);
                    sortView.setText("倒序");
                }
                // Example: rows [A, B, C] become [C, B, A], so the bean that was at row 0 is now
                // at row 2.
                Collections.reverse(videoList);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        });

        adapter.setOnItemClickListener(new TvAndComicDownloadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Repeated quick taps are dropped before any network check or state change.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("网络不可用，请检查网络");
                    return;
                }
                // Saved before any async work so the cancel dialog can find this row later.
                clickedPosition = position;
                if (!videoList.get(position).isDownload()) {
                    // The ad route is taken only when the user is not ad-free, ad_position_5 has
                    // entries, and no download credits remain. Any other case goes straight to
                    // checkDownloadStatus.
                    if (!AppPreferences.isFreeAd() && AppApplication.adConfig.getAd_position_5() != null && AppApplication.adConfig.getAd_position_5().size() > 0) {
                        if (AppPreferences.getAdMyDownloadNum() <= 0) {
                            List<AdInfoDetailEntry> adInfoList = AppApplication.adConfig.getAd_position_5();
                            // The next source is the one after the index stored under counter key
                            // 24, wrapping to 0. Example: with 3 sources, a stored 1 gives index
                            // 2, and a stored 2 or anything higher gives 0.
                            int value = AdNumShowDao.getInstance().getNum(24);
                            int index;
                            if (value >= adInfoList.size() - 1) {
                                index = 0;
                            } else {
                                index = value + 1;
                            }
                            // Ad reward 1 passes isNewNer false. Every other value is treated as a
                            // new user.
                            if (AppPreferences.getAdReward() == 1) {
                                dispatchAdSource(adInfoList, context, activity, videosEntity, position, textView, index, false);
                            } else {
                                dispatchAdSource(adInfoList, context, activity, videosEntity, position, textView, index, true);
                            }
                        } else {
                            // Remaining credits skip the ad. downloadCollection takes one off once
                            // the collection reply succeeds.
                            checkDownloadStatus(videosEntity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, textView, videosEntity);
                        }

                    } else {
                        checkDownloadStatus(videosEntity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, textView, videosEntity);
                    }
                } else {
                    // A finished download only shows a toast. An unfinished one goes on to the
                    // progress query.
                    if (videoList.get(position).isCompleteDownload()) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("你已经下载完该视频");
                    } else {
                        // The last history row matching this collection sets streamId. If no row
                        // matches, streamId stays empty.
                        downloadedHistory = VideoDownloadDao.getInstance().queryHistory();
                        // Reset first so a stale id from an earlier tap is never used when no row
                        // matches.
                        streamId = "";
                        for (int i1 = 0; i1 < downloadedHistory.size(); i1++) {
                            if (videoList.get(position).getId() == downloadedHistory.get(i1).getCollection_id()) {
                                streamId = downloadedHistory.get(i1).getStreamid();
                            }
                        }
                        // Download progress is asked of the local server on the loopback port held
                        // in AppApplication.port.
                        String url = "http://127.0.0.1:" + AppApplication.port + "/control?msg=download_info";
                        // The reply is handled later on the handler, not inside this click.
                        fetchDownloadInfo(url, context, position);
                    }

                }
            }
        });

        openCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While AppApplication.openCacheDisabled is set, the tap does nothing and the
                // popup stays open.
                if (AppApplication.openCacheDisabled) {
                    return;
                }
                // The popup is dismissed before the view model starts DownloadActivity.
                dismiss();
                videoPlayDetailViewModel.startActivity(DownloadActivity.class);
            }
        });
        contentView.findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on rl_top closes the popup.
                dismiss();
            }
        });

        // Full-screen and focusable, with outside touches enabled, so taps outside the content and
        // the back key reach the window.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_shop_anim);
        Drawable dw = context.getResources().getDrawable(R.color.popupwindow_background);
        setBackgroundDrawable(dw);
        // Rows are handed over only after all listeners are set. The scroll shows the checked
        // item.
        adapter.setData(videoList, position);
        recyclerView.scrollToPosition(position);

    }

    /**
     * Takes one download credit if any are left and marks the row as downloading. It then finds
     * the episode's index in sourceVideos and plays an icon flying from the tapped view to
     * openDownloadView. The real download starts only when the animation reports its end, using
     * the bean returned by the server rather than the list bean.
     */
    public void downloadCollection(final int position, TextView videoView, RecommandVideosEntity recommandVideosEntity, final VideoBean video) {

        // The credit count never drops below zero.
        if (AppPreferences.getAdMyDownloadNum() > 0) {
            AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() - 1);
        }
        adapter.setDownloading(videoList, position);
        // Matching is by collection number. With several matches the last one wins, and with none
        // selectedIndex keeps its old value.
        for (int i = 0; i < sourceVideos.size(); i++) {
            if (videoList.get(position).getCollection() == sourceVideos.get(i).getCollection()) {
                selectedIndex = i;
            }

        }
        FlyToViewAnimator animator = new FlyToViewAnimator(context, rootLayout);
        animator.setStartView(videoView);
        animator.setEndView(openDownloadView);
        animator.setImageResId(R.drawable.ic_video_download_icon);

        animator.fly(new FlyToViewAnimator.FlyEndListener() {
            @Override
            public void onFlyEnd() {
                // The URL stored on the bean is passed through ClickUtils.decryptUrl before use.
                String playUrl = ClickUtils.decryptUrl(video.getVod_url());
                viewModel.startDownload(playUrl, recommandVideosEntity, selectedIndex, video);
            }
        });
    }

    /**
     * Sends vod_id and collection_id to the server. Only an ok reply leads on to
     * requestVideoCollection, passing the bean id as the collection id; a not-ok reply shows the
     * server message, and an error shows a fixed toast.
     */
    public void checkDownloadStatus(int vod_id, int collection_id, int id, int position, TextView videoView, RecommandVideosEntity recommandVideosEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("vod_id", vod_id);
        map.put("collection_id", collection_id);
        // Schedulers are applied first, and then handleException maps failures.
        RepositoryProvider.getAppRepository().getDownloadStatisInfo(map)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> resp) {

                        if (resp.isOk()) {
                            requestVideoCollection(vod_id, id, position, videoView, recommandVideosEntity);
                        } else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("下载失败，请重新下载");
                    }

                });


    }

    /**
     * Sends a GET to the loopback progress URL. On a reply it keeps the body and reposts
     * DownloadInfoLoader 500 ms later, first removing any pending run, so several replies close
     * together lead to one run that reads the latest body. A failure is only logged, and no dialog
     * appears.
     */
    public void fetchDownloadInfo(String url, Context context, int position) {

        me.goldze.mvvmhabit.utils.KLog.e("liming", "下载链接为：" + url);
        HttpUtils.get(url, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    // If reading the body throws, only the stack trace is printed, and
                    // downloadInfoJson keeps its earlier value with no new post.
                    downloadInfoJson = response.body().string();
                    if (handler != null) {
                        handler.removeCallbacks(downloadInfoLoader);
                        handler.postDelayed(downloadInfoLoader, 500);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(IOException e) {
                me.goldze.mvvmhabit.utils.KLog.e("liming", "get失败：" + e.toString());
            }
        });

    }

    /**
     * Asks the loopback server to remove the given resource with type=5. The local history row is
     * removed only in onResponse, so a failed request leaves the row in place.
     */
    public void deleteDownloadResource(final String resource) {
        String controlUrl = "http://127.0.0.1:" + AppApplication.port + "/download_control?resource=" + resource + "&type=5";
        me.goldze.mvvmhabit.utils.KLog.e("liming", "删除链接为：" + controlUrl);
        HttpUtils.get(controlUrl, new HttpUtils.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                me.goldze.mvvmhabit.utils.KLog.e("liming", "成功");
                VideoDownloadDao.getInstance().deleteHistory(resource);
            }

            @Override
            public void onFailure(IOException e) {
                me.goldze.mvvmhabit.utils.KLog.e("liming", "get失败：" + e.toString());
            }
        });
    }

    /**
     * Runs on the handler thread. It parses the stored body only if JsonUtils accepts it for
     * DownloadInfoEntry, and opens the dialog only for a non-empty list, so invalid JSON or an
     * empty array shows nothing.
     */
    class DownloadInfoLoader implements Runnable {
        @Override
        public void run() {
            if (JsonUtils.isValidJson(downloadInfoJson, DownloadInfoEntry.class)) {
                // The parsed list replaces downloadInfoList before the progress scan reads it.
                downloadInfoList = (List) JsonUtils.fromJson(downloadInfoJson, new TypeToken<List<DownloadInfoEntry>>() {
                }.getType());
                if (downloadInfoList.size() > 0) {
                    showDownloadProgress(context, downloadInfoList);
                }
            }


        }
    }

    /**
     * When isNewNer is true and the source has new_user_has_ad 0, no ad is shown and the download
     * check runs at once. Otherwise the popup is dismissed and the chosen index is stored through
     * updateDownloadIndex. A RewardVideoLoader is then handed to AdDownloadPopup in its second
     * slot and to RewardAdHelper with the show id and collection.
     */
    public void showGdtAdThenDownload(final Context context, Activity activity, final AdInfoDetailEntry adInfoBean, final int index, final RecommandVideosEntity videosEntity, final int position, final TextView videoView, boolean isNewNer) {
        if (isNewNer && adInfoBean.getNew_user_has_ad() == 0) {
            checkDownloadStatus(videosEntity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, videoView, videosEntity);
        } else {
            dismiss();
            AdNumShowDao.getInstance().updateDownloadIndex(index);
            RewardVideoLoader rewardVideoLoader = new RewardVideoLoader(context, adInfoBean.getSdk_ad_id());
            AdDownloadPopup adPopupWindow = new AdDownloadPopup(context, null, rewardVideoLoader, null, null);
            RewardAdHelper.showGdtRewardAdWithDialog(rewardVideoLoader, rootLayout, adInfoBean, adPopupWindow, context, videosEntity.getId(), videoList.get(position).getCollection());
        }
    }


    /**
     * Token and cur_time come from the row at position in videoList as it stands when the status
     * reply arrives.
     */
    public void requestVideoCollection(int vod_id, int collectionId, int position, TextView videoView, RecommandVideosEntity videosEntity) {
        String videoToken = videoList.get(position).getVod_token();
        String curTime = videoList.get(position).getCur_time();
        requestHomeVideoCollection(videoToken, curTime, vod_id, collectionId, position, videoView, videosEntity);
    }

    /**
     * Posts the token, time, show id and collection id, with the five remaining fields sent as
     * empty strings. An ok reply with a result leads on to downloadCollection.
     */
    public void requestHomeVideoCollection(String vod_token, String cur_time, int vod_id, int collectionId, int position, TextView videoView, RecommandVideosEntity videosEntity) {

        Map<String, Object> map = new HashMap<>();
        map.put("vod_token", vod_token);
        map.put("cur_time", cur_time);
        map.put("vod_id", vod_id);
        map.put("collection_id", collectionId);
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
                    public void onSuccess(BaseResponse<VideoBean> resp) {

                        // The row is found again by bean id, with the last match winning and
                        // position as the fallback. If the list was reversed while the request was
                        // in flight, the search lands on the item's new row.
                        if (resp.isOk() && resp.getResult() != null) {
                            int rowIndex = position;
                            for (int i = 0; i < videoList.size(); i++) {
                                if (videoList.get(i).getId() == collectionId) {
                                    rowIndex = i;
                                }
                            }
                            downloadCollection(rowIndex, videoView, videosEntity, resp.getResult());
                        } else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showShort(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("下载失败，请重新下载");
                    }

                });
    }


    /**
     * Picks the percent of the entry whose resource equals streamId and shows it in a confirm
     * dialog. The confirm button cancels the row in clickedPosition and asks the server to delete
     * the resource.
     */
    public void showDownloadProgress(Context context, List<DownloadInfoEntry> list) {
        downloadPercent = "";
        for (int i = 0; i < list.size(); i++) {
            // Entries with no resource are skipped. The last entry matching streamId sets the
            // percent. If none matches, downloadPercent stays empty.
            if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(list.get(i).getResource())) {
                // Entries with no resource are skipped before the comparison, and the last match
                // wins.
                if (streamId.equals(list.get(i).getResource())) {
                    downloadPercent = list.get(i).getDownload_percent() + "";
                }
            }

        }
        // The dialog is inflated once; later calls only update its text and listeners.
        if (dialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.pop_layout_download_info_movies, null);
            messageView = dialogView.findViewById(R.id.tv_message);
            cancelView = dialogView.findViewById(R.id.tv_cancel);
            sureView = dialogView.findViewById(R.id.tv_sure);
            dialog = DialogFactory.createDialog(context, dialogView, true);
            dialog.setCanceledOnTouchOutside(false);
        }
        // With no matching entry the message shows 0 percent, not a blank.
        if (me.goldze.mvvmhabit.utils.StringUtils.isEmpty(downloadPercent)) {
            messageView.setText("该视频已下载0%，是否取消下载？");
        } else {
            messageView.setText("该视频已下载" + downloadPercent + "%，是否取消下载？");
        }
        // Listeners are set again on each display, replacing the previous ones.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is cancelled in the adapter whether or not a resource id is known.
                adapter.cancelDownload(videoList, clickedPosition);
                dialog.dismiss();
                // The server delete and history removal happen only when a resource id was found.
                if (!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(streamId)) {
                    deleteDownloadResource(streamId);
                }


            }
        });
        dialog.show();


    }

    /**
     * The ad is skipped in two cases: a new user where the source has new_user_has_ad 0, or any
     * user while getLoadAdShow is not 1, because && binds tighter than ||. Example: isNewNer false
     * and getLoadAdShow 0 still skip the ad. Otherwise the RewardAdLoader goes into
     * AdDownloadPopup's fifth slot, and the Activity is passed to RewardAdHelper.
     */
    public void showAdsetAdThenDownload(final Context context, Activity activity, final AdInfoDetailEntry adInfoBean, final int index, final RecommandVideosEntity videosEntity, final int position, final TextView videoView, boolean isNewNer) {
        if (isNewNer && adInfoBean.getNew_user_has_ad() == 0 || AppPreferences.getLoadAdShow() != 1) {
            checkDownloadStatus(videosEntity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, videoView, videosEntity);
        } else {
            dismiss();
            AdNumShowDao.getInstance().updateDownloadIndex(index);
            RewardAdLoader rewardVideoAdHandler = new RewardAdLoader(activity, adInfoBean.getSdk_ad_id());
            AdDownloadPopup adPopupWindow = new AdDownloadPopup(context, null, null, null, rewardVideoAdHandler);
            RewardAdHelper.showGoogleRewardAdWithDialog(rewardVideoAdHandler, rootLayout, adInfoBean, adPopupWindow, activity, videosEntity.getId(), videoList.get(position).getCollection());
        }

    }

    /**
     * Same skip rule as the RewardVideoLoader path. Here a RewardVideoAd built from the Activity
     * fills AdDownloadPopup's first slot.
     */
    public void showCsjAdThenDownload(final Context context, Activity activity, final AdInfoDetailEntry adInfoBean, final int index, final RecommandVideosEntity videosEntity, final int position, final TextView videoView, boolean isNewNer) {
        if (isNewNer && adInfoBean.getNew_user_has_ad() == 0) {
            checkDownloadStatus(videosEntity.getId(), videoList.get(position).getCollection(), videoList.get(position).getId(), position, videoView, videosEntity);
        } else {
            dismiss();
            AdNumShowDao.getInstance().updateDownloadIndex(index);
            RewardVideoAd rewardVideoAdHandler = new RewardVideoAd(activity, adInfoBean.getSdk_ad_id());
            AdDownloadPopup adPopupWindow = new AdDownloadPopup(context, rewardVideoAdHandler, null, null, null);
            RewardAdHelper.showCsjRewardAdWithDialog(rewardVideoAdHandler, rootLayout, adInfoBean, adPopupWindow, activity, videosEntity.getId(), videoList.get(position).getCollection());
        }


    }


    // Picks the ad source at the given index; sources whose show limit is reached pass on to the next one
    public void dispatchAdSource(List<AdInfoDetailEntry> adInfoList, Context context, Activity activity, RecommandVideosEntity videosEntity, int position, TextView videoView, int index, boolean isNewNer) {
        // The index must lie within the list, which the caller's wrap and the in-method wrap keep
        // true.
        AdInfoDetailEntry adInfo = adInfoList.get(index);
        // Only source ids 1, 2 and 5 have a branch. Any other id falls through, so neither an ad
        // nor a download starts.
        if (adInfo.getAd_source_id() == 1) {
            // A num of zero or less means no show cap, and the ad path is taken at once.
            if (adInfo.getNum() > 0) {
                // The cap is reached when the count stored under key 9 is at least num. The search
                // then moves to the next index, wrapping past the end to 0.
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(9)) {
                    showCsjAdThenDownload(context, activity, adInfo, index, videosEntity, position, videoView, isNewNer);
                } else {
                    index++;
                    if (index == adInfoList.size()) {
                        index = 0;
                    }
                    // Example: with 3 sources and all capped, hops go 0, 1, 2, 3 over four calls,
                    // reaching the starting index again. The fourth call stops recursing, so no ad
                    // and no download start.
                    if (dispatchHops < adInfoList.size()) {
                        dispatchHops++;
                        dispatchAdSource(adInfoList, context, activity, videosEntity, position, videoView, index, isNewNer);
                    }
                    // Cleared as each call returns, so the next tap starts counting from zero.
                    dispatchHops = 0;
                }
            } else {
                showCsjAdThenDownload(context, activity, adInfo, index, videosEntity, position, videoView, isNewNer);
            }
        } else if (adInfo.getAd_source_id() == 2) {
            // Same cap rule, counted under key 10, leading to the RewardVideoLoader path.
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(10)) {
                    showGdtAdThenDownload(context, activity, adInfo, index, videosEntity, position, videoView, isNewNer);
                } else {
                    index++;
                    if (index == adInfoList.size()) {
                        index = 0;
                    }
                    if (dispatchHops < adInfoList.size()) {
                        dispatchHops++;
                        dispatchAdSource(adInfoList, context, activity, videosEntity, position, videoView, index, isNewNer);
                    }
                    dispatchHops = 0;
                }
            } else {
                showGdtAdThenDownload(context, activity, adInfo, index, videosEntity, position, videoView, isNewNer);
            }
        } else if (adInfo.getAd_source_id() == 5) {
            // Same cap rule, counted under key 103, leading to the RewardAdLoader path.
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(103)) {
                    showAdsetAdThenDownload(context, activity, adInfo, index, videosEntity, position, videoView, isNewNer);
                } else {
                    index++;
                    if (index == adInfoList.size()) {
                        index = 0;
                    }
                    if (dispatchHops < adInfoList.size()) {
                        dispatchHops++;
                        dispatchAdSource(adInfoList, context, activity, videosEntity, position, videoView, index, isNewNer);
                    }
                    dispatchHops = 0;
                }
            } else {
                showAdsetAdThenDownload(context, activity, adInfo, index, videosEntity, position, videoView, isNewNer);
            }
        }


    }

    /**
     * On API 24 and above, the height is reset so the popup fills the space from the anchor's
     * bottom to the screen's bottom, plus the navigation bar height. Below 24 the MATCH_PARENT
     * height set in the constructor is kept.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: screen height 2000, anchor bottom 600 and navigation bar 100 give 2000 -
            // 600 + 100 = 1500.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + ClickUtils.getNavigationBarHeight(context);
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
