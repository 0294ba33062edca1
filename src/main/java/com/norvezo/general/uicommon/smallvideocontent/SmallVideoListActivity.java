/*
 * Drives a swipe-through player for the episodes of one video: it requests the episode list
 * through the view model, decrypts each episode URL, restores the last watched episode and moves
 * one shared ExoVideoView into whichever page becomes current. Each page then asks for a fresh
 * play URL, decides whether a rewarded ad comes first, and starts playback. A countdown timer
 * re-requests the URL before it goes stale. When the server asks for verification, a slider page
 * in a WebView or a phone-and-SMS form collects the proof and the request is resent with it.
 * History, watch-time reporting and ad-free windows are handled across pause, stop and resume.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ddgu.mcooing.dky.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.databinding.ActivitySmallVideoListNewBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoDetailVerifyEntry;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.event.BooleanPairEvent;
import com.norvezo.general.event.IntPairEvent;
import com.norvezo.general.event.ReloadEvent;
import com.norvezo.general.event.TitleProgressEvent;
import com.norvezo.general.event.VideoBeanEvent;
import com.norvezo.general.exo.CacheSourceHelper;
import com.norvezo.general.exo.ExoVideoView;
import com.norvezo.general.exo.dkPlayer.player.VideoView;
import com.norvezo.general.player.ViewPagerLayoutManager;
import com.norvezo.general.player.controller.TikTokController;
import com.norvezo.general.player.render.TextureRenderFactory;
import com.norvezo.general.player.util.PlayerUtils;
import com.norvezo.general.uicommon.smallvideocontent.adapter.ShortVideoListAdapter;
import com.norvezo.general.uicommon.smallvideocontent.viewpagerlayoutmanager.PageStateListener;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.JsonUtils;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;
import com.norvezo.general.widgets.dialog.DialogFactory;
import com.norvezo.general.widgets.dialog.EpisodeMenuDialog;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.Response;

public class SmallVideoListActivity extends BaseActivity<ActivitySmallVideoListNewBinding, SmallVideoListNewViewModel> {

    /**
     * A single player instance is reused for every page; it is detached from one page container
     * and added to the next, so its listeners persist across pages.
     */
    private ExoVideoView player;                // 当前播放器
    private int videoId;                        // 视频ID
    private int collection = 0;                 // 当前合集数
    private int videoItemId = 0;                // 当前视频ID
    private List<VideoBean> videoList = new ArrayList<>();           // 视频列表数据
    private List<VideoBean> collectionList = new ArrayList<>();        // 视频列表合集
    private RecommandVideosEntity recommendEntity;  // 完整推荐视频数据
    private int currentPosition;                // 视频列表当前位置
    private int currentEpisode;                 // 当前播放集数
    /**
     * Request type passed back with the play-URL request after verification; taken from the verify
     * event's total field.
     */
    public int sourceType;                      // 验证事件附带的类型
    /**
     * Set when the stream answered 403 or the loading state reported 1; while true, the next URL
     * result reloads the player and the error button asks the view model to retry instead of
     * replaying the old URL.
     */
    public boolean needVerify;                  // 是否需要重新获取播放地址
    /**
     * Tells the verification paths which request to resend: true resends the episode-list request,
     * false resends the play-URL request for the current item.
     */
    public boolean isAutoPlay = true;           // 验证后是否请求视频列表
    private EpisodeMenuDialog episodeMenu;        // 剧集菜单弹窗
    private WebView verifyWebView;              // 验证码WebView
    /**
     * Reset on start and after an ad is watched; the free-window checks and onStop measure elapsed
     * time from it in milliseconds.
     */
    private long lastActiveTime = System.currentTimeMillis();              // 页面开始可见的时间
    private Dialog timeChangeDialog;            // 时间变更对话框
    private boolean firstLoad = true;           // 首次加载标记

    private VideoLookHistoryEntry lookHistory;  // 观看历史记录
    private TikTokController controller;         // 播放控制器
    private RewardAdLoader adLoader = null;      // 广告加载器
    private AdCountdownPopup adDialog = null;    // 倒计时弹窗

    private Handler handler = new Handler();
    private IntervalTimer countdownTimer = null; // 播放地址刷新倒计时定时器
    /**
     * Holds a start timestamp between calls; startCountdown briefly turns it into an elapsed
     * duration before storing a new timestamp.
     */
    private long playStartTime = 0;              // 本次起播时间戳
    /**
     * Milliseconds left before the play URL must be refreshed, derived from the stored reload
     * count in seconds; for example a count of 300 gives 300000.
     */
    private long remainingTime = AppPreferences.getReloadCount() * 1000;
    private IntervalTimer resumeTimer = null;    // 恢复倒计时延迟定时器

    ViewPagerLayoutManager layoutManager;       // 视频切换滑动控制器
    private ShortVideoListAdapter adapter;        // 视频列表适配器
    /**
     * Found as the tag of the RecyclerView's first child whenever a page is chosen.
     */
    private ShortVideoListAdapter.VideoHolder currentHolder; // 当前视频持有者
    /**
     * Updated on every startPlayback so the single state listener, added once, always acts on the
     * holder now showing the player.
     */
    private ShortVideoListAdapter.VideoHolder playbackHolder; // 当前播放的视频持有者
    private boolean stateListenerAdded = false;  // 播放状态监听是否已添加

    // JavaScript 接口
    public class SlideVerifyBridge {
        /**
         * Runs when the slider page's script reports its result; WebView calls such methods on a
         * background thread, so the WebView reload is posted to the UI thread. Valid JSON hides
         * both verify overlays and resends either the list request (isAutoPlay true) or the
         * current item's play-URL request with the session, sig and token from the page; anything
         * else reloads the slider page for another attempt.
         */
        @JavascriptInterface
        public void getSlideVerifyData(String data) {
            if (JsonUtils.isValidJson(data, VideoDetailVerifyEntry.class)) {
                VideoDetailVerifyEntry entity = JsonUtils.fromJson(data, VideoDetailVerifyEntry.class);
                viewModel.showSlideVerify.set(false);
                viewModel.showVerify.set(false);
                if (isAutoPlay) {
                    viewModel.showLoading.set(true);
                    // Ports below 7000 are re-initialised before the list request is sent again.
                    if (AppApplication.port < 7000) {
                        AppApplication.initLocalPort();
                    }
                    viewModel.requestRecommendVideos(videoId, entity.getSession_id(), entity.getSig(), entity.getNc_token(), "", "", isAutoPlay);
                } else {
                    viewModel.requestPlayUrl(videoList.get(currentPosition).getVod_token(), videoList.get(currentPosition).getCur_time(), entity.getSession_id(), entity.getSig(), entity.getNc_token(), "", "", videoId, videoList.get(currentPosition).getId(), sourceType, false);
                }
            } else {
                runOnUiThread(() -> verifyWebView.reload());
            }
        }
    }

    // 初始化列表数据
    private void loadVideoList(RecommandVideosEntity entity) {
        // Rebuilds the playable list from the response; when the collection is null or empty, the
        // list stays cleared and the adapter is not refreshed.
        videoList.clear();

        if (entity.getVod_collection() != null && entity.getVod_collection().size() > 0) {
            collectionList = entity.getVod_collection();
            for (int i = 0; i < collectionList.size(); i++) {
                collectionList.get(i).setView(false);
                collectionList.get(i).setLoadDraw(false);
                // The raw URL is kept in orginal_url before vod_url is overwritten with its
                // decrypted form; history and refresh logic read the raw one back later.
                collectionList.get(i).setOrginal_url(collectionList.get(i).getVod_url());
                String jieMiUrl = ClickUtils.decryptUrl(collectionList.get(i).getVod_url());
                collectionList.get(i).setVod_url(jieMiUrl);
                videoList.add(collectionList.get(i));
            }

            // Position restore and adapter update touch views, so they run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With saved history, the first item whose collection matches the saved one
                    // becomes the current position; for example saved collection 3 in a list of
                    // collections 1, 2, 3 gives position 2. Without a match the position is left
                    // as it was.
                    if (lookHistory != null) {
                        currentEpisode = lookHistory.getCurrent();
                        for (int i = 0; i < videoList.size(); i++) {
                            if (lookHistory.getCollection() == videoList.get(i).getCollection()) {
                                currentPosition = i;
                                break;
                            }
                        }
                    }
                    adapter.setData(videoList);
                    binding.rvVideo.scrollToPosition(currentPosition);
                }
            });
        }
    }

    // 订阅事件监听
    @Override
    public void registerRxBus() {
        // Wires view-model live data and RxBus events to the handlers below; RxBus subscriptions
        // are added through addSubscribe so the base class can dispose them.
        super.registerRxBus();
        
        // 重新请求视频列表
        viewModel.reloadListEvent.observe(this, v -> {
            requestVideoListOnStart(v);
        });

        // 推荐视频数据加载
        viewModel.recommendEvent.observe(this, entity -> {
            onRecommendLoaded(entity);
        });

        // 选集菜单点击
        viewModel.showEpisodeEvent.observe(this, v -> {
            showEpisodeMenu(v);
        });

        // 选集弹窗发送事件
        addSubscribe(RxBus.getDefault().toObservable(IntPairEvent.class).subscribe(event -> {
            onEpisodeSelected(event);
        }));

        // 视频列表请求需要验证
        viewModel.listVerifyEvent.observe(this, event -> {
            handleVerifyPassed(event);
        });

        // 播放地址请求需要验证
        viewModel.playVerifyEvent.observe(this, event -> {
            handleVerifyRequired(event);
        });

        // 播放地址返回事件
        viewModel.playUrlEvent.observe(this, event -> {
            onPlayError(event);
        });

        // 监听加载状态
        viewModel.loadingStateEvent.observe(this, state -> {
            onLoadingStateChanged(state);
        });

        // 网络重试
        addSubscribe(RxBus.getDefault().toObservable(BooleanPairEvent.class).subscribe(event -> {
            onNetworkRecovered(event);
        }));

        // 观看视频广告
        addSubscribe(RxBus.getDefault().toObservable(ReloadEvent.class).subscribe(event -> {
            onAdWatched(event);
        }));
    }

    // 网络状态变化
    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Reacts only while this activity is on top, so a network change seen from another screen
        // does not pop a dialog here.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
            if (currentHolder != null) {
                if (null != player) {
                    player.release();
                }
            }
        }
    }

    // 关闭当前页面
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog finishes every activity, not just this one.
        AppManager.getAppManager().finishAllActivity();
    }

    // 初始化数据
    @Override
    public void initData() {
        super.initData();
        // A missing "id" extra gives 0.
        videoId = getIntent().getIntExtra("id", 0);
        // The shared player and its controller are built once here and moved between pages later.
        GlideImageLoader.loadImage(this, R.drawable.ic_is_loading, binding.ivLoading, true);
        player = new ExoVideoView(this);
        player.setRenderViewFactory(TextureRenderFactory.create());
        controller = new TikTokController(this);
        player.setVideoController(controller);
        CacheSourceHelper.init(this);

        // Only the first history row for this video is used to restore episode and position.
        ArrayList<VideoLookHistoryEntry> historyList = VideoLookHistoryDao.getInstance().queryItemHistory(videoId);
        if (historyList.size() > 0) {
            lookHistory = historyList.get(0);
        }

        // The adapter and layout manager must exist before the list request, because loadVideoList
        // hands data to the adapter when the response arrives.
        initLayoutManager();

        // A load-ad-show value of 2 turns off ad reporting.
        if (AppPreferences.getLoadAdShow() == 2) {
            AdReporter.setAdEnabled(false);
        }

        requestVideoList("", "", "", "", "");

        // 配置了广告时请求广告
        if (AppApplication.adConfig.getAd_position_20() != null && AppApplication.adConfig.getAd_position_20().size() > 0) {
            AdDispatcher.showNextShortVideoInterstitial(this, AppApplication.adConfig.getAd_position_20(), false);
        }
    }

    // 请求视频选集数据
    public void requestVideoList(String sessionId, String sig, String ncToken, String phone, String code) {
        // A port of zero or less means no request can be made, so the loading view is hidden and
        // the error view shown instead.
        if (AppApplication.port > 0) {
            viewModel.requestRecommendVideos(videoId, sessionId, sig, ncToken, phone, code, isAutoPlay);
        } else {
            viewModel.showLoading.set(false);
            viewModel.showError.set(true);
        }
    }

    // 请求当前视频的播放地址
    public void reportPlayProgress(int videoId, int videoItemId, int requestType) {
        // Token and cur_time always come from the item at currentPosition, while the item id and
        // request type come from the caller; type 2 is used for a first load, 4 for timer
        // refreshes and 5 after loading state 2, and onPlayError branches on that type.
        viewModel.requestPlayUrl(videoList.get(currentPosition).getVod_token(), videoList.get(currentPosition).getCur_time(), "", "", "", "", "", videoId, videoItemId, requestType, needVerify);
    }

    // 视频列表请求需要验证
    private void handleVerifyPassed(TitleProgressEvent event) {
        // Verification for the list request; index 1 opens the slider page at the given URL and
        // index 2 the phone form.
        isAutoPlay = true;
        sourceType = 0;
        if (event.index == 1) {
            showVerifyPage(event.text);
        } else if (event.index == 2) {
            showPhoneVerifyInput();
        }
    }

    // 播放地址请求需要验证
    private void handleVerifyRequired(TitleProgressEvent event) {
        // Verification for the play-URL request; the event's total is saved as the type to resend
        // after verification succeeds.
        isAutoPlay = false;
        sourceType = event.total;
        if (event.index == 1) {
            showVerifyPage(event.text);
        } else if (event.index == 2) {
            showPhoneVerifyInput();
        }
    }

    // 列表初始化完成后开始播放，带历史进度
    private void startPlayWithVerify(int position) {
        // Assumes the pager shows one page, so child 0 is the current page; the player is released
        // and detached before being added at index 0 of the new container, under the page's
        // overlay views.
        currentHolder = (ShortVideoListAdapter.VideoHolder) binding.rvVideo.getChildAt(0).getTag();

        player.release();
        player.setCacheEnabled(false);
        PlayerUtils.removeFromParent(player);
        collection = videoList.get(position).getCollection();
        videoItemId = videoList.get(position).getId();
        controller.addControlComponent(currentHolder.tikTokView, true);
        currentHolder.playerContainer.addView(player, 0);

        // Only this path seeks to the saved position, which is why it runs for the first page
        // after loading.
        if (lookHistory != null && lookHistory.getContentPosition() > 0) {
            player.setCurPosition(lookHistory.getContentPosition());
        }

        // Any refresh timer from the previous page is dropped; a new one starts when the next URL
        // result arrives.
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }

        currentEpisode = position;

        if (firstLoad) {
            firstLoad = false;
            // On the first load only, a local clock more than 30 seconds away from server time
            // shows the time dialog first; for example local 1000 s and server 1040 s differ by
            // 40. Both dialog buttons then send the same request.
            if (Math.abs(System.currentTimeMillis() / 1000 - recommendEntity.getServer_time()) > 30) {
                showTimeChangeDialog();
            } else {
                reportPlayProgress(videoId, videoItemId, 2);
            }
        } else {
            reportPlayProgress(videoId, videoItemId, 2);
        }
    }

    // 切换播放位置
    private void switchPlayPosition(int position) {
        // Same steps as startPlayWithVerify but without seeking to saved history, used when the
        // user swipes to another page.
        currentHolder = (ShortVideoListAdapter.VideoHolder) binding.rvVideo.getChildAt(0).getTag();
        player.release();
        player.setCacheEnabled(false);
        PlayerUtils.removeFromParent(player);
        collection = videoList.get(position).getCollection();
        videoItemId = videoList.get(position).getId();
        controller.addControlComponent(currentHolder.tikTokView, true);
        currentHolder.playerContainer.addView(player, 0);

        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }

        currentEpisode = position;

        if (firstLoad) {
            firstLoad = false;
            if (Math.abs(System.currentTimeMillis() / 1000 - recommendEntity.getServer_time()) > 30) {
                showTimeChangeDialog();
            } else {
                reportPlayProgress(videoId, videoItemId, 2);
            }
        } else {
            reportPlayProgress(videoId, videoItemId, 2);
        }
    }

    // 依次尝试广告源，只处理广告源5
    public void tryNextAdSource(boolean flag, List<AdInfoDetailEntry> adList, Activity activity, ExoVideoView player, int number, int adNum, Handler mHandler, ShortVideoListAdapter.VideoHolder holder, int showIndex) {
        // The entry is read from ad position 10 at showIndex; the caller passes that same list as
        // adList, so the index range matches.
        AdInfoDetailEntry adInfo = AppApplication.adConfig.getAd_position_10().get(showIndex);

        // Only source 5 entries can show an ad here; any other source plays at once.
        if (adInfo.getAd_source_id() == 5) {
            // A num of zero or less means no cap; a positive num is the cap compared with the
            // shown count stored under 102.
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(102)) {
                    showAdOrPlay(flag, adInfo, activity, player, number, adNum, mHandler, holder, showIndex);
                } else if (allSourceFiveAtLimit(adList)) {
                    startPlayback(holder, currentPosition);
                } else {
                    // Otherwise the search moves to the next entry, wrapping to 0 after the last.
                    // For example with caps 3 and 10 and a shown count of 5, index 0 is at its
                    // cap, index 1 is not, so index 1 shows the ad.
                    int next = showIndex + 1;
                    tryNextAdSource(flag, adList, activity, player, number, adNum, mHandler, holder, next == adList.size() ? 0 : next);
                }
            } else {
                showAdOrPlay(flag, adInfo, activity, player, number, adNum, mHandler, holder, showIndex);
            }
        } else {
            startPlayback(holder, currentPosition);
        }
    }

    // 所有广告均为广告源5且已达展示上限
    private boolean allSourceFiveAtLimit(List<AdInfoDetailEntry> adList) {
        // Returns false as soon as one entry can still show or is not source 5; an empty list
        // returns true.
        for (AdInfoDetailEntry entry : adList) {
            if (entry.getAd_source_id() != 5 || entry.getNum() <= 0 || entry.getNum() > AdNumShowDao.getInstance().getNum(102)) {
                return false;
            }
        }
        return true;
    }

    // 初始化视频列表布局
    public void initLayoutManager() {
        adapter = new ShortVideoListAdapter(this, videoList);
        layoutManager = new ViewPagerLayoutManager(this, 1, false);
        binding.rvVideo.setLayoutManager(layoutManager);
        binding.rvVideo.setAdapter(adapter);
        
        // Page callbacks drive playback: the first page after layout, each newly selected page,
        // and release of the page that holds the player.
        layoutManager.setPageListener(new PageStateListener() {
            @Override
            public void onInitComplete() {
                KLog.e("devlog", "onInitComplete");
                // Items flagged isView are never given the player.
                if (videoList.get(currentPosition).isView()) {
                    return;
                }
                startPlayWithVerify(currentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the current page stops the player; releasing other pages leaves
                // it alone.
                if (currentPosition == position && player != null) {
                    player.release();
                    PlayerUtils.removeFromParent(player);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Repeated selection of the same page is ignored so playback is not restarted.
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                if (!videoList.get(position).isView()) {
                    switchPlayPosition(position);
                }
            }
        });
    }

    // 展示验证页面
    public void showVerifyPage(String url) {
        // Later verifications reload the existing page rather than loading the newly given URL.
        if (verifyWebView != null) {
            verifyWebView.reload();
            return;
        }

        verifyWebView = findViewById(R.id.wb_verify);
        verifyWebView.getSettings().setUseWideViewPort(true);
        verifyWebView.getSettings().setLoadWithOverviewMode(true);
        verifyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        verifyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        verifyWebView.getSettings().setJavaScriptEnabled(true);
        // The page's script calls getSlideVerifyData through the name "SlideVerifyJsInterface", so
        // that name must match the page.
        verifyWebView.addJavascriptInterface(new SlideVerifyBridge(), "SlideVerifyJsInterface");
        verifyWebView.loadUrl(url);

        verifyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; it is not shown again by this code.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_small_video_list_new;
    }

    @Override
    public SmallVideoListNewViewModel initViewModel() {
        return new SmallVideoListNewViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    private void onCountdownTick(long millisUntilFinished) {
        // The timer is one-shot in effect: its first tick disposes it, restores the full reload
        // time and asks for a fresh URL with type 4, whose result starts the next countdown.
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }

        remainingTime = AppPreferences.getReloadCount() * 1000;
        reportPlayProgress(videoId, videoItemId, 4);
    }

    public void saveWatchHistory() {
        // Saves only when something has played and the list and response are present.
        if (player != null && player.getCurrentPosition() > 0 && recommendEntity != null && videoList.size() > 0) {
            VideoLookHistoryEntry historyEntity = new VideoLookHistoryEntry();
            historyEntity.setId(recommendEntity.getId());
            historyEntity.setName(recommendEntity.getVod_name() + " " + videoList.get(currentPosition).getTitle());
            historyEntity.setCoverUrl(recommendEntity.getVod_pic());
            // The raw, not decrypted, URL of the episode is stored as the description.
            historyEntity.setVideoDesc(videoList.get(currentPosition).getOrginal_url());
            historyEntity.setVideoType(recommendEntity.getType_pid());
            historyEntity.setCollection(videoList.get(currentPosition).getCollection());
            historyEntity.setUpdateTime(System.currentTimeMillis());
            historyEntity.setCurrent(currentEpisode);

            // A non-positive duration stores zero for both position and duration, so resume starts
            // from the beginning.
            if (player.getDuration() <= 0) {
                historyEntity.setContentPosition(0);
                historyEntity.setDuration(0);
            } else {
                historyEntity.setContentPosition(player.getCurrentPosition());
                historyEntity.setDuration(player.getDuration());
            }
            historyEntity.setVideo_is_selected(recommendEntity.getIs_selected());
            VideoLookHistoryDao.getInstance().insertHistory(historyEntity);
        }
    }

    public void checkAdThenPlay(boolean isFallback, Activity activity, ExoVideoView player, int number, int adNum, Handler mHandler, ShortVideoListAdapter.VideoHolder holder) {
        // Without ad position 10 entries the video plays directly.
        if (AppApplication.adConfig.getAd_position_10() != null && AppApplication.adConfig.getAd_position_10().size() > 0) {
            List<AdInfoDetailEntry> adEntries = AppApplication.adConfig.getAd_position_10();
            // The stored value under 23 is the last ad index used; the next one is tried, wrapping
            // to 0 at or past the last. For example with 3 entries, stored 2 gives 0 and stored 0
            // gives 1. The fallback flag does not change the index.
            int showIndex = AdNumShowDao.getInstance().getNum(23);

            if (showIndex >= adEntries.size() - 1) {
                if (isFallback) {
                    tryNextAdSource(isFallback, adEntries, activity, player, number, adNum, mHandler, holder, 0);
                } else {
                    tryNextAdSource(isFallback, adEntries, activity, player, number, adNum, mHandler, holder, 0);
                }
            } else {
                if (isFallback) {
                    tryNextAdSource(isFallback, adEntries, activity, player, number, adNum, mHandler, holder, showIndex + 1);
                } else {
                    tryNextAdSource(isFallback, adEntries, activity, player, number, adNum, mHandler, holder, showIndex + 1);
                }
            }
        } else {
            startPlayback(holder, currentPosition);
        }
    }

    // 决策播放流程
    public void decidePlayFlow(ShortVideoListAdapter.VideoHolder holder, int position) {
        ClickUtils.isFastClick();
        // Ads are considered only when the user is not ad-free and the played count is under the
        // maximum; otherwise playback starts directly.
        if (!AppPreferences.isFreeAd() && AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {
            // The key joins video id and collection as text, for example 12 and 3 give "123"; a
            // stored key means an ad was already watched for this episode.
            if (VideoAdLookDao.getInstance().isExist("" + videoId + collection)) {
                // A today-view-ad value of 0 plays directly for an episode already watched with an
                // ad.
                if (AppPreferences.getTodayViewAd() == 0) {
                    startPlayback(holder, position);
                } else {
                    if (AppPreferences.getAdReward() == 1) {
                        playAfterFreeWindow();
                    } else {
                        playWithAdOrRetry();
                    }
                }
            } else {
                // Items flagged as ads take the ad flow; the rest use the free-window checks,
                // picked by the reward setting.
                if (videoList.get(position).getIs_ad() == 1) {
                    playWithAdFlow();
                } else {
                    if (AppPreferences.getAdReward() == 1) {
                        playAfterFreeWindow();
                    } else {
                        playWithAdOrRetry();
                    }
                }
            }
        } else {
            startPlayback(holder, position);
        }
    }

    // 开始播放
    public void startPlayback(ShortVideoListAdapter.VideoHolder holder, int position) {
        // Loads the current URL of the given position and starts; the listeners set below read
        // currentPosition at click time, which can differ from the position passed here.
        player.setUrl(videoList.get(position).getVod_url());
        player.start();

        holder.tikTokView.errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tikTokView.loadingView.setVisibility(View.VISIBLE);
                holder.tikTokView.errorLayout.setVisibility(View.GONE);

                // With needVerify and a network, the view model retries the URL request; otherwise
                // the player replays with the item's current URL when one is set.
                if (needVerify) {
                    if (NetworkUtil.isNetworkAvailable(SmallVideoListActivity.this)) {
                        viewModel.retryPlayUrl();
                    } else {
                        if (!StringUtils.isEmpty(videoList.get(currentPosition).getVod_url())) {
                            player.setUrl(videoList.get(currentPosition).getVod_url());
                        }
                        player.replay(false);
                    }
                } else {
                    if (!StringUtils.isEmpty(videoList.get(currentPosition).getVod_url())) {
                        player.setUrl(videoList.get(currentPosition).getVod_url());
                    }
                    player.replay(false);
                }
            }
        });

        holder.tikTokView.restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrentLink();
            }
        });

        playbackHolder = holder;
        // The state listener is attached only once because the same player is reused for every
        // page.
        if (stateListenerAdded) {
            return;
        }
        stateListenerAdded = true;
        player.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayError(ExoPlaybackException error) {
                playbackHolder.tikTokView.loadingView.setVisibility(View.GONE);
                if (NetworkUtil.isNetworkAvailable(SmallVideoListActivity.this)) {
                    // While online, the resume point skips 5 seconds ahead if more than 10 seconds
                    // remain, else goes back to 0. For example duration 60000 and position 45000
                    // gives 50000; position 52000 gives 0.
                    if (player.getVideoDuration() > (player.getCurPosition() + 10000)) {
                        player.setCurPosition(player.getCurPosition() + 5000);
                    } else {
                        player.setCurPosition(0);
                    }

                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        String message = error.getSourceException().getMessage();
                        // A source error whose message contains 403 marks the URL as needing a new
                        // request and drops the refresh timer; the error button then asks for a
                        // new URL.
                        if (message != null && message.contains("403")) {
                            needVerify = true;
                            if (countdownTimer != null) {
                                countdownTimer.dispose();
                                countdownTimer = null;
                            }
                        } else {
                            needVerify = false;
                        }
                        // The play position is reported in whole seconds.
                        viewModel.reportPlayError(3, "", error.getMessage(), videoId, collection, "" + player.getCurrentPosition() / 1000);
                    } else {
                        needVerify = false;
                    }
                } else {
                    needVerify = false;
                }
            }

            @Override
            public void onPlayStateChanged(int state) {
                // 5：播放完成，自动切到下一个
                if (state == 5) {
                    // On the last episode completion replays it; otherwise the pager scrolls to
                    // the next page, whose selection starts the next episode.
                    if (currentPosition >= videoList.size() - 1) {
                        player.replay(true);
                    } else {
                        layoutManager.smoothScrollToPosition(binding.rvVideo, null, currentPosition + 1);
                    }
                }
            }
        });
    }

    // ==================== 广告播放流程 ====================

    // 广告播放流程
    public void playWithAdFlow() {
        // A reward setting of 1 passes isFallback false, so showAdOrPlay skips the new-user check.
        if (AppPreferences.getAdReward() == 1) {
            checkAdThenPlay(false, this, player, videoId, collection, handler, currentHolder);
        } else {
            checkAdThenPlay(true, this, player, videoId, collection, handler, currentHolder);
        }
    }

    // 免广告时间内直接播放，否则走广告流程
    public void playAfterFreeWindow() {
        // A first-enter-day value of 0 always goes to the ad check.
        if (AppPreferences.getFirstEnterDay() == 0) {
            checkAdThenPlay(false, this, player, videoId, collection, handler, currentHolder);
        } else {
            // Plays without an ad while time since the last active mark plus the stored ad look
            // time is under twice the ad view time; for example 50000 plus 30000 against 2 × 60000
            // gives 80000 < 120000, so it plays.
            if (System.currentTimeMillis() - lastActiveTime + AppPreferences.getAdLookTime() < AppPreferences.getAdViewTime() * 2) {
                startPlayback(currentHolder, currentPosition);
            } else {
                checkAdThenPlay(false, this, player, videoId, collection, handler, currentHolder);
            }
        }
    }

    // 免广告时间内直接播放，否则走广告流程
    public void playWithAdOrRetry() {
        // Same window rule as playAfterFreeWindow, but ads are checked with isFallback true.
        if (AppPreferences.getFirstEnterDay() == 0) {
            checkAdThenPlay(true, this, player, videoId, collection, handler, currentHolder);
        } else {
            if (System.currentTimeMillis() - lastActiveTime + AppPreferences.getAdLookTime() < AppPreferences.getAdViewTime() * 2) {
                startPlayback(currentHolder, currentPosition);
            } else {
                checkAdThenPlay(true, this, player, videoId, collection, handler, currentHolder);
            }
        }
    }

    // 显示广告或直接播放
    public void showAdOrPlay(boolean isFallback, AdInfoDetailEntry adInfo, Activity activity, ExoVideoView player, int number, int adNum, Handler mHandler, ShortVideoListAdapter.VideoHolder holder, int showIndex) {
        // Reads as (isFallback and new_user_has_ad not 1) or load-ad-show not 1; either part plays
        // without an ad.
        if (isFallback && adInfo.getNew_user_has_ad() != 1 || AppPreferences.getLoadAdShow() != 1) {
            startPlayback(holder, currentPosition);
        } else {
            // The popup and loader are kept in fields so onDestroy can dismiss and release them.
            adDialog = new AdCountdownPopup(activity);
            adLoader = new RewardAdLoader(this, adInfo.getSdk_ad_id());
            RewardAdHelper.playShortVideoReward(adLoader, adInfo, activity, player, number, adNum, mHandler, holder, adDialog, showIndex);
        }
    }

    // ==================== 广告播放流程结束 ====================

    // 显示时间校正对话框
    public void showTimeChangeDialog() {
        // Non-cancelable dialog; both buttons dismiss it and send the same first play-URL request.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_change, null);
        TextView btnSure = dialogView.findViewById(R.id.tv_time_sure);
        TextView btnCancel = dialogView.findViewById(R.id.tv_time_cancel);
        timeChangeDialog = DialogFactory.createDialog(this, dialogView, false);
        timeChangeDialog.setCanceledOnTouchOutside(false);
        timeChangeDialog.setCancelable(false);
        timeChangeDialog.show();

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeChangeDialog.dismiss();
                reportPlayProgress(videoId, videoItemId, 2);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeChangeDialog.dismiss();
                reportPlayProgress(videoId, videoItemId, 2);
            }
        });
    }

    // 展示选集菜单
    private void showEpisodeMenu(Void event) {
        // Only playable items go into the menu, each tagged with its index in videoList so a
        // selection can scroll back to the right page.
        List<VideoBean> dataList = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            if (!videoList.get(i).isView()) {
                videoList.get(i).setAdPosition(i);
                dataList.add(videoList.get(i));
            }
        }

        episodeMenu = new EpisodeMenuDialog(this, dataList, currentEpisode, recommendEntity);
        episodeMenu.showAsDropDown(binding.episodeAnchor);
    }

    // 删除当前链接
    public void deleteCurrentLink() {
        // Appends "&type=10" to the current URL as a query part and restarts the app whether the
        // request succeeds or fails.
        if (videoList.size() > 0) {
            String deleteUrl = videoList.get(currentPosition).getVod_url() + "&type=10";
            KLog.e("devlog", "删除链接为：" + deleteUrl);
            HttpUtils.get(deleteUrl, new HttpUtils.HttpCallback() {
                @Override
                public void onResponse(Response response) {
                    KLog.e("devlog", "删除成功");
                    ClickUtils.restartApp(SmallVideoListActivity.this);
                }

                @Override
                public void onFailure(IOException e) {
                    ClickUtils.restartApp(SmallVideoListActivity.this);
                }
            });
        }
    }

    // 选集弹窗选中回调
    private void onEpisodeSelected(IntPairEvent event) throws Exception {
        // Ignored until the list response has arrived; scrolling triggers page selection, which
        // starts the chosen episode.
        if (recommendEntity != null) {
            currentPosition = event.first;
            currentEpisode = event.second;
            binding.rvVideo.scrollToPosition(currentPosition);
        }
    }

    // 请求视频列表
    private void requestVideoListOnStart(Void event) {
        requestVideoList("", "", "", "", "");
    }

    // 观看视频广告后记录
    private void onAdWatched(ReloadEvent event) throws Exception {
        // Watching an ad opens a new free window and marks this video and collection as ad-watched
        // for decidePlayFlow.
        lastActiveTime = System.currentTimeMillis();
        VideoAdLookDao.getInstance().insertVideoAd("" + videoId + collection);
    }

    // 显示手机号输入界面
    private void showPhoneVerifyInput() {
        // Resets the form; the text watcher is attached to the code field only, and enables submit
        // when both phone and code are non-empty.
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.common_text_blue));
        viewModel.phoneText.set("");
        viewModel.codeText.set("");
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel.phoneText.get().length() > 0 && viewModel.codeText.get().length() > 0) {
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_submit_click));
                } else {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_submit_no_click));
                }
            }
        });

        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!ClickUtils.isPhoneNumber(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号格式不对");
                    return;
                }
                // The get-code button stays disabled after a valid request; submit checks that
                // state to know a code was sent.
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
                viewModel.sendVerifyCode(SmallVideoListActivity.this, binding.etPhone.getText().toString().trim(), binding.tvGetCode);
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!ClickUtils.isPhoneNumber(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号格式不对");
                    return;
                }
                if (StringUtils.isEmpty(binding.etCode.getText().toString().trim())) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                // Submit resends nothing until a code has been requested, then resends the list or
                // play-URL request with phone and code, as the slider bridge does.
                if (!binding.tvGetCode.isEnabled()) {
                    if (isAutoPlay) {
                        if (AppApplication.port < 7000) {
                            AppApplication.initLocalPort();
                        }
                        viewModel.requestRecommendVideos(videoId, "", "", "", binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), isAutoPlay);
                    } else {
                        viewModel.requestPlayUrl(videoList.get(currentPosition).getVod_token(), videoList.get(currentPosition).getCur_time(), "", "", "", binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), videoId, videoList.get(currentPosition).getId(), sourceType, false);
                    }
                }
            }
        });
    }

    // ------- 数据请求方法 ----------

    private void onRecommendLoaded(RecommandVideosEntity entity) {
        // The response is kept because position restore, history, the clock check and the episode
        // menu read it later.
        recommendEntity = entity;
        loadVideoList(recommendEntity);
    }

    private void onPlayError(VideoBeanEvent event) {
        // A result with no bean shows the error layout; its retry sends the same request type
        // again and its restart button deletes the link.
        if (event.bean == null) {
            if (currentHolder != null) {
                currentHolder.tikTokView.errorLayout.setVisibility(View.VISIBLE);
                currentHolder.tikTokView.loadingView.setVisibility(View.GONE);

                findViewById(R.id.exo_player_error_btn_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentHolder.tikTokView.errorLayout.setVisibility(View.GONE);
                        currentHolder.tikTokView.loadingView.setVisibility(View.VISIBLE);
                        reportPlayProgress(videoId, videoItemId, event.index);
                    }
                });

                findViewById(R.id.exo_player_restart_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCurrentLink();
                    }
                });
                return;
            }
        }

        // Types 4 and 5 are refreshes of a page already playing: the item gets the new URL plus
        // its ck suffix, and the player is only reloaded when needVerify is set.
        if (event.index == 4 || event.index == 5) {
            if (!videoList.get(currentPosition).isView()) {
                videoList.get(currentPosition).setVod_url(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
                videoList.get(currentPosition).setCk(event.bean.getCk());
                videoList.get(currentPosition).setOrginal_url(event.bean.getVod_url());
            }

            if (player != null && needVerify) {
                needVerify = false;
                player.setUrl(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
                player.replay(false);
            }

            if (countdownTimer != null) {
                countdownTimer.dispose();
                countdownTimer = null;
            }

            // The countdown restarts from the full reload time; with playStartTime set to now,
            // startCountdown sees about zero elapsed.
            remainingTime = AppPreferences.getReloadCount() * 1000;
            playStartTime = System.currentTimeMillis();
            startCountdown();
        } else {
            // A first result stores the URL, then decides between ad and direct playback before
            // starting the refresh countdown.
            videoList.get(currentPosition).setVod_url(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
            videoList.get(currentPosition).setCk(event.bean.getCk());
            videoList.get(currentPosition).setOrginal_url(event.bean.getVod_url());
            decidePlayFlow(currentHolder, currentPosition);

            if (countdownTimer != null) {
                countdownTimer.dispose();
                countdownTimer = null;
            }

            remainingTime = AppPreferences.getReloadCount() * 1000;
            playStartTime = System.currentTimeMillis();
            startCountdown();
        }
    }

    private void onLoadingStateChanged(Integer event) {
        // State 1 marks the URL as needing a new request and shows loading; state 2 asks for a
        // refresh with type 5.
        if (event == 1) {
            needVerify = true;
            if (currentHolder != null) {
                currentHolder.tikTokView.loadingView.setVisibility(View.VISIBLE);
                currentHolder.tikTokView.errorLayout.setVisibility(View.GONE);
            }
        } else if (event == 2) {
            reportPlayProgress(videoId, videoItemId, 5);
        }
    }

    private void onNetworkRecovered(BooleanPairEvent event) throws Exception {
        // Acts only while the ad layout is visible: it is hidden, the player layout is shown again
        // and playback restarts on the current page.
        if (currentHolder != null && currentHolder.binding.adLayout.getVisibility() == View.VISIBLE) {
            currentHolder.binding.adLayout.setVisibility(View.GONE);
            currentHolder.tikTokView.loadingView.setVisibility(View.VISIBLE);
            currentHolder.binding.playerLayout.setVisibility(View.VISIBLE);
            if (player != null && currentHolder != null) {
                startPlayback(currentHolder, currentPosition);
            }
        }
    }

    // ------- 生命周期方法

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO0O0(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, dialogs, WebView, timers, handler callbacks and the ad loader; the
        // lists are also cleared so late callbacks find them null.
        if (player != null) {
            player.release();
            player = null;
        }

        if (episodeMenu != null) {
            episodeMenu = null;
        }

        if (adapter != null) {
            adapter = null;
        }

        if (videoList != null) {
            videoList = null;
        }

        if (collectionList != null) {
            collectionList = null;
        }

        if (timeChangeDialog != null) {
            timeChangeDialog.dismiss();
            timeChangeDialog = null;
        }

        if (verifyWebView != null) {
            // The WebView's clients and JavaScript are switched off before destroy so the page
            // cannot call back into the activity.
            verifyWebView.setWebChromeClient(null);
            verifyWebView.setWebViewClient(null);
            verifyWebView.getSettings().setJavaScriptEnabled(false);
            verifyWebView.destroy();
            verifyWebView = null;
        }

        if (resumeTimer != null) {
            resumeTimer.dispose();
            resumeTimer = null;
        }

        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }

        if (adLoader != null) {
            adLoader.release();
            adLoader = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // History is saved before pause so the current position is still the live one.
        saveWatchHistory();

        if (player != null) {
            player.pause();
        }

        // Timers are stopped only after the list has loaded; remainingTime keeps its last value
        // for the resume.
        if (recommendEntity != null) {
            if (countdownTimer != null) {
                countdownTimer.dispose();
                countdownTimer = null;
            }

            if (resumeTimer != null) {
                resumeTimer.dispose();
                resumeTimer = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After the list has loaded and no countdown is running, the countdown restarts 1.5
        // seconds after resume, with the first tick disposing the delay timer.
        if (recommendEntity != null) {
            if (countdownTimer == null) {
                if (resumeTimer == null) {
                    resumeTimer = new IntervalTimer();
                    resumeTimer.startTicker(1500, new IntervalTimer.TickListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            resumeTimer.dispose();
                            resumeTimer = null;
                            startCountdown();
                        }
                    });
                }
            }
        }

        if (player != null) {
            player.resume();
        }
    }

    // 启动倒计时计时器
    public void startCountdown() {
        // Reuses an existing timer object or creates one.
        if (countdownTimer == null) {
            countdownTimer = new IntervalTimer();
        }

        // Turns the stored start timestamp into elapsed milliseconds and takes it from what was
        // left. For example 300000 left and started 100000 ms ago leaves 200000, scheduled as the
        // next tick; time spent paused also counts as elapsed.
        playStartTime = System.currentTimeMillis() - playStartTime;
        remainingTime = remainingTime - playStartTime;

        KLog.e("devlog", "剩余时间：" + remainingTime + "--" + playStartTime);

        // With 5000 ms or less left, the URL is refreshed at once instead of starting a short
        // countdown.
        if (remainingTime > 5000L) {
            playStartTime = System.currentTimeMillis();
            countdownTimer.startTicker(remainingTime, millisUntilFinished -> onCountdownTick(millisUntilFinished));
        } else {
            if (countdownTimer != null) {
                countdownTimer.dispose();
                countdownTimer = null;
            }

            remainingTime = AppPreferences.getReloadCount() * 1000;
            reportPlayProgress(videoId, videoItemId, 4);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks the start of visible time for onStop and the free-window checks.
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Visits shorter than 10 seconds are neither added to the ad look time nor reported.
        if (System.currentTimeMillis() - lastActiveTime < 10000) {
            return;
        }

        // The visible time is added in milliseconds to the stored ad look time used by the
        // free-window checks.
        AppPreferences.setAdLookTime(System.currentTimeMillis() - lastActiveTime + AppPreferences.getAdLookTime());

        if (player != null && player.getCurrentPosition() > 0) {
            // Played position, visible time and duration are reported in whole seconds; for
            // example 25400 ms visible gives 25.
            int playedSec = (int) (player.getCurrentPosition() / 1000);
            int stoppedSec = (int) ((System.currentTimeMillis() - lastActiveTime) / 1000);
            int totalSec = (int) (player.getDuration() / 1000);
            viewModel.reportWatchTime(videoId, collection, playedSec, stoppedSec, totalSec);
        }
    }
}
