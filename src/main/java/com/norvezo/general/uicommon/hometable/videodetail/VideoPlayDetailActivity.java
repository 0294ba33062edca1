/*
 * Shows one video's details and plays its episodes. initData reads the video id and an optional
 * episode position from the intent, restores watch history and skip settings from the local DAOs,
 * and requests play info. registerRxBus then routes view-model LiveData and RxBus events to
 * handlers such as bindVideo, onVideoBeanEvent and onJumpM3U8PositionEvent. For each episode,
 * buildPlayList fills m3u8Entries with type 1, 3 and 2 lines, and viewModel.statePosition selects
 * one of them, which playCurrentVideo and the error paths read. The gating methods check
 * AppPreferences and the ad-look DAO before playback, either playing at once or routing through
 * rotating ad slots whose search is bounded by the shared adHops counter. Two IntervalTimer fields
 * run alongside: adTimer checks for a mid-roll ad every three minutes, and adTimer2 counts down
 * adLimitMillis; casting keeps its device and controller in MainActivity's static fields.
 */
package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.cast.dlna.dmc.control.o0OoOo0;
import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.data.local.VideoShareDao;
import com.norvezo.general.data.local.VideoSkipDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.databinding.DialogAderrorCodeBinding;
import com.norvezo.general.databinding.DialogClingOpenFloatBinding;
import com.norvezo.general.databinding.PopLayoutVideoCommentItemBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.BarrageListEntry;
import com.norvezo.general.entity.ExtraListEntry;
import com.norvezo.general.entity.HeaderJsonEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoDetailVerifyEntry;
import com.norvezo.general.entity.VideoShareDataEntry;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.entity.table.VideoSkipEntry;
import com.norvezo.general.event.BooleanEvent;
import com.norvezo.general.event.BooleanPairEvent;
import com.norvezo.general.event.CastStartEvent;
import com.norvezo.general.event.ChildCommentEvent;
import com.norvezo.general.event.CollectEvent;
import com.norvezo.general.event.CommentEvent;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.event.IndexEvent;
import com.norvezo.general.event.LoginEvent;
import com.norvezo.general.event.LogoutEvent;
import com.norvezo.general.event.NameEvent;
import com.norvezo.general.event.PositionEvent;
import com.norvezo.general.event.ReloadEvent;
import com.norvezo.general.event.ResumeEvent;
import com.norvezo.general.event.SeekEvent;
import com.norvezo.general.event.TitleProgressEvent;
import com.norvezo.general.event.ValueEvent;
import com.norvezo.general.event.VideoBeanEvent;
import com.norvezo.general.event.VideoDetailEvent;
import com.norvezo.general.event.VideoSkipEvent;
import com.norvezo.general.event.VideoUrlEvent;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;
import com.norvezo.general.uicommon.login.LoginActivity;
import com.norvezo.general.uicommon.mine.upload.UploadVideoActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.AppUtils;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.CommentTracker;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.JsonUtils;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.TimeUtils;
import com.norvezo.general.util.adcsj.AdEventListener;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.NativeAdListener;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.util.adset.InterstitialAdLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.util.floatUtil.FloatPermissionChecker;
import com.norvezo.general.videodata.VideoDataSource;
import com.norvezo.general.widgets.ObservableScrollView;
import com.norvezo.general.widgets.ScrollViewListener;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;
import com.norvezo.general.widgets.dialog.AdDownloadPopup;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.BarrageHorizonalDialog;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.ClingDevicePopup;
import com.norvezo.general.widgets.dialog.CommentDialog;
import com.norvezo.general.widgets.dialog.DialogFactory;
import com.norvezo.general.widgets.dialog.DownloadDialog;
import com.norvezo.general.widgets.dialog.EpisodeListPopup;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.MoreOptionsPopup;
import com.norvezo.general.widgets.dialog.ShareDialog;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.SkipSettingPopup;
import com.norvezo.general.widgets.dialog.SourcePopup;
import com.norvezo.general.widgets.dialog.SpeedPopup;
import com.norvezo.general.widgets.dialog.TvDownloadPopup;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.VideoDetailPopup;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.galleryRecycleview.ScreenStateUtils;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.OooO0o;
import master.flame.danmaku.danmaku.model.OooOo;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOOO;
import me.goldze.mvvmhabit.utils.OooOOOO;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.Response;

import org.fourthline.cling.model.meta.Device;

import vpmodule.ys.library.bean.AdEvent;
import vpmodule.ys.library.listener.OnBrightnessChangeListener;
import vpmodule.ys.library.listener.OnFastForwardListener;
import vpmodule.ys.library.listener.OnVolumeChangeListener;
import vpmodule.ys.library.listener.PlayerStateListener;
import vpmodule.ys.library.utils.BusUtils;
import vpmodule.ys.library.utils.CastUtils;
import vpmodule.ys.library.utils.ObjectUtil;
import vpmodule.ys.library.utils.ScreenUtils;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.video.VideoPlayerFactory;
import vpmodule.ys.library.whole.PlayerEngine;
import vpmodule.ys.library.widget.VideoPlayerView;

/**
 * Description:视频详情界面
 * Video detail screen. It binds view-model LiveData and bus events to handlers, drives the local
 * player and hosts the device popup for casting the current episode.
 * Detail and playback screen for one video. Every control wired in initData reports to this class
 * as its click listener. The cast state lives in the static fields of MainActivity, so it outlives
 * this screen.
 * This is the video detail player screen. It switches its overlay controls between portrait and
 * landscape, handles picture-in-picture with its own play, pause and seek actions, and pauses or
 * resumes the player, danmaku and ad timers with the activity lifecycle.
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements
        View.OnClickListener{

    private RecommandVideosEntity videoEntity;
    private VideoDetailPopup videoDetailPopup;
    private DownloadDialog downloadDialog;
    private MoreOptionsPopup bottomPopup;
    private ExtraListPopup extraListPopup;
    private AdDownloadPopup adPopup;
    private TvDownloadPopup tvDownloadPopup;
    private SharePopup sharePopup;
    private VideoDetailPopup infoPopup;
    private EpisodeListPopup episodeListPopup;
    private DownloadDialog speedDialog;
    private VideoDownloadPopup videoDownloadPopup;
    private VarietyDownloadPopup varietyDownloadPopup;
    private CommentDialog commentDialog;
    private BarrageHorizonalDialog danmuSettingPopup;
    private RelativeLayout errorLayout;
    /**
     * Collection value of the current episode, read from videoList whenever currentIndex changes.
     * It travels with videoId into barrage, cast, share, history and ad calls, and is appended to
     * videoId to build the ad-look key that onVideoAdLook stores and startPlayFlow and playVideo
     * test.
     */
    private int castTime;
    private Dialog loadingDialog;
    /**
     * Skip settings for this video. The head value is in seconds and is sought at the start of
     * playVideo and playSelectedEpisode. The end value is also in seconds and is compared with the
     * time remaining in the progress listener that bindVideo installs. initData loads it from
     * VideoSkipDao, and a VideoSkipEvent can replace it or clear it to null.
     */
    private VideoSkipEntry skipEntry;
    /**
     * First row that VideoLookHistoryDao returns for this videoId. initData may overwrite its
     * episode index with the intent's position; bindVideo then uses its index and content position
     * to resume playback.
     */
    private VideoLookHistoryEntry lookHistory;
    private RelativeLayout emptyLayout;
    private RelativeLayout landscapeHeader;
    private ImageView backIcon;
    private ImageView episodeButton;
    private ImageView lockIcon;
    private ImageView fullscreenIcon;
    private ImageView fastForwardIcon;
    private ImageView danmakuIcon;
    private ImageView castIcon;
    private ImageView cornerImage;
    private ProgressBar brightnessProgress;
    private ProgressBar audioProgress;
    private ImageView landscapeLockIcon;
    private TextView hintView;
    private TextView titleText;
    private TextView timeText;
    private TextView countText;
    private RelativeLayout adContainer;
    private RelativeLayout bottomBar;
    private AppCompatTextView sourceText;
    private  AppCompatTextView speedText;
    /**
     * Overlay-permission prompt built lazily by toggleTipDialog from clingFloatBinding.
     * onCheckAlertWindowEvent dismisses it before opening the system settings screen.
     */
    private Dialog tipDialog;
    /**
     * Dialog built lazily from adErrorBinding in showLoading(true). onRestartResult dismisses it
     * on both of its branches.
     */
    private Dialog crashDialog;
    private DanmakuContext danmakuContext;
    /**
     * Parser made by createDanmakuParser in initDanmaku. addDanmaku reads a size value from it, so
     * it must be set before any danmaku is added.
     */
    private master.flame.danmaku.danmaku.parser.OooO00o danmakuParser;
    /**
     * Entry that showPlayInfoAd picks from the slot 8 list. The guard and the report callbacks in
     * showCsjAd and showAdsetAd read this field rather than their argument, so it has to be
     * assigned before those methods run.
     */
    AdInfoDetailEntry adInfo;
    private TextView castStateText;
    private LinearLayout lelinkCloseLayout;
    /**
     * Receiver for the picture-in-picture action broadcasts. It is registered on entering PiP mode
     * and unregistered on leaving it or in onDestroy.
     */
    private BroadcastReceiver mediaControlReceiver;
    private ImageView coverImage;
    private WebView webView;
    private AudioManager audioManager;
    private CommentListAdapter commentAdapter;
    private TvAndComicAdapter tvAdapter;
    private PopLayoutVideoCommentItemBinding commentItemBinding;
    private VarietyAdapter varietyAdapter;
    private SkipSettingPopup collectionPopup;
    private AppCompatTextView pipHintText;
    private PopupWindow popupWindow;
    private AdCountdownPopup adCountdownPopup;
    private AppCompatCheckBox checkBox;
    private List<VideoBean> videoList = new ArrayList<>();//所有分集的视频列表
    private int selectedIndex = -1;//选中的某一集的角标
    /**
     * Makes sure loadBarrageHistory is requested at most once per activity. Both bindVideo and the
     * horizontal danmaku toggle check it and then set it.
     */
    private boolean collectionLoaded = false;
    private RewardVideoAd csjRewardAd = null;
    private FlowAdLoader adSetAd = null;
    /**
     * Set by playNextEpisode so that saveWatchHistory still writes a row while the new episode's
     * content position is still 0.
     */
    private boolean adPlaying = false;
    private BannerAdLoader csjBannerAd = null;
    private RewardVideoLoader gdtRewardAd = null;
    private InterstitialAdLoader adSetInterstitial = null;
    private RewardAdLoader adSetReward = null;
    /**
     * Three-minute ticker from scheduleAdRefresh that calls maybeShowAd. The ad entry points,
     * onPause and onDestroy dispose it; onResume recreates it when it is null.
     */
    private IntervalTimer adTimer = null;
    /**
     * Ticker that tickTrialTimer restarts to count down adLimitMillis. Episode switches, a 403
     * player error, onPause and onDestroy dispose it and set it to null, so it never ticks across
     * a source change.
     */
    private IntervalTimer adTimer2 = null;
    private DialogAderrorCodeBinding adErrorBinding = null;
    private DialogClingOpenFloatBinding clingFloatBinding = null;
    private boolean adLoadFailed = false;
    /**
     * Becomes true in initData when stored skip settings exist. The end-skip check in the progress
     * listener requires it, and clears it after one skip so that a single episode end triggers
     * only one playNextEpisode.
     */
    private boolean adShown = false;
    /**
     * True for flows started from the title event and forced true by playSelectedEpisode; false
     * after a tip click. In SlideVerifyJsInterface it decides whether a passed verification
     * reloads play info or uploads a play record.
     */
    public boolean autoPlay = true;
    /**
     * Holds the total from the last tip event, and 0 after a title event. A value of 4 pauses
     * playback on the tip click and swaps the verify overlay for the loading view on submit. It is
     * also sent as the record type in uploadPlayRecord.
     */
    public int currentPage = 0;
    VideoDataSource videoDataSource = new VideoDataSource(this, null);
    /**
     * Engine built once around the default data source. Each play path calls setDataSource with a
     * fresh VideoDataSource, with or without headers, before it sets the URL and starts.
     */
    PlayerEngine playerEngine = new PlayerEngine(BaseApplication.getInstance(),
            videoDataSource);
    /**
     * Cleared by buildPlayList for each new episode and included in the error report that
     * onPlayerError sends.
     */
    public String currentPlayUrl = "";
    /**
     * Chosen in onPlayerError: true after a 403 source error, false after any other error. The
     * error button in onClick uses it to pick between reloading or rebuilding the source and
     * falling back to the episode URL.
     */
    private boolean needsRefresh = false;
    /**
     * Set when the player stops wanting to play and when the barrage dialog closes. onPlayStart
     * consumes it once: it clears the flag and returns before re-syncing the danmaku clock.
     */
    public boolean pausedByUser = false;
    /**
     * Created when the activity is constructed, so its callbacks run on the main thread. It posts
     * the delayed restart, the danmaku history load and the ad helpers' work; onDestroy clears its
     * queue and sets it to null.
     */
    private Handler handler = new Handler();
    private ClingDeviceDialog clingDeviceDialog = null;
    private ClingDevicePopup clingDevicePopup = null;
    /**
     * Makes sure initLelinkViews runs only once, on the first use of either cast entry point.
     */
    private boolean castDialogShown = false;

    /**
     * Builds one danmaku item from the context's factory and hands it to danmakuView. It does
     * nothing until initDanmaku has created danmakuContext and danmakuView, and it needs
     * danmakuParser to be set as well.
     */
    private void addDanmaku(boolean isLive, String text, long time, int type) {
        if (danmakuContext != null) {
            OooO0o danmaku = danmakuContext.OooOOoo.OooO0O0(1);
            if (danmaku != null && danmakuView != null) {
                danmaku.OooO0o0 = new HashMap<>(16);
                danmaku.OooO0OO_3 = text;
                danmaku.OooOOO0 = 5;

                danmaku.OooOOO = 0;
                danmaku.OooOoO0 = isLive;
                danmaku.OooOoOO(time);
                // Text size is the parser's value minus 0.6, times 15; a parser value of 1.0 gives
                // (1.0 - 0.6) * 15 = 6.
                danmaku.OooOO0O = (danmakuParser.OooO0O0().OooO() - 0.6f) * 15;
                // Type 2 is the blue colour, used by startPlayback; history items added by
                // initDanmaku pass type 1 and are drawn white.
                if (type == 2) {
                    //蓝色
                    danmaku.OooO0o = Color.parseColor("#2d72ee");
                } else
                    danmaku.OooO0o = Color.WHITE;

                danmakuView.OooO00o(danmaku);
            }
        }
    }

    /**
     * Returns an anonymous parser whose OooO0o0 hook supplies a new OooO instance from the danmaku
     * android model package. Items are then added one by one through addDanmaku.
     */
    public static master.flame.danmaku.danmaku.parser.OooO00o createDanmakuParser() {

        return new master.flame.danmaku.danmaku.parser.OooO00o() {
            @Override
            protected OooOo OooO0o0() {
                return new master.flame.danmaku.danmaku.model.android.OooO();
            }
        };
    }

    /**
     * Applies a loaded detail entity. It sets the top ad view, asks for tags and video data, picks
     * the episode to show, reports or warns about the clock, and installs the player and progress
     * listeners. Everything after the first two view-model calls sits inside the non-empty
     * vod_collection check, so an entity without episodes installs no listeners.
     */
    private void bindVideo(RecommandVideosEntity array) {
        // The top ad view is made visible when the ad-top preference is 1 or the entity's hide_ad
        // is 1; otherwise its visibility is left as it was.
        int showAd = AppPreferences.getAdTop();
        if (showAd == 1) {
            findViewById(R.id.video_top_ad).setVisibility(View.VISIBLE);
        }else if (array.getHide_ad() == 1) {
            findViewById(R.id.video_top_ad).setVisibility(View.VISIBLE);
        }
        viewModel.showVideoTags(array.getType_pid(), array.getVod_tag(), array.getVod_area());
        viewModel.requestVideoData(videoId);

        if (array.getVod_collection() != null && array.getVod_collection().size() > 0) {
            videoList = array.getVod_collection();
            if (videoList.size() > 0) {
                if (array.getExtra_list() != null && array.getExtra_list().size() > 0) {
                    viewModel.playButtonVisibility.set(true);
                    // Marks as current the extra-list entry whose id equals videoId. If several
                    // entries match, the last one wins, because the loop does not stop at the
                    // first.
                    for (int i = 0; i < array.getExtra_list().size(); i++) {//找出视频所在的角标
                        ExtraListEntry extra = array.getExtra_list().get(i);
                        if (videoId == extra.getId()) {
                            viewModel.currentEpisode.set(i);
                            viewModel.showExtraList(array.getExtra_list(), i);
                        }
                    }
                } else {
                    viewModel.playButtonVisibility.set(false);
                }

                // type_pid 1, 2, 4 and 31 use the episode grid and type 3 the collection list with
                // the cover picture; any other value hides both.
                switch (array.getType_pid()) {
                    case 1:
                    case 2:
                    case 4:
                    case 31:
                        viewModel.episodeListVisible.set(true);
                        viewModel.collectionVisible.set(false);

                        // History takes priority over the intent position, and the saved index is
                        // clamped to the list: a saved index of 12 in a 10-episode list plays
                        // index 9. The list highlight is still given the unclamped saved value.
                        if (lookHistory != null) {
                            currentIndex = lookHistory.getCurrent();
                            if (currentIndex >= videoList.size()) {//角标值比集数大时取最后一集
                                currentIndex = videoList.size() - 1;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showEpisodes(videoList, lookHistory.getCurrent());
                            // The saved content position is handed to the player here, before any
                            // source is set for this episode.
                            videoPlayer.seekTo(lookHistory.getContentPosition());
                        } else {
                            // With no history, a non-negative intent position replaces the default
                            // index 0.
                            if (selectedIndex >= 0) {
                                currentIndex = selectedIndex;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showEpisodes(videoList, currentIndex);
                        }

                        ((ActivityVideoPlayDetailBinding) binding).playerView.setTitle(array.getVod_name() + " " + videoList.get(currentIndex).getTitle());

                        break;
                    case 3:
                        viewModel.collectionVisible.set(true);
                        viewModel.episodeListVisible.set(false);
                        if (lookHistory != null) {
                            currentIndex = lookHistory.getCurrent();
                            if (currentIndex >= videoList.size()) {//角标值比集数大时取最后一集
                                currentIndex = videoList.size() - 1;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showTvEpisodes(videoList, lookHistory.getCurrent(), array.getVod_pic());
                            videoPlayer.seekTo(lookHistory.getContentPosition());//上次观看到的位置
                        } else {
                            if (selectedIndex >= 0) {
                                currentIndex = selectedIndex;
                            }
                            castTime = videoList.get(currentIndex).getCollection();
                            viewModel.showTvEpisodes(videoList, currentIndex, array.getVod_pic());
                        }

                        ((ActivityVideoPlayDetailBinding) binding).playerView.setTitle(array.getVod_name() + " " + videoList.get(currentIndex).getTitle());
                        break;

                    default:
                        viewModel.collectionVisible.set(false);
                        viewModel.episodeListVisible.set(false);
                        break;
                }

            }

            if (!collectionLoaded) {
                viewModel.loadBarrageHistory(videoId, castTime);
                collectionLoaded = true;
            }

            viewModel.refreshVideoState(true, videoId);
            //本地时间与服务器时间相差超过30秒
            if (Math.abs((System.currentTimeMillis() / 1000) - array.getServer_time()) > 30){
                showTimeChangeDialog();
            }else {
                reportPlayEvent(1);
            }

            videoPlayer.setPlayerStateListener(new PlayerStateListener() {

                @Override
                public void onPlayStart(long contentPositionMs) {
                    me.goldze.mvvmhabit.utils.KLog.e("tester", "开始播放");
                    // playState 0 means the first start on this source; it becomes 2 at once. For
                    // a type 3 line that has a labelled duration, a real duration more than 180 s
                    // shorter stops playback and switches source. For example, a label of 2700 s
                    // against 2400 s actual gives 300, which is more than 180.
                    if (viewModel.playState.get() == 0) {
                        viewModel.playState.set(2);
                        if (m3u8Entries.get(viewModel.statePosition.get()).getType() == 3
                                && !StringUtils.isEmpty(videoList.get(currentIndex).getDuration())) {
                                long total = (long) TimeUtils.parseTime(videoList.get(currentIndex).getDuration());
                                if (videoPlayer.getDuration() > 0) {
                                    if (total - videoPlayer.getDuration() / 1000 > 180) {//实际时长比标注时长短三分钟以上
                                        viewModel.playState.set(1);
                                        videoPlayer.stop();
                                        needsRefresh = true;
                                        ((ActivityVideoPlayDetailBinding) binding).playerView.switchSource(0);
                                    }
                                }
                        }

                    }
                    // The flag set by a pause is consumed here, so the first start after a pause
                    // leaves the danmaku clock where it was.
                    if (danmakuView != null) {
                        if (pausedByUser) {
                            pausedByUser = false;
                            return;
                        }
                    }
                    // Moves the danmaku clock to the player's content position so the comments
                    // line up after a start or seek.
                    if (danmakuView != null && contentPositionMs >= 0) {

                        danmakuView.OooO0OO(contentPositionMs);
                    }
                }

                @Override
                public void onLoadingChanged() {
                    me.goldze.mvvmhabit.utils.KLog.e("tester", "onLoadingChanged");
                }

                @Override
                public void onPlayingChanged(boolean playWhenReady) {
                    // Playing toggles the danmaku view; stopping pauses it and marks the pause so
                    // the next onPlayStart skips its re-sync.
                    if (danmakuView != null) {
                        if (playWhenReady) {
                            danmakuView.toggle();
                        } else {
                            pausedByUser = true;
                            danmakuView.pause();
                        }
                    }

                }

                @Override
                public void onPlayEnd() {
                    // At the last episode playback just ends; otherwise the next episode is
                    // requested.
                    if (videoList.size() > 0 && currentIndex == videoList.size() -1) {
                        //列表播放完毕了
                        return;
                    }
                    playNextEpisode();

                }

                @Override
                public void onPlayerError(@Nullable ExoPlaybackException error) {
                    // With a network, error type 0 is a source error. A message containing 403
                    // sets needsRefresh and stops the countdown; any other source error clears it.
                    // Only source errors are reported, along with the line type, the URL and the
                    // position in seconds. Without a network, handlePlayerError receives false as
                    // its first argument.
                    if (NetworkUtil.isNetworkAvailable(VideoPlayDetailActivity.this)) {
                        if (error.type == 0) {
                            if (error.getSourceException().getMessage() != null && error.getSourceException().getMessage().contains("403")) {
                                handlePlayerError(false, true, "");
                                needsRefresh = true;
                                if (adTimer2 != null) {
                                    adTimer2.dispose();
                                    adTimer2 = null;
                                }
                            } else {
                                handlePlayerError(true, true, error.getSourceException().getMessage());
                                needsRefresh = false;
                            }
                            viewModel.reportPlayError(3,
                                    m3u8Entries.get(viewModel.statePosition.get()).getType() + "--" + currentPlayUrl,
                                    error.getMessage(), videoId, castTime, videoPlayer.getCurrentPosition() / 1000 + "",
                                    videoPlayer.getPlaybackInfo());
                        } else {
                            handlePlayerError(true, true, error.getMessage());
                            needsRefresh = false;
                        }
                    } else {
                        handlePlayerError(true, false, error.getMessage());
                        needsRefresh = false;
                    }

                }
            });
            ((ActivityVideoPlayDetailBinding) binding).playerView.getPlaybackControlView().addUpdateProgressListener(new vpmodule.ys.library.utils.PlayerUtils.UpdateProgressListener() {
                @Override
                public void onProgressUpdate(long position, long bufferedPosition, long duration) {
                    // The end skip needs skip settings whose end value is above 5 and the adShown
                    // flag. Durations of 50 ms or less are ignored.
                    if (skipEntry != null && skipEntry.getProgress_end() > 5
                            && adShown) {
                        if (duration <= 50) return;
                        //剩余时间到达片尾跳过点时播放下一集
                        long currentSecond = (duration - position) / 1000;
                        // The remaining whole seconds must equal the end value or one less, which
                        // gives a two-second window. For example, a duration of 2400000 ms at
                        // position 2310000 leaves 90 s, which matches an end value of 90 or 91.
                        if (currentSecond == skipEntry.getProgress_end()
                                || currentSecond == skipEntry.getProgress_end() - 1) {
                            if (videoPlayer.isPlaying()) {
                                adShown = false;
                                playNextEpisode();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 详情页的实体类
     */
    private RecommandVideosEntity recommendEntity;

    /**
     * 详情页的分享的实体数据
     */
    private VideoShareDataEntry shareData;

    /**
     * 视频播放器
     */
    private VideoPlayer videoPlayer;

    /**
     * Start of the current viewing stretch in milliseconds. onStart, onVideoAdLook and a watched
     * ad reset it; maybeShowAd, tryShowVideoAd, tryShowRewardAd and onStop measure from it.
     */
    private long startTime = System.currentTimeMillis();

    private VideoDetailPopup moreMenu;

    private VarietyDownloadPopup infoDialog;

    private SharePopup moreDialog;

    private TvDownloadPopup episodePopup;

    private VideoDownloadPopup adDialog2;

    private ExtraListPopup extraPopup;

    private DownloadDialog adDialog;

    private AdCountdownPopup castPopup;

    private ShareDialog shareDialog2;

    /**
     * 详情页的头部数据
     */
    public HeaderJsonEntry headerInfo;

    private BannerAdLoader csjAd2 = null;

    /**
     * 刷新界面
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12.0F);
        binding.refreshLayout.setRefreshFooter(classicsFooter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadDetail(false, videoId);
            }
        });

    }

    /**
     * Countdown budget in milliseconds: the stored reload count times 1000, so a count of 30 gives
     * 30000.
     */
    private long adLimitMillis = AppPreferences.getReloadCount() * 1000;

    /**
     * Runs when the adTimer2 ticker fires. It drops the timer, restores the full budget and
     * reports event 4, so the next countdown starts only when tickTrialTimer is called again.
     */
    private void restartTimer(long time) {
        if (adTimer2 != null) {
            adTimer2.dispose();
            adTimer2 = null;
        }

        adLimitMillis = AppPreferences.getReloadCount() * 1000;
        reportPlayEvent(4);
    }

    /**
     * 播放按钮
     *
     * @param o
     */
    private void onPlayClick(Void o) {
        // An ad show setting of 2 turns ad reporting off before play info is requested.
        if (AppPreferences.getLoadAdShow() == 2) {
            AdReporter.setAdEnabled(false);
        }

        // Depending on the check of the public system config, the video either plays directly or
        // goes through loadPlayInfo with empty string arguments.
        if (StringUtils.isEmpty(AppPreferences.getPublicSysConf())) {
            viewModel.loadSysConf();
        } else {
            // Below port 7000 the local engine is started before downloading; onDownloadClick
            // starts it in every case.
            if (AppApplication.port < 7000) {
                AppApplication.initLocalPort();
            }

            viewModel.loadPlayInfo(videoId, "", "",
                    "", "", "", autoPlay);
        }

    }

    /**
     * 返回按钮
     *
     * @param o
     */
    private void onBackClick(Void o) {
        // Only closes the screen; player and timer cleanup happen in onPause and onDestroy.
        finish();
    }

    private void showMoreMenu(Boolean o) {
        // The popup is built once with the entity available at that moment, and later taps show
        // the same instance.
        if (moreMenu == null) {
            moreMenu = new VideoDetailPopup(this, this, recommendEntity);
        }
        moreMenu.showAsDropDown(binding.playerView);
    }

    private void showExtraListPopup(Boolean o) {
        // A new popup is built on each call with the current playIndex and currentVideo. It reads
        // recommendEntity without checking it, so the entity must already be loaded.
        if (videoList != null) {
            extraPopup = new ExtraListPopup(this, viewModel, recommendEntity, videoList,
                    viewModel.playIndex.get(), recommendEntity.getExtra_list(), currentVideo);
            extraPopup.showAsDropDown(binding.playerView);
        }
    }

    /**
     * 剧集列表
     */
    private void showEpisodePopup(Boolean o) {
        if (videoList != null) {
            // Videos with extras get the extra list; videos without extras get the plain episode
            // dialog with the cover and name.
            if (recommendEntity.getExtra_list() != null && recommendEntity.getExtra_list().size() > 0) {
                extraPopup = new ExtraListPopup(this, viewModel, recommendEntity, videoList,
                        viewModel.playIndex.get(), recommendEntity.getExtra_list(), currentVideo);
                extraPopup.showAsDropDown(binding.playerView);
            } else {
                adDialog = new DownloadDialog(this, videoList,
                        recommendEntity.getCoverUrl(), recommendEntity.getVod_name(), viewModel.playIndex.get());
                adDialog.showAsDropDown(binding.playerView);
            }

        }
    }

    private void setVideoEntity(RecommandVideosEntity entity) {
        // The entity must be stored before bindVideo, because the listeners installed there and
        // the later play paths read recommendEntity.
        this.recommendEntity = entity;
        bindVideo(entity);
    }

    private void onVideoSelected(Integer index) {
        // Picking an episode while casting hides the cast layer and posts CollectEvent first.
        me.goldze.mvvmhabit.utils.KLog.e("wangyi", "打开某个视频：" + index);
        if (binding.playerView.getLeLinkVisibilty()) {
            binding.playerView.setLeLinkState(View.GONE);
            me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new CollectEvent());
        }
        // The new index and castTime are set, the player is reset, progress goes back to 0 and the
        // countdown stops. Event 3 is then reported before any new source is set for this episode.
        currentIndex = index;
        castTime = videoList.get(currentIndex).getCollection();
        videoPlayer.reset();
        this.viewModel.progress.set(0);
        if (adTimer2 != null) {
            adTimer2.dispose();
            adTimer2 = null;
        }

        binding.playerView.OooOoOO(0);
        reportPlayEvent(3);
    }

    private void scrollListTo(Integer index) {
        // type_pid 3 scrolls the variety list, and 1, 2, 4 and 31 scroll the episode grid; other
        // types do nothing.
        if (recommendEntity != null) {
            if (recommendEntity.getType_pid() == 3) {
                binding.varietyRecyclerView.scrollToPosition(index);
            } else if (recommendEntity.getType_pid() == 1
                    || recommendEntity.getType_pid() == 2
                    || recommendEntity.getType_pid() == 4
                    || recommendEntity.getType_pid() == 31) {
                binding.tvRecyclerView.scrollToPosition(index);
            }
        }
    }

    /**
     * 点击切换集数
     *
     * @param event
     * @throws Exception
     */
    private void onEpisodeScroll(IndexEvent event) throws Exception {
        // The same type split as scrollListTo, but the view model is told to select the variety
        // item or play the episode before the list scrolls.
        if (recommendEntity != null) {
            if (recommendEntity.getType_pid() == 3) {
                viewModel.selectVariety(event.index);
                binding.varietyRecyclerView.scrollToPosition(event.index);
            } else if (recommendEntity.getType_pid() == 1
                    || recommendEntity.getType_pid() == 2
                    || recommendEntity.getType_pid() == 4
                    || recommendEntity.getType_pid() == 31) {
                viewModel.playEpisode(event.index);
                binding.tvRecyclerView.scrollToPosition(event.index);
            }
        }
    }

    /**
     * 记录看过广告的视频
     *
     * @param event
     * @throws Exception
     */
    private void onVideoAdLook(ReloadEvent event) throws Exception {
        // Resets the viewing stretch and stores the ad-look key, which is videoId followed by
        // castTime as text; for example, 123 and 4 give "1234". playVideo and startPlayFlow test
        // the same string.
        startTime = System.currentTimeMillis();
        VideoAdLookDao.getInstance()
                .insertVideoAd("" + videoId + castTime);
    }

    /**
     * 第一个TAB
     *
     * @param o
     */
    private void onFirstTabClick(Void o) {
        // The highlight colour doubles as the tab state, so a tap on the tab that is already
        // selected does nothing. The first tab sets tabType 2 and clears the no-more-data footer
        // before reloading page one.
        if (binding.tvFirstTab.getCurrentTextColor() != ContextCompat.getColor(this, R.color.color_42BD56)) {
            binding.refreshLayout.setNoMoreData(false);
            this.viewModel.tabType = 2;
            binding.tvFirstTab.setTextColor(getResources().getColor(R.color.color_42BD56));
            binding.tvSecondTab.setTextColor(getResources().getColor(R.color.color_999999));
            viewModel.loadDetail(true, videoId);
        }
    }

    /**
     * 获取跟新的评论数据
     *
     * @param event
     * @throws Exception
     */
    private void onReplyUpdated(NameEvent event) throws Exception {
        viewModel.updateReply(videoId, event.text);
    }

    /**
     * Unlike onPlayClick, this starts the local engine whatever its port before requesting play
     * info.
     */
    private void onDownloadClick(Void o) {
        AppApplication.initLocalPort();
        viewModel.loadPlayInfo(videoId, "", "",
                "", "", "", autoPlay);

    }

    private void showTypePopup(Void o) {
        // Nothing opens until the entity and a non-empty episode list exist. Types 2, 4 and 31
        // share the TV popup, type 3 uses the variety popup and type 1 the single-video popup.
        if (recommendEntity != null && videoList != null && videoList.size() > 0) {
            if (recommendEntity.getType_pid() == 2
                    || recommendEntity.getType_pid() == 4
                    || recommendEntity.getType_pid() == 31) {
                episodePopup = new TvDownloadPopup(this, this, videoList,
                        viewModel.playIndex.get(), recommendEntity, viewModel);
                episodePopup.showAsDropDown(binding.playerView);
            } else if (recommendEntity.getType_pid() == 3) {
                infoDialog = new VarietyDownloadPopup(this, this, videoList,
                        recommendEntity.getCoverUrl(), viewModel.playIndex.get(), recommendEntity, viewModel);
                infoDialog.showAsDropDown(binding.playerView);
            } else if (recommendEntity.getType_pid() == 1) {
                adDialog2 = new VideoDownloadPopup(this, this, videoList, recommendEntity, viewModel);
                adDialog2.showAsDropDown(binding.playerView);
            }

        }
    }

    /**
     * 收藏——喜欢
     *
     * @param o
     */
    private void onCollectClick(Void o) {
        // A login already in progress swallows the tap. A guest is sent to LoginActivity. For a
        // logged-in user, the icon and flag change before addCollection runs, and a tap on an item
        // already collected only shows a toast.
        if (AppApplication.loginInProgress) {
            return;
        }
        if (AppPreferences.getLoginType() == 0) {
            startActivity(LoginActivity.class);
            return;
        } else {
            if (!viewModel.collected.get()) {
                viewModel.collected.set(true);
                viewModel.collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_video_collection_select));
                viewModel.addCollection(videoId, recommendEntity.getType_pid(), recommendEntity.getType_id());
            } else {
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("可在我的页面中取消收藏");
            }
        }

    }

    /**
     * 点击分享
     *
     * @param o
     */
    private void onShareClick(Void o) {
        // The dialog and its AdCountdownPopup are built on the first tap with the shareData and
        // screen size of that moment; later taps show the same instance.
        if (shareDialog2 == null) {
            castPopup = new AdCountdownPopup(this);
            int width = getWindowManager().getDefaultDisplay().getWidth();
            int height = getWindowManager().getDefaultDisplay().getHeight();
            shareDialog2 = new ShareDialog(this, castPopup, recommendEntity, shareData, width, height);

        }
        shareDialog2.show();
    }

    private void onCollectionClick(Void o) {
        // A new popup is built each time and placed at the origin of the player view.
        collectionPopup = new SkipSettingPopup(this, this, videoId);
        collectionPopup.showAtLocation(binding.playerView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 第二个TAB
     *
     * @param o
     */
    private void onSecondTabClick(Void o) {
        // Mirror of onFirstTabClick: tabType 1, colours swapped, and a reload only when this tab
        // is not already selected.
        if (binding.tvSecondTab.getCurrentTextColor() != ContextCompat.getColor(this, R.color.color_42BD56)) {
            binding.refreshLayout.setNoMoreData(false);
            this.viewModel.tabType = 1;
            binding.tvFirstTab.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tvSecondTab.setTextColor(getResources().getColor(R.color.color_42BD56));
            viewModel.loadDetail(true, videoId);
        }
    }

    private void onLikeStateChanged(VideoDetailEvent event) throws Exception {
        // Index 1 likes the comment in the event detail; any other index cancels the like.
        if (event.index == 1) {
            viewModel.likeVideo(event.detail, 1);
        } else {
            viewModel.cancelLike(event.detail);
        }
    }

    private void dismissPopup(Void o) {
        // Dismisses the own-comment popup built by showMorePopup, if one was ever built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    private void finishLoadMore(Void o) {
        // Ends the load-more animation that the view model's finish event asks for.
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * 请求详情界面
     *
     * @param o
     */
    private void requestDetail(Void o) {
        viewModel.loadDetail(true, videoId);
    }

    /**
     * 评论
     *
     * @param o
     */
    private void onCommentClick(Void o) {
        // A guest is sent to login unless a login is already in progress. A new top-level comment
        // is submitted with parent id 0 and no event.
        if (AppPreferences.getLoginType() == 0) {
            if (AppApplication.loginInProgress) {
                return;
            }

            startActivity(LoginActivity.class);
        } else {
            commentDialog = new CommentDialog(this, "");
            commentDialog.show();
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommentTracker.getInstance().hideSoftInput(VideoPlayDetailActivity.this);
                }
            });
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onSubmit(String text) {
                    commentDialog.dismiss();
                    viewModel.submitComment(videoId, text, 0, null);
                }
            });

        }
    }

    /**
     * 获取到头像的改变
     *
     * @param event
     * @throws Exception
     */
    private void onAvatarChanged(FullscreenEvent event) throws Exception {
        // Reloads the avatar from the stored head URL, or the default picture when there is none.
        if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
            GlideImageLoader.loadUrlImage(this, AppPreferences.getUserHeadUrl(), R.drawable.ic_mine_head_default, R.drawable.ic_mine_head_default, binding.avatarImage, false);
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_mine_head_default);
        }
    }

    /**
     * 子评论
     *
     * @param event
     */
    private void onReplyClick(ChildCommentEvent event) {
        // The reply dialog is prefilled with the child comment's sender name. Its submit callback
        // only dismisses the dialog; no comment is sent from this method.
        if (AppPreferences.getLoginType() == 0) {
            if (AppApplication.loginInProgress) {
                return;
            }

            startActivity(LoginActivity.class);
        } else {
            commentDialog = new CommentDialog(this, event.child.getFromUserName());
            commentDialog.show();
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommentTracker.getInstance().hideSoftInput(VideoPlayDetailActivity.this);
                }
            });
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onSubmit(String text) {
                    commentDialog.dismiss();
                }
            });
        }
    }

    /**
     * 弹幕的数据
     *
     * @param barrageList
     */
    private void onBarrageListLoaded(List barrageList) {
        // The old danmaku view is released and dropped before initDanmaku looks it up again and
        // rebuilds the context with the new list.
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
            initDanmaku(barrageList);
        } else {
            initDanmaku(barrageList);
        }
    }

    private void startPlayback(String startPoint) {
        // Adds one blue live danmaku 50 ms ahead of the current position, so it appears right
        // after it is sent.
        addDanmaku(true, startPoint, videoPlayer.getCurrentPosition() + 50L, 2);
    }

    private void onRestartResult(Boolean flag) {
        // true stores ad error code 1, closes the error dialog and, 300 ms later, calls
        // CustomActivityOnCrash.Oooo00o with the class from OooOo00 on this intent. false posts a
        // BooleanPairEvent carrying adLoadFailed with second false, which onAdVideoPlayEvent
        // handles.
        if (flag) {
            AppPreferences.setAdErrorCode(1);
            if (crashDialog != null) {
                crashDialog.dismiss();
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // 重启应用
                    Activity activity = VideoPlayDetailActivity.this;
                    CustomActivityOnCrash.Oooo00o(activity, CustomActivityOnCrash.OooOo00(activity.getIntent()));
                }
            }, 300L);
        } else {
            me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(adLoadFailed, false));
            if (crashDialog != null) {
                crashDialog.dismiss();
            }
        }
    }

    private SourcePopup loginDialog;
    /**
     * recommandVideos, headerEntry, flowAdManager, flowAd, skipEnabled and it are set in a few
     * places in this file. headerEntry holds the last header json parsed in
     * onJumpM3U8PositionEvent.
     */
    public RecommandVideosEntity recommandVideos;
    public HeaderJsonEntry headerEntry;
    private FlowAdLoader flowAdManager = null;
    private boolean flowAd = false;
    private boolean skipEnabled = false;
    /**
     * Name of the jx entry now playing, shown in the source popup; onPositionEvent clears it.
     */
    public String currentTitle = "";
    private boolean it = false;
    /**
     * Side-panel device popup from showCastDialog. It is set to null when the cast ends through
     * onResumeEvent or the close button.
     */
    private ClingDevicePopup castDialog = null;

    private void onVideoSkipEvent(VideoSkipEvent event) throws Exception {
        // A null skip entry clears the settings, but skipEnabled and adShown keep the values they
        // had.
        VideoSkipEntry entry = event.skip;
        if (entry != null) {
            skipEnabled = true;
            skipEntry = entry;
        } else {
            skipEntry = null;
        }
    }

    /**
     * 打开android.permission.SYSTEM_ALERT_WINDOW权限界面
     */
    private void onCheckAlertWindowEvent(Boolean aBoolean) {
        // true opens the overlay permission screen for this package with request code 1; both
        // branches close the tip dialog.
        if (aBoolean) {
            if (tipDialog != null)
                tipDialog.dismiss();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1);
        } else {
            if (tipDialog != null)
                tipDialog.dismiss();
        }
    }

    private void onLoadFailEvent(BooleanEvent event) throws Exception {
        // Stores the event flag and shows the ad error dialog.
        flowAd = event.flag;
        showLoading(true);
    }

    /**
     * 观看广告
     */
    private void onAdVideoPlayEvent(BooleanPairEvent pair) throws Exception {
        // Acts only while the reward layer is visible, and hides it first.
        if (binding.playerView.getAdRewardVisibilty()) {
            binding.playerView.setAdRewardState(View.GONE);
            if (videoPlayer != null) {
                // first true resumes the paused video. If second is also false, the stretch
                // restarts and the look time is set to the view-time threshold, which on its own
                // meets the >= test in tryShowVideoAd and tryShowRewardAd. first false starts the
                // selected line through playCurrentVideo. Either way the mid-roll ticker is
                // scheduled again.
                if (pair.first) {
                    videoPlayer.onVideoResume();
                    if (!pair.second){
                        startTime = System.currentTimeMillis();
                        AppPreferences.setAdLookTime(AppPreferences.getAdViewTime());
                    }
                } else {
                    playCurrentVideo();
                }
                scheduleAdRefresh();
            }
        }
    }

    private void onFinishRefresh(Void aVoid) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void onLogoutEvent(LogoutEvent logoutEvent) throws Exception {
        // On logout the player runs its start logic again with the tag it already has.
        if (videoPlayer != null) {
            videoPlayer.startPlayLogic();
        }
    }

    private void onResumeEvent(ResumeEvent event) throws Exception {
        // Resumes local playback only when the cast layer is showing, then clears both cast dialog
        // references.
        if (binding.playerView.getLeLinkVisibilty()) {
            binding.playerView.setLeLinkState(View.GONE);
            // statePosition must be a valid index into m3u8Entries. Only type 3 lines have their play
            // tag adjusted before resuming.
            if (m3u8Entries != null && m3u8Entries.size() > 0 && m3u8Entries.get(viewModel.statePosition.get()).getType() == 3) {
                // A non-empty tc_vod_url takes priority over vod_url as the play tag.
                if (StringUtils.isEmpty(videoList.get(currentIndex).getTc_vod_url())) {
                    if (!videoPlayer.getPlayTag().equals(videoList.get(currentIndex).getVod_url())) {
                        videoPlayer.setPlayTag(videoList.get(currentIndex).getVod_url());
                    }
                } else {
                    if (!videoPlayer.getPlayTag().equals(videoList.get(currentIndex).getTc_vod_url())) {
                        videoPlayer.setPlayTag(videoList.get(currentIndex).getTc_vod_url());
                    }
                }
            }
            videoPlayer.resumePlay();
            clingDeviceDialog = null;
            castDialog = null;
        }
    }

    private void onAdPositionEvent(AdEvent event) throws Exception {
        // Ad slot 19 is used only on a device with a SIM card and only when the slot has entries.
        if (ObjectUtil.isHasSimCard(this)) {
            if (AppApplication.adConfig.getAd_position_19() != null && AppApplication.adConfig.getAd_position_19().size() > 0)
                showNextInterstitial(this, AppApplication.adConfig.getAd_position_19());
        }
    }

    private void jumpToUrl(String url) {
        // Links are followed unless jumping is disabled app-wide.
        if (!AppApplication.disableJump)
            JumpUtil.jumpToUrl(this, url);
    }

    private void clickTitleOrTipsTopPlay(TitleProgressEvent titleProgressEvent) {
        // Title clicks restore autoplay. Index 1 opens the slide verify page with the event text
        // as its URL, and index 2 shows the phone binding form.
        autoPlay = true;
        currentPage = 0;
        if (titleProgressEvent.index == 1) {
            openVerifyPage(titleProgressEvent.text);
        } else if (titleProgressEvent.index == 2) {
            bindVerifyViews();
        }
    }

    private void clickTips(TitleProgressEvent titleProgressEvent) {
        // Tip clicks disable autoplay and keep total as currentPage. A total of 4 pauses the video
        // first.
        autoPlay = false;
        currentPage = titleProgressEvent.total;
        if (currentPage == 4) {
            videoPlayer.onVideoPause();
        }
        if (titleProgressEvent.index == 1) {
            openVerifyPage(titleProgressEvent.text);
        } else if (titleProgressEvent.index == 2) {
            bindVerifyViews();
        }
    }

    private void onVideoBeanEvent(VideoBeanEvent event) {
        // A null bean means the play URL could not be obtained. The verify-error overlay is shown
        // only when no other overlay (reward, error, cast or verify) is already up, and indexes 4
        // and 5 pause playback first.
        if (event.bean == null) {
            if (!binding.playerView.getAdRewardVisibilty() && !binding.playerView.getErrorVisibilty() && !binding.playerView.getLeLinkVisibilty() && !binding.playerView.getVerifyErrorStateVisibilty()) {
                if (event.index == 4 || event.index == 5) {
                    if (videoPlayer != null) {
                        videoPlayer.onVideoPause();
                    }
                }
                binding.playerView.setLoadingState(View.GONE);
                binding.playerView.setVerifyErrorState(View.VISIBLE);
                //点击验证
                findViewById(R.id.exo_player_verify_error).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.playerView.setVerifyErrorState(View.GONE);
                        binding.playerView.setLoadingState(View.VISIBLE);
                        // Verifying again hides the overlay, shows loading and reports the same
                        // event index, so the same request is retried.
                        reportPlayEvent(event.index);
                    }
                });
                //点击重启
                findViewById(R.id.exo_player_verify_restart_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickUtils.restartApp(VideoPlayDetailActivity.this);
                    }
                });
            }
        } else {
            // Indexes 4 and 5 refresh the URL for the current episode without starting a new line.
            // The tag is replaced and playback resumes only when no player instance exists and no
            // overlay is showing.
            if (event.index == 4 || event.index == 5) {
                if (videoPlayer.getCurrentPlayer() == null) {
                    if (!binding.playerView.getAdRewardVisibilty() && !binding.playerView.getLeLinkVisibilty() && !binding.playerView.getVerifyErrorStateVisibilty() && !binding.playerView.getErrorVisibilty()) {
                        if (StringUtils.isEmpty(videoList.get(currentIndex).getTc_vod_url())) {
                            // The stored URL is the decrypted vod_url with the ck value appended;
                            // the undecrypted value is kept as orginal_url.
                            videoPlayer.setPlayTag(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
                        } else {
                            // With a tc_vod_url, the tag is replaced only when it differs from
                            // that URL.
                            if (!videoPlayer.getPlayTag().equals(videoList.get(currentIndex).getTc_vod_url())) {
                                videoPlayer.setPlayTag(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
                            }
                        }
                        if (videoPlayer != null)
                            videoPlayer.resumePlay();
                    }
                }
                videoList.get(currentIndex).setVod_url(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
                videoList.get(currentIndex).setCk(event.bean.getCk());
                videoList.get(currentIndex).setOrginal_url(event.bean.getVod_url());
                // adLimitMillis is in milliseconds: a reload count of 5 gives 5000. Both tick
                // fields are reset before every tickTrialTimer call.
                adLimitMillis = AppPreferences.getReloadCount() * 1000;
                lastTickTime = System.currentTimeMillis();
                tickTrialTimer();
                return;
            } else {
                // Other indexes store the new URL first, so buildPlayList, which runs next, sees
                // it.
                videoList.get(currentIndex).setVod_url(ClickUtils.decryptUrl(event.bean.getVod_url()) + event.bean.getCk());
                videoList.get(currentIndex).setCk(event.bean.getCk());
                videoList.get(currentIndex).setOrginal_url(event.bean.getVod_url());
            }
            // Official lines are replaced only when the bean brings a non-empty list; otherwise
            // the earlier ones stay.
            if (event.bean.getOfficial_json() != null && event.bean.getOfficial_json().size() > 0) {
                videoList.get(currentIndex).setOfficial_json(event.bean.getOfficial_json());
            }
            // Both json strings are parsed as List<M3U8JsonEntry> only when StringUtils.isEmpty
            // returns false for them.
            if (!StringUtils.isEmpty(event.bean.getM3u8_json())) {
                videoList.get(currentIndex).setM3u8_json_instance(JsonUtils.fromJson(event.bean.getM3u8_json(), new TypeToken<List<M3U8JsonEntry>>() {
                }.getType()));

            }
            if (!StringUtils.isEmpty(event.bean.getJx_json())) {
                videoList.get(currentIndex).setJx_json_instance(JsonUtils.fromJson(event.bean.getJx_json(), new TypeToken<List<M3U8JsonEntry>>() {
                }.getType()));

            }
            // Index 1 runs the full gated start, 2 plays the selected episode, 3 plays after a
            // switch; any other index only restarts the countdown.
            if (event.index == 1) {
                startPlayFlow();
            } else if (event.index == 2) {
                playSelectedEpisode();
            } else if (event.index == 3) {
                playVideo();
            }
            adLimitMillis = AppPreferences.getReloadCount() * 1000;
            lastTickTime = System.currentTimeMillis();
            tickTrialTimer();
            return;
        }
    }

    private void onPlayStateChanged(Integer playerState) {
        // 1 shows the error overlay in place of loading; 2 reports event 5. The `it` field keeps
        // which of the two came last.
        if (playerState == 1) {
            it = true;
            binding.playerView.setErrorState(View.VISIBLE);
            binding.playerView.setLoadingState(View.GONE);
        } else if (playerState == 2) {
            it = false;
            reportPlayEvent(5);
        }
    }

    private void scrollToPosition(Integer position) {
        // Scrolls the main list to the position the view model gives.
        binding.recyclerView.scrollToPosition(position);
    }

    private void onListvideosEvents(Void event) {
        // Opens the line picker over the player, marked at statePosition and titled with the jx
        // entry now playing.
        if (m3u8Entries != null && m3u8Entries.size() > 0) {
            loginDialog = new SourcePopup(this, m3u8Entries, viewModel.statePosition.get(), currentTitle);
            loginDialog.showAsDropDown(binding.playerView);
        }
    }

    /**
     * A null video means resolving the jx entry at videoUrl.index failed. If that was the last
     * entry, move to the next line in m3u8Entries; otherwise retry the same line with the next entry.
     * For example, with 3 jx entries, a failure at index 2 switches line, while a failure at index
     * 0 resolves index 1. When statePosition is already the last line, nothing further is started.
     */
    private void onJumpM3U8PositionEvent(VideoUrlEvent videoUrl) {
        if (videoUrl.video == null) {
            if (videoList.get(currentIndex).getJx_json_instance().size() - 1 == videoUrl.index) {
                //当前线路的解析接口都已失败，切换到下一条线路
                if (m3u8Entries != null && m3u8Entries.size() - 1 > viewModel.statePosition.get()) {
                    viewModel.statePosition.set(viewModel.statePosition.get() + 1);
                    if (m3u8Entries.get(viewModel.statePosition.get()).getType() == 1) {
                        viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), 0);
                    } else {
                        // A next line that is not type 1 is played directly from its URL with no
                        // extra headers, resuming from lastPosition when that is positive.
                        playerEngine.setDataSource(new VideoDataSource(this, null));
                        if (lastPosition > 0)
                            videoPlayer.setSeekOnStart(lastPosition);
                        videoPlayer.setPlayTag(m3u8Entries.get(viewModel.statePosition.get()).getUrl());
                        videoPlayer.startPlayLogic();
                    }
                }
            } else {
                viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), videoUrl.index + 1);
            }
        } else {
            // Success: the jx entry's name becomes the title shown by the source popup.
            currentTitle = ((M3U8JsonEntry) videoList.get(currentIndex).getJx_json_instance().get(videoUrl.index)).getName();
            // Lines without header json play the resolved URL with no extra headers.
            if (StringUtils.isEmpty(m3u8Entries.get(viewModel.statePosition.get()).getHeader_json())) {
                playerEngine.setDataSource(new VideoDataSource(this, null));
                if (lastPosition > 0)
                    videoPlayer.setSeekOnStart(lastPosition);
                videoPlayer.setPlayTag(videoUrl.video.url);
                videoPlayer.startPlayLogic();
            } else {
                headerEntry = JsonUtils.fromJson(m3u8Entries.get(viewModel.statePosition.get()).getHeader_json(), HeaderJsonEntry.class);
                // Headers are attached only when the resolved URL contains the configured keyword;
                // otherwise, and when no keyword is set, the URL plays with no extra headers.
                if (headerEntry != null && !StringUtils.isEmpty(headerEntry.getKeywords())) {
                    if (videoUrl.video.url.contains(headerEntry.getKeywords())) {
                        Map<String, String> map = new HashMap<>();
                        // Only fields for which StringUtils.isEmpty returns false are added, so the
                        // map may end up empty.
                        if (!StringUtils.isEmpty(headerEntry.getUserAgent())) {
                            map.put("User-Agent", headerEntry.getUserAgent());
                        }
                        if (!StringUtils.isEmpty(headerEntry.getOrigin())) {
                            map.put("Origin", headerEntry.getOrigin());
                        }
                        if (!StringUtils.isEmpty(headerEntry.getReferer())) {
                            map.put("Referer", headerEntry.getReferer());
                        }
                        if (!StringUtils.isEmpty(headerEntry.getAuthority())) {
                            map.put("Authority", headerEntry.getAuthority());
                        }
                        playerEngine.setDataSource(new VideoDataSource(this, map));
                        if (lastPosition > 0)
                            videoPlayer.setSeekOnStart(lastPosition);
                        videoPlayer.setPlayTag(videoUrl.video.url);
                        videoPlayer.startPlayLogic();
                    } else {
                        playerEngine.setDataSource(new VideoDataSource(this, null));
                        if (lastPosition > 0)
                            videoPlayer.setSeekOnStart(lastPosition);
                        videoPlayer.setPlayTag(videoUrl.video.url);
                        videoPlayer.startPlayLogic();
                    }
                } else {
                    playerEngine.setDataSource(new VideoDataSource(this, null));
                    if (lastPosition > 0)
                        videoPlayer.setSeekOnStart(lastPosition);
                    videoPlayer.setPlayTag(videoUrl.video.url);
                    videoPlayer.startPlayLogic();
                }
            }
        }
    }

    private void onPositionEvent(PositionEvent event) throws Exception {
        // The new line is stored even if the method returns next. While the reward layer shows,
        // nothing is restarted, so the next start uses this line.
        viewModel.statePosition.set(event.position);
        currentTitle = "";
        if (binding.playerView.getAdRewardVisibilty()) {
            return;
        }
        if (binding.playerView.getLeLinkVisibilty()) {
            binding.playerView.setLeLinkState(View.GONE);
        }
        // The position is read before release(). Only positive values overwrite lastPosition,
        // so a player that never got going keeps the earlier saved position.
        if (videoPlayer.getCurrentPlayer() != null && videoPlayer.getCurrentPlayer().getContentPosition() > 0L) {
            lastPosition = videoPlayer.getCurrentPlayer().getContentPosition();
        }
        videoPlayer.release();
        binding.playerView.setLoadingState(View.VISIBLE);
        // playState is reset to 0 for the new line.
        viewModel.playState.set(0);
        // Type 1 lines go through jx resolution from index 0, and only when the episode has jx
        // entries. Other lines play their URL directly.
        if (m3u8Entries.get(event.position).getType() == 1) {
            if (videoList.get(currentIndex).getJx_json_instance() != null) {
                viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), 0);
            }
        } else {
            playerEngine.setDataSource(new VideoDataSource(this, null));
            if (lastPosition > 0)
                videoPlayer.setSeekOnStart(lastPosition);
            videoPlayer.setPlayTag(m3u8Entries.get(event.position).getUrl());
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Id from the intent, 0 when missing. It keys every detail, history, skip and ad request in
     * this screen.
     */
    private int videoId;//当前视频的id
    public RecommandVideosEntity currentVideo;//当前播放的视频
    /**
     * Index into videoList. Every reader uses it unchecked, so it must stay within the list;
     * bindVideo clamps the history value and playNextEpisode stops at the last index.
     */
    private int currentIndex = 0;//当前选中的剧集下标

    //展示当前视频的剧集列表或合集
    private void showCollectionFor(RecommandVideosEntity item) {
        // Shows the episodes of the given item from index 0. Other types, and items without
        // episodes, leave both lists as they were.
        currentVideo = item;

        if (item.getVod_collection() != null && currentVideo.getVod_collection().size() > 0) {
            if (currentVideo.getType_pid() == 1 || currentVideo.getType_pid() == 2 || currentVideo.getType_pid() == 4 || currentVideo.getType_pid() == 31) {
                viewModel.episodeListVisible.set(true);
                viewModel.collectionVisible.set(false);
                viewModel.showEpisodes(currentVideo.getVod_collection(), 0);
            } else if (currentVideo.getType_pid() == 3) {
                viewModel.collectionVisible.set(true);
                viewModel.episodeListVisible.set(false);
                viewModel.showTvEpisodes(currentVideo.getVod_collection(), 0, currentVideo.getVod_pic());
            }
        }
    }

    //按剧集数据刷新视图
    private void updateEpisodeView(Void v) {
        // For types 2, 4 and 31, a finished series with 40 episodes shows "40集全" and an ongoing
        // one at episode 12 shows "更新至12集". Type 1 clears the text, and type 3 skips the count.
        if (recommendEntity.getType_pid() == 1 || recommendEntity.getType_pid() == 2 || recommendEntity.getType_pid() == 4 || recommendEntity.getType_pid() == 31) {
            if (recommendEntity.getType_pid() == 2 || recommendEntity.getType_pid() == 4 || recommendEntity.getType_pid() == 31) {
                if (recommendEntity.getVod_isend() == 1) {
                    viewModel.episodeCountText.set(recommendEntity.getVod_total() + "集全");
                } else {
                    viewModel.episodeCountText.set("更新至" + recommendEntity.getVod_serial() + "集");
                }
            } else {
                viewModel.episodeCountText.set("");
            }
            viewModel.episodeListVisible.set(true);
            viewModel.collectionVisible.set(false);
            viewModel.showEpisodes(videoList, viewModel.playIndex.get());
        } else if (recommendEntity.getType_pid() == 3) {
            viewModel.collectionVisible.set(true);
            viewModel.episodeListVisible.set(false);
            viewModel.showTvEpisodes(videoList, viewModel.playIndex.get(), recommendEntity.getVod_pic());
        }

    }

    private void restartWithId(Integer videoId) {
        // Relaunches this screen with the new id and closes the current one; fast repeat taps are
        // ignored.
        if (!ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", videoId);
            startActivity(VideoPlayDetailActivity.class, bundle);
            finish();
        }

    }

    private void restartWithEventId(ValueEvent videoEvent) throws Exception {
        // Same relaunch as restartWithId, for bus events, without the fast-click filter.
        Bundle bundle = new Bundle();
        bundle.putInt("id", videoEvent.getValue());
        startActivity(VideoPlayDetailActivity.class, bundle);
        finish();
    }

    private void openSpecialTopic(Integer topicId) {
        // Ignored after logout. Opens the topic screen with flag 1, filtering fast repeat taps.
        if (AppApplication.isLoggedOut) return;
        if (!ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", topicId);
            bundle.putInt("flag", 1);
            startActivity(SpecialDetailNewActivity.class, bundle);
        }
    }

    private void openUploader(Void unused) {//跳转至作者页
        // Passes the uploader's id, nickname and avatar from the view model to the upload screen;
        // ignored after logout.
        if (AppApplication.isLoggedOut) return;
        Bundle bundle = new Bundle();
        bundle.putInt("id", viewModel.uploadUserId);
        bundle.putString("uploadNickName", viewModel.uploadNickName.get());
        bundle.putString("uploadHeadUrl", viewModel.uploadHeadUrl.get());
        startActivity(UploadVideoActivity.class, bundle);
    }

    private void maybeShowAd(long aLong) {
        // Elapsed time is in milliseconds and the stored ad look time is added to it, so 60000 ms
        // since startTime plus a stored 30000 gives 90000, which must exceed the centre ad interval.
        if (System.currentTimeMillis() - startTime + AppPreferences.getAdLookTime() > AppPreferences.getAdViewTimeCenter()) {
            // Ads stop once the daily view count reaches its maximum. The ticker is disposed
            // before the checks that follow, so a tick that finds the video paused or the reward
            // layer shown brings no ad until scheduleAdRefresh runs again.
            if (AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {
                adTimer.dispose();
                adTimer = null;
                if (videoPlayer != null && videoPlayer.getMediaPlayer() != null) {
                    if (videoPlayer.isPlaying() && !binding.playerView.getAdRewardVisibilty()) {
                        // Ad reward 1 asks slot 13 without the reward-state checks; any other
                        // value asks with them.
                        if (AppPreferences.getAdReward() == 1) {
                            showPosition13Ad(false, true, false, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
                        } else {
                            showPosition13Ad(false, true, true, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
                        }
                    }
                }
            }
        }
    }

    private void scrollToDetail(Void unused) {
        // Posted so the scroll runs after layout, when detailTopView's top is known.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, binding.detailTopView.getTop());
            }
        });
    }

    private void showMorePopup(View v) {
        // The popup is built once around the comment-item binding. It is shown half the anchor's
        // width to the right and above the anchor by its height plus OooOOO.OooO00o(30f); the view
        // model's show event is then cleared.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(commentItemBinding.getRoot(),
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    true);
        }
        popupWindow.showAsDropDown(v, (v.getWidth() / 2),
                -v.getHeight() - OooOOO.OooO00o(30f), Gravity.CENTER);
        viewModel.showPopupEvent.setValue(null);
    }

    private void updatePipActions(@DrawableRes int iconId, String title, int controlType, int requestCode) {
        // Builds three actions: rewind (type 3, request code 4), the given middle action, and
        // forward (type 4, request code 3). PendingIntent matching ignores extras, so the
        // different request codes keep the three broadcasts apart. pipParamsBuilder must already
        // exist, which enterPictureInPicture ensures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ArrayList<RemoteAction> actions = new ArrayList<>();

            final PendingIntent intent = PendingIntent.getBroadcast(
                    this,
                    4,
                    new Intent("media_control").putExtra("control_type", 3),
                    0);
            final Icon icon = Icon.createWithResource(this, R.drawable.ic_fast_rewind_64dp);
            final RemoteAction action = new RemoteAction(icon, "", "", intent);
            actions.add(action);

            // The middle action carries the caller's type and request code: 1 with the pause icon
            // while playing, 2 with the play icon while paused.
            final PendingIntent intent1 = PendingIntent.getBroadcast(
                    this,
                    requestCode,
                    new Intent("media_control").putExtra("control_type", controlType),
                    0);
            final Icon icon1 = Icon.createWithResource(this, iconId);
            final RemoteAction action1 = new RemoteAction(icon1, title, title, intent1);
            actions.add(action1);

            final PendingIntent intent2 = PendingIntent.getBroadcast(
                    this,
                    3,
                    new Intent("media_control").putExtra("control_type", 4),
                    0);
            final Icon icon2 = Icon.createWithResource(this, R.drawable.ic_fast_forward_64dp);
            final RemoteAction action2 = new RemoteAction(icon2, "", "", intent2);
            actions.add(action2);

            pipParamsBuilder.setActions(actions);
            setPictureInPictureParams(pipParamsBuilder.build());
        }
    }

    private void openCommentDialog(CommentEvent event) {
        // A guest is sent to login unless logged out app-wide. A reply is submitted under the
        // target comment's id, with the event passed back to the view model.
        if (AppPreferences.getLoginType() == 0) {
            if (AppApplication.isLoggedOut) return;
            startActivity(LoginActivity.class);
        } else {
            commentDialog = new CommentDialog(this, event.getComment().getUser_info().getNickname());
            commentDialog.show();
            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CommentTracker.getInstance().hideSoftInput(VideoPlayDetailActivity.this);
                }
            });
            commentDialog.setListener(new CommentDialog.CommentListener() {
                @Override
                public void onSubmit(String comment) {
                    commentDialog.dismiss();
                    viewModel.submitComment(videoId, comment, event.comment.getId(), event);
                }
            });
        }
    }

    private void openShareDialog(Void v) {
        // The share popup needs the entity and a non-empty list. It carries the current episode
        // title and the player, and sends the chosen app to shareVideo with type 1.
        if (recommendEntity != null && videoList.size() > 0) {
            moreDialog = new SharePopup(this, recommendEntity,
                    videoList.get(currentIndex).getTitle(), videoPlayer);
            moreDialog.showAtLocation(binding.rootView, Gravity.NO_GRAVITY, 0, 0);
            moreDialog.setListener(new SharePopup.ShareListener() {
                @Override
                public void onShare(String shareAppName, String shareAppPackageName) {
                    moreDialog.dismiss();
                    viewModel.shareVideo(1, shareAppName, shareAppPackageName,
                            recommendEntity.getId(), castTime, "", "");
                }
            });
        }
    }

    private void setShareData(VideoShareDataEntry videoShareData) {
        // Stores the share data that onShareClick passes when it first builds its dialog.
        this.shareData = videoShareData;
    }

    private void showPopupAt(View v) {
        // A null anchor is ignored, because showMorePopup reads its size.
        if (v == null) return;
        showMorePopup(v);
    }

    @Override
    public void onNetDialogConfirm() {
        // Confirming the network dialog closes every activity in the app's stack.
        super.onNetDialogConfirm();
        me.goldze.mvvmhabit.base.AppManager.getAppManager().finishAllActivity();
    }

    private DownloadDialog shareDialog;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.playClick.observe(this, this::onPlayClick);
        viewModel.backClick.observe(this, this::onBackClick);
        viewModel.downloadClick.observe(this, this::onDownloadClick);
        viewModel.finishLoadMoreEvent.observe(this, this::finishLoadMore);
        viewModel.reloadClick.observe(this, this::updateEpisodeView);
        viewModel.retryClick.observe(this, this::restartWithId);
        addSubscribe(RxBus.getDefault().toObservable(ValueEvent.class).subscribe(this::restartWithEventId));
        viewModel.episodeIndex.observe(this, this::openSpecialTopic);
        viewModel.countValue.observe(this, this::openUploader);
        viewModel.skipClick.observe(this, this::scrollToDetail);
        viewModel.moreMenuVisible().observe(this, this::showMoreMenu);
        viewModel.extraListVisible().observe(this, this::showExtraListPopup);
        viewModel.episodePopupVisible().observe(this, this::showEpisodePopup);
        viewModel.videoEntity.observe(this, this::setVideoEntity);
        viewModel.videoSelected.observe(this, this::onVideoSelected);
        viewModel.scrollTo.observe(this, this::scrollListTo);
        addSubscribe(RxBus.getDefault().toObservable(IndexEvent.class).subscribe(this::onEpisodeScroll));
        addSubscribe(RxBus.getDefault().toObservable(ReloadEvent.class).subscribe(this::onVideoAdLook));
        addSubscribe(RxBus.getDefault().toObservable(NameEvent.class).subscribe(this::onReplyUpdated));
        viewModel.settingsClick.observe(this, this::openShareDialog);
        viewModel.typePopupClick.observe(this, this::showTypePopup);
        viewModel.collectClick.observe(this, this::onCollectClick);
        viewModel.shareClick.observe(this, this::onShareClick);
        viewModel.collectionClick.observe(this, this::onCollectionClick);
        viewModel.firstTabClick.observe(this, this::onFirstTabClick);
        viewModel.secondTabClick.observe(this, this::onSecondTabClick);
        addSubscribe(RxBus.getDefault().toObservable(VideoDetailEvent.class).subscribe(this::onLikeStateChanged));
        viewModel.ownCommentClickEvent.observe(this, this::showPopupAt);
        viewModel.dismissPopupEvent.observe(this, this::dismissPopup);
        viewModel.detailRequest.observe(this, this::requestDetail);
        viewModel.commentClick.observe(this, this::onCommentClick);
        viewModel.commentEvent.observe(this, this::openCommentDialog);
        viewModel.replyClick.observe(this, this::onReplyClick);
        addSubscribe(RxBus.getDefault().toObservable(FullscreenEvent.class).subscribe(this::onAvatarChanged));
        viewModel.barrageList.observe(this, this::onBarrageListLoaded);
        viewModel.startPlaybackEvent.observe(this, this::startPlayback);
        viewModel.castDialogVisible.observe(this, this::onRestartResult);
        viewModel.dialogToggle.observe(this, this::onCheckAlertWindowEvent);
        addSubscribe(RxBus.getDefault().toObservable(BooleanEvent.class).subscribe(this::onLoadFailEvent));
        addSubscribe(RxBus.getDefault().toObservable(BooleanPairEvent.class).subscribe(this::onAdVideoPlayEvent));
        addSubscribe(RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(this::onLogoutEvent));
        addSubscribe(RxBus.getDefault().toObservable(ResumeEvent.class).subscribe(this::onResumeEvent));
        addSubscribe(RxBus.getDefault().toObservable(VideoSkipEvent.class).subscribe(this::onVideoSkipEvent));
        addSubscribe(BusUtils.getInstance().toObservable(AdEvent.class).subscribe(this::onAdPositionEvent));
        viewModel.shareData.observe(this, this::setShareData);
        viewModel.titleChanged.observe(this, this::clickTitleOrTipsTopPlay);
        viewModel.collectionItem.observe(this, this::clickTips);
        viewModel.collectionToggle.observe(this, this::onVideoBeanEvent);
        viewModel.castDeviceChanged.observe(this, this::onPlayStateChanged);
        viewModel.speedChanged.observe(this, this::scrollToPosition);
        viewModel.collectionRequest.observe(this, this::onListvideosEvents);
        viewModel.videoUrl.observe(this, this::onJumpM3U8PositionEvent);
        addSubscribe(RxBus.getDefault().toObservable(PositionEvent.class).subscribe(this::onPositionEvent));
        viewModel.recommendEvent.observe(this, this::showCollectionFor);
        viewModel.openLinkEvent.observe(this, this::jumpToUrl);
        viewModel.adIndex.observe(this, this::onFinishRefresh);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }
    }

    public void showCastDialog() {
        // The cast views are bound on first use; CastStartEvent then tells listeners a cast
        // session is starting.
        if (!castDialogShown) {
            initLelinkViews();
            castDialogShown = true;
        }
        RxBus.getDefault().post(new CastStartEvent());

        // Drop any previous cast connection before picking a new device
        if (MainActivity.castController != null) {
            if (MainActivity.castDevice != null) {
                com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                MainActivity.castDevice = null;
            }
            MainActivity.castController = null;
        }

        // A new side-panel popup is built on each call; it reuses the same device callback shape
        // as openCastPicker.
        castDialog = new ClingDevicePopup(this, this);
        castDialog.setOnDeviceSelected(new ClingDeviceDialog.DeviceSelectListener() {
            @Override
            public void onDeviceSelected(Device device) {
                // Choosing the device that is already connected does nothing.
                if (MainActivity.castDevice != null && MainActivity.castDevice.equals(device)) return;
                if (videoList != null && videoList.size() > 0) {
                    // 0 is View.VISIBLE: the cast layer covers the player, which is paused while
                    // the device connects.
                    if (binding.playerView != null)
                        binding.playerView.setLeLinkState(0);
                    if (videoPlayer != null) videoPlayer.pause();
                    if (device != null) {
                        castDeviceName.setText(device.OooOOO0().OooO0Oo());
                        castStatusText.setText("加载中...");
                    }
                    MainActivity.castDevice = device;

                    // The controller from OooO is stored in MainActivity before the connection
                    // callback runs; OooO00o then starts the current episode URL under the video
                    // and episode title.
                    MainActivity.castController = com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooO(device, new com.android.cast.dlna.dmc.control.o000oOoO() {
                        @Override
                        public void OooO00o(@NonNull Device<?, ?, ?> device) {
                            KLog.e("dlna", "连接成功");
                            MainActivity.castController.OooO0O0(videoList.get(currentIndex).getVod_url(), recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle(), new com.android.cast.dlna.dmc.control.o0OoOo0<kotlin.Unit>() {
                                @Override
                                public void onSuccess(kotlin.Unit unit) {
                                    KLog.e("dlna", "投屏成功");
                                    // The success UI work is posted to the main thread before
                                    // LoginEvent is posted and the status text updated.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            RxBus.getDefault().post(new LoginEvent());
                                            castStatusText.setText("投屏中");
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(@NonNull String s) {
                                    KLog.e("dlna", "投屏失败");
                                    castStatusText.setText("投屏失败");
                                    // A failed start disconnects with OooOO0 and clears both
                                    // static fields, so the next pick starts from nothing.
                                    if (MainActivity.castController != null) {
                                        if (MainActivity.castDevice != null) {
                                            com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                                            MainActivity.castDevice = null;
                                        }
                                        MainActivity.castController = null;
                                    }
                                }
                            });
                        }

                        @Override
                        public void OooO0OO(@NonNull Device<?, ?, ?> device) {
                            KLog.e("dlna", "连接失败");
                            castStatusText.setText("投屏失败");
                            if (MainActivity.castController != null) {
                                if (MainActivity.castDevice != null) {
                                    com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                                    MainActivity.castDevice = null;
                                }
                                MainActivity.castController = null;
                            }
                        }

                        @Override
                        public void OooO0O0(@NonNull org.fourthline.cling.support.lastchange.OooO0O0<?> value) {
                        }
                    });
                    // Cast progress is saved as soon as a connection is requested, before the
                    // start succeeds.
                    viewModel.saveCastProgress(videoId, castTime);
                }
            }
        });
        // Anchored to rootView at the right edge.
        castDialog.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
        castDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the panel unregisters its device-registry listener once and clears it.
                if (castDialog.registryListener != null) {
                    com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOoo(castDialog.registryListener);
                    castDialog.registryListener = null;
                }
            }
        });
    }

    private ImageView lockIcon2;

    private EpisodeListPopup filterDialog;

    public void openCastPicker() {
        // Same as showCastDialog, but it posts SeekEvent instead of CastStartEvent, uses the full
        // device dialog, and stops local playback rather than pausing it.
        if (!castDialogShown) {
            initLelinkViews();
            castDialogShown = true;
        }
        me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new SeekEvent());
        // Drop any existing cast connection before a new device is chosen
        if (MainActivity.castController != null) {
            if (MainActivity.castDevice != null) {
                com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                MainActivity.castDevice = null;
            }
            MainActivity.castController = null;
        }
        clingDeviceDialog = new ClingDeviceDialog(this, this);
        clingDeviceDialog.setListener(new ClingDeviceDialog.DeviceSelectListener() {
            @Override
            public void onDeviceSelected(Device device) {
                Device current = MainActivity.castDevice;
                if (current != null && current.equals(device)) return;

                if (videoList != null && videoList.size() > 0) {
                    if (binding.playerView != null) {
                        binding.playerView.setLeLinkState(0);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.stopPlayback();
                    }
                    if (device != null) {
                        castDeviceName.setText(device.OooOOO0().OooO0Oo());
                        castStatusText.setText("加载中...");
                    }
                    MainActivity.castDevice = device;
                    MainActivity.castController = com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooO(device,
                            new com.android.cast.dlna.dmc.control.o000oOoO() {
                                @Override
                                public void OooO00o(@NonNull Device<?, ?, ?> connected) {
                                    me.goldze.mvvmhabit.utils.KLog.e("zhangsan", "连接成功");
                                    MainActivity.castController.OooO0O0(
                                            videoList.get(currentIndex).getVod_url(),
                                            recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle(),
                                            new com.android.cast.dlna.dmc.control.o0OoOo0<kotlin.Unit>() {
                                                @Override
                                                public void onSuccess(kotlin.Unit result) {
                                                    me.goldze.mvvmhabit.utils.KLog.e("zhangsan", "投屏成功");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new LoginEvent());
                                                            castStatusText.setText("投屏中");
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(@NonNull String error) {
                                                    me.goldze.mvvmhabit.utils.KLog.e("zhangsan", "投屏失败");
                                                    castStatusText.setText("投屏失败");
                                                    if (MainActivity.castController != null) {
                                                        if (MainActivity.castDevice != null) {
                                                            com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                                                            MainActivity.castDevice = null;
                                                        }
                                                        MainActivity.castController = null;
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void OooO0OO(@NonNull Device<?, ?, ?> disconnected) {
                                    me.goldze.mvvmhabit.utils.KLog.e("zhangsan", "连接失败");
                                    castStatusText.setText("投屏失败");
                                    if (MainActivity.castController != null) {
                                        if (MainActivity.castDevice != null) {
                                            com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                                            MainActivity.castDevice = null;
                                        }
                                        MainActivity.castController = null;
                                    }
                                }

                                @Override
                                public void OooO0O0(@NonNull org.fourthline.cling.support.lastchange.OooO0O0<?> event) {
                                }
                            });
                    // As in showCastDialog, progress is saved when the connection is requested.
                    viewModel.saveCastProgress(videoId, castTime);
                }
            }
        });
        clingDeviceDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
        // With no user token, the invite code is reported empty.
        if (StringUtils.isEmpty(AppPreferences.getUserToken())) {
            AdReporter.reportInviteCode("");
        }

        Intent intent = getIntent();
        // Id defaults to 0 and position to -1; both are copied into the view model before any
        // request.
        videoId = intent.getIntExtra("id", 0);
        selectedIndex = intent.getIntExtra("position", -1);
        viewModel.videoId = videoId;
        viewModel.playVideoId = videoId;

        brightnessProgress = findViewById(R.id.exo_video_audio_brightness_pro_my);
        audioProgress = findViewById(R.id.exo_video_audio_pro_my);
        coverImage = findViewById(R.id.exo_video_fast_img_my);

        backIcon = findViewById(R.id.iv_back);
        lockIcon = findViewById(R.id.iv_back_hint);
        episodeButton = findViewById(R.id.iv_exo_next);
        titleText = findViewById(R.id.tv_speed);
        timeText = findViewById(R.id.tv_source);
        countText = findViewById(R.id.tv_set_num);
        bottomBar = findViewById(R.id.rl_speed);
        adContainer = findViewById(R.id.rl_source);
        landscapeHeader = findViewById(R.id.exo_controller_top_status);
        emptyLayout = findViewById(R.id.rl_bottom_horizontal);
        errorLayout = findViewById(R.id.rl_bottom_land);

        danmakuIcon = findViewById(R.id.iv_barrage);
        adHintView = findViewById(R.id.tv_barrage);
        castIcon = findViewById(R.id.iv_barrage_horizontal);
        cornerImage = findViewById(R.id.iv_barrage_write_horizontal);
        lockIcon2 = findViewById(R.id.iv_video_more);
        fastForwardIcon = findViewById(R.id.iv_lelink_horizontal);
        fullscreenIcon = findViewById(R.id.iv_lelink_varical);
        sourceText = findViewById(R.id.exo_player_restart_id);
        speedText = findViewById(R.id.exo_player_error_btn_id);
        pipHintText = findViewById(R.id.exo_player_error_hint_id);
        checkBox = findViewById(R.id.exo_video_Pipscreen);

        // The two cast icons appear only when projection is enabled in preferences.
        if (AppPreferences.getIsProjection() == 1) {
            fastForwardIcon.setVisibility(View.VISIBLE);
            fullscreenIcon.setVisibility(View.VISIBLE);
        } else {
            fastForwardIcon.setVisibility(View.GONE);
            fullscreenIcon.setVisibility(View.GONE);
        }

        // All of these controls route to onClick, which switches on the view id.
        backIcon.setOnClickListener(this);
        episodeButton.setOnClickListener(this);
        countText.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        adContainer.setOnClickListener(this);
        danmakuIcon.setOnClickListener(this);
        adHintView.setOnClickListener(this);
        castIcon.setOnClickListener(this);
        cornerImage.setOnClickListener(this);
        lockIcon2.setOnClickListener(this);
        fullscreenIcon.setOnClickListener(this);
        fastForwardIcon.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        speedText.setOnClickListener(this);
        checkBox.setOnClickListener(this);

        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.loadingImage);
        // The comment-item binding is inflated with the application context, and the error and
        // float bindings with this activity; all three share the view model.
        commentItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(me.goldze.mvvmhabit.utils.Utils.getContext()),
                R.layout.pop_layout_video_comment_item, null, false);
        commentItemBinding.setViewModel(viewModel);

        adErrorBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_aderror_code, null, false);
        adErrorBinding.setViewModel(viewModel);

        clingFloatBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_cling_open_float, null, false);
        clingFloatBinding.setViewModel(viewModel);

        if (!StringUtils.isEmpty(AppPreferences.getUserHeadUrl())) {
            GlideImageLoader.loadUrlImage(this,
                    AppPreferences.getUserHeadUrl(),
                    R.drawable.ic_mine_head_default,
                    R.drawable.ic_mine_head_default,
                    binding.avatarImage, false);
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_mine_head_default);
        }

        tvAdapter = new TvAndComicAdapter(this);
        binding.tvRecyclerView.setAdapter(tvAdapter);

        varietyAdapter = new VarietyAdapter(this);
        binding.varietyRecyclerView.setAdapter(varietyAdapter);

        commentAdapter = new CommentListAdapter(this);
        binding.commentRecyclerView.setAdapter(commentAdapter);

        // The player must exist before history is read, because bindVideo later calls seekTo on
        // it.
        initVideoPlayer();

        binding.scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (viewModel.showScrollAd.get()
                        && ClickUtils.isViewVisible(binding.contentView, true)) {
                    viewModel.showScrollAd.set(false);
                }
            }
        });

        // Resume from the saved history; a different episode starts from the beginning
        ArrayList<VideoLookHistoryEntry> historyList =
                VideoLookHistoryDao.getInstance().queryItemHistory(videoId);
        if (historyList.size() > 0) {
            lookHistory = historyList.get(0);
            // A valid intent position replaces the saved episode; the saved position is kept only
            // when it is the same episode.
            if (selectedIndex >= 0) {
                if (lookHistory.getCurrent() != selectedIndex) {
                    lookHistory.setContentPosition(0L);
                }
                lookHistory.setCurrent(selectedIndex);
            }
        }

        List<VideoSkipEntry> skipList =
                VideoSkipDao.getInstance().queryItemSkipVideo(videoId);
        // Stored skip settings also set adShown, which arms the end skip.
        if (skipList.size() > 0) {
            skipEntry = skipList.get(0);
            adShown = true;
        }

        initRefreshLayout();

        if (AppPreferences.getLoadAdShow() == 2) {
            AdReporter.setAdEnabled(false);
        }

        if (StringUtils.isEmpty(AppPreferences.getPublicSysConf())) {
            viewModel.loadSysConf();
        } else {
            // The local engine is started only while its port is below 7000, and always before
            // the play info is requested.
            if (AppApplication.port < 7000) {
                AppApplication.initLocalPort();
            }
            viewModel.loadPlayInfo(videoId, "", "", "", "", "", autoPlay);
        }

        // The slot 8 feed ad is requested last, after play info.
        showPosition8Ad();
    }

    public void playCsjAdOnPlayer(boolean autoPlay, boolean useLooper, boolean hasUserContent,
                                  AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                  int adType, int adSource, View contentView, Handler adHandler,
                                  VideoPlayer player, int adPosition) {
        // New users only get the ad when the entry allows it
        if (!hasUserContent || adEntry.getNew_user_has_ad() == 1) {
            // Pauses the player only when useLooper is true. The slot is recorded with
            // updatePlayCenterIndex, then a RewardVideoAd is built from the entry's SDK id and
            // handed to RewardAdHelper.
            if (useLooper) {
                videoPlayer.pause();
            }
            AdNumShowDao.getInstance().updatePlayCenterIndex(adPosition);
            csjAd = new RewardVideoAd(activity, adEntry.getSdk_ad_id() + "");
            RewardAdHelper.playCsjRewardOnPlayer(useLooper, csjAd, adEntry,
                    activity, playerView, adType, adSource, contentView, adHandler, adPosition);
        }
    }

    public void playAdsetAdOnPlayer(boolean autoPlay, boolean hasUserContent,
                                    AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                    int adType, int adSource, View contentView, Handler adHandler,
                                    VideoPlayer player, int adPosition) {
        // The mid-roll ticker is dropped first. The && binds before ||: the video plays without an
        // ad when the entry is off for new users while hasUserContent is true, or when the ad show
        // setting is not 1.
        if (adTimer != null) {
            adTimer.dispose();
            adTimer = null;
        }
        if (hasUserContent && adEntry.getNew_user_has_ad() != 1
                || AppPreferences.getLoadAdShow() != 1) {
            playCurrentVideo();
        } else {
            adSetBanner = new RewardAdLoader(this, adEntry.getSdk_ad_id());
            RewardAdHelper.playGoogleRewardOnPlayer(autoPlay, adSetBanner, adEntry,
                    activity, playerView, adType, adSource, contentView, adHandler, adPosition);
        }
    }

    public void playCsjAdOnPlayerChecked(boolean autoPlay, boolean hasUserContent,
                                          AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                          int adType, int adSource, View contentView, Handler adHandler,
                                          VideoPlayer player, int adPosition) {
        // Same choice as playAdsetAdOnPlayer, without the ad show setting check, using the
        // RewardVideoAd loader.
        if (adTimer != null) {
            adTimer.dispose();
            adTimer = null;
        }
        if (hasUserContent && adEntry.getNew_user_has_ad() != 1) {
            playCurrentVideo();
        } else {
            csjAd = new RewardVideoAd(activity, adEntry.getSdk_ad_id() + "");
            RewardAdHelper.playCsjRewardOnPlayer(autoPlay, csjAd, adEntry,
                    activity, playerView, adType, adSource, contentView, adHandler, adPosition);
        }
    }

    public void playAdsetAdOnPlayerChecked(boolean autoPlay, boolean useLooper, boolean hasUserContent,
                                           AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                           int adType, int adSource, View contentView, Handler adHandler,
                                           VideoPlayer player, int adPosition) {
        // Same condition as playAdsetAdOnPlayer, but a refusal just returns; nothing is played.
        if (hasUserContent && adEntry.getNew_user_has_ad() != 1
                || AppPreferences.getLoadAdShow() != 1) {
            return;
        }
        if (useLooper) {
            videoPlayer.pause();
        }
        AdNumShowDao.getInstance().updatePlayCenterIndex(adPosition);
        adSetBanner = new RewardAdLoader(this, adEntry.getSdk_ad_id());
        RewardAdHelper.playGoogleRewardOnPlayer(useLooper, adSetBanner, adEntry,
                activity, playerView, adType, adSource, contentView, adHandler, adPosition);
    }

    private ImageView moreIcon;
    private IDanmakuView danmakuView;    //弹幕view
    private TextView castStatusText, castDeviceName, castChangeText, adHintView;

    @Override
    public VideoPlayDetailViewModel initViewModel() {
        // Builds the view model with the application and the shared app repository.
        VideoPlayDetailViewModel viewModel = new VideoPlayDetailViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
        return viewModel;
    }

    // ========================== 广告管理 ==========================
    private RewardVideoAd csjAd = null;    //穿山甲广告
    /**
     * Reward loaders held so clearAdViews and onDestroy can release them; each ad entry point
     * replaces the one it uses.
     */
    private RewardVideoLoader gdtAd = null;   //广点通广告
    private RewardAdLoader adSetBanner = null; //AdSet广告

    public void playWithAd(boolean isSpecial, boolean actionMode, boolean showAd, AdInfoDetailEntry adInfoDetailEntry, Activity activity, VideoPlayerView playerView, int width, int height, View adView, Handler playerHandler, VideoPlayer player, int brodIndex) {
        //需要判断新用户时，只有新用户有广告才播放
        if (!showAd || adInfoDetailEntry.getNew_user_has_ad() == 1) {
            // Mid-roll variant: it pauses only when actionMode is true and records the slot before
            // loading the RewardVideoLoader reward.
            if (actionMode) {
                videoPlayer.pause();
            }
            AdNumShowDao.getInstance().updatePlayCenterIndex(brodIndex);
            gdtAd = new RewardVideoLoader(this, adInfoDetailEntry.getSdk_ad_id());
            RewardAdHelper.playGdtRewardOnPlayer(actionMode, gdtAd, adInfoDetailEntry, activity, playerView, width, height, adView, playerHandler, brodIndex);
        }
    }

    /**
     * 进入画中画功能
     */
    public void enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needs API 26 and the PiP feature. If the app-op is not allowed, the PiP settings
            // screen opens and any failure to open it is only logged.
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                ToastUtils.showShort("设备不支持画中画");
                return;
            }
            AppOpsManager applicationOver = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int check = applicationOver.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    getApplicationInfo().uid, getPackageName());
            if (check == AppOpsManager.MODE_ALLOWED) {
                KLog.e("wangyi", "权限开启");
                viewModel.pipMode.set(1);
                // The params are built once from the player view's size and visible rect; a
                // 1080x608 view gives a 1080/608 ratio. Later entries reuse them, along with any
                // actions set by updatePipActions.
                if (pipParamsBuilder == null) {
                    Rect sourceRectHint = new Rect();
                    binding.playerView.getGlobalVisibleRect(sourceRectHint);
                    pipParamsBuilder = new PictureInPictureParams
                            .Builder()
                            .setAspectRatio(new Rational(binding.playerView.getWidth(), binding.playerView.getHeight())).setSourceRectHint(sourceRectHint);
                }
                enterPictureInPictureMode(pipParamsBuilder.build());
            } else {
                try {
                    startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            ToastUtils.showShort("设备不支持画中画");
        }
    }

    // ============================ 试用计时 ===========================
    private long lastTickTime = 0L;//时间刷新节点

    /**
     * 试用时间计时
     */
    public void tickTrialTimer() {
        // Callers set lastTickTime to now just before calling, so the subtraction is near zero.
        // With a reload count of 30, 30000 remains, which is above 5000, and a 30000 ms ticker is
        // started whose callback is restartTimer. At 5000 or below the timer is dropped, the
        // budget is reset and event 4 is reported at once.
        if (adTimer2 == null) {
            adTimer2 = new IntervalTimer();
        }
        long tickTime = System.currentTimeMillis();
        long interval = tickTime - lastTickTime;
        lastTickTime = interval;
        adLimitMillis -= interval;
        KLog.e("wangyi", "剩余时间：" + adLimitMillis);
        //剩余时间不足5秒时停止计时，重置试用时间并上报
        if (adLimitMillis > 5000) {
            lastTickTime = System.currentTimeMillis();
            adTimer2.restartTicker(adLimitMillis, value -> {
                restartTimer(value);
            });
        } else {
            if (adTimer2 != null) {
                adTimer2.dispose();
                adTimer2 = null;
            }
            adLimitMillis = (AppPreferences.getReloadCount() * 1000);
            reportPlayEvent(4);
        }
    }

    /**
     * =========================================== 清除广告 ==============================================
     */
    public void clearAdViews() {
        // Releases every reward loader and hides the reward layer, but only while that layer is
        // visible.
        if (binding.playerView.getAdRewardVisibilty()) {
            if (csjAd != null) {
                csjAd.release();
                csjAd = null;
            }
            if (gdtAd != null) {
                gdtAd.release();
                gdtAd = null;
            }
            if (adSetBanner != null) {
                adSetBanner.release();
                adSetBanner = null;
            }
            binding.playerView.setAdRewardVisibility(View.GONE);
        }
    }

    /**
     * 删除当前播放视频
     */
    public void deleteVideo() {
        // Sends a GET to the current episode URL with "&type=10" appended. Nothing happens with an
        // empty list.
        if (videoList.size() > 0) {
            String videoUrl = videoList.get(currentIndex).getVod_url() + "&type=10";
            KLog.e("wangyi", "删除链接为：" + videoUrl);
            HttpUtils.get(videoUrl, new HttpUtils.HttpCallback() {
                @Override
                public void onResponse(Response response) {
                    KLog.e("wangyi", "删除成功");
                    // Success and failure both end in restartApp, so the follow-up runs whatever
                    // the server answered.
                    ClickUtils.restartApp(VideoPlayDetailActivity.this);
                }

                @Override
                public void onFailure(IOException e) {
                    ClickUtils.restartApp(VideoPlayDetailActivity.this);
                }
            });
        }
    }

    public void checkAndPlay() {
        // On the first entry day, or once the look time reaches the view time, the slot 4 ad runs
        // with rewardState false; otherwise the video plays.
        if (AppPreferences.getFirstEnterDay() == 0) {
            showPosition4Ad(false, false, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else if (AppPreferences.getAdLookTime() >= AppPreferences.getAdViewTime()) {
            showPosition4Ad(false, false, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            playCurrentVideo();
        }
    }

    public void checkAndPlayWithFlag() {
        // Same as checkAndPlay but passes rewardState true, which adds the reward-layer checks in
        // showPosition4Ad.
        if (AppPreferences.getFirstEnterDay() == 0) {
            showPosition4Ad(false, true, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else if (AppPreferences.getAdLookTime() >= AppPreferences.getAdViewTime()) {
            showPosition4Ad(false, true, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            playCurrentVideo();
        }
    }

    /**
     * 构建播放列表
     */
    public void buildPlayList() {
        // The line list and selection are reset together, so statePosition 0 always points
        // into the freshly built list.
        m3u8Entries.clear();
        lastPosition = 0;
        viewModel.statePosition.set(0);
        currentPlayUrl = "";
        // Order is official lines (type 1), one backup entry for vod_url (type 3), then m3u8 lines
        // (type 2). With 2 official and 3 m3u8 lines, 0-1 are type 1, 2 is type 3 and 3-5 are type
        // 2; with no official lines, index 0 is the backup. The type is written onto the episode's
        // own entries.
        if (videoList.get(currentIndex).getOfficial_json() != null && videoList.get(currentIndex).getOfficial_json().size() > 0) {
            for (int i = 0; i < videoList.get(currentIndex).getOfficial_json().size(); i++) {
                videoList.get(currentIndex).getOfficial_json().get(i).setType(1);
                m3u8Entries.add(videoList.get(currentIndex).getOfficial_json().get(i));
            }
        }
        M3U8JsonEntry nlzhEntry = new M3U8JsonEntry();
        nlzhEntry.setZname("备用高清");
        nlzhEntry.setType(3);
        nlzhEntry.setUrl(videoList.get(currentIndex).getVod_url());
        m3u8Entries.add(nlzhEntry);
        if (videoList.get(currentIndex).getM3u8_json_instance() != null && videoList.get(currentIndex).getM3u8_json_instance().size() > 0) {
            for (int i = 0; i < videoList.get(currentIndex).getM3u8_json_instance().size(); i++) {
                videoList.get(currentIndex).getM3u8_json_instance().get(i).setType(2);
                m3u8Entries.add(videoList.get(currentIndex).getM3u8_json_instance().get(i));
            }
        }
    }

    public void reportPlayEvent(int type) {
        // The episode id goes up as the player type, with the episode's token and time; an empty
        // list only shows a toast.
        if (videoList != null && videoList.size() > 0) {
            int player_type = videoList.get(currentIndex).getId();
            viewModel.uploadPlayRecord(videoList.get(currentIndex).getVod_token(), videoList.get(currentIndex).getCur_time(), "", "", "", "", "", videoId, player_type, type);
        } else {
            ToastUtils.showShort("暂无集数");
        }
    }

    /**
     * =========================================== 弹幕 ==============================================
     */
    public void initDanmaku(List<BarrageListEntry> barrageList) {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Scrolling comments are limited to 2 lines, and overlap prevention is on for scrolling
        // and top-fixed comments.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuView = (IDanmakuView) findViewById(R.id.sv_danmaku);
        danmakuContext = DanmakuContext.create();

        danmakuContext
                .setDanmakuStyle(2, 3)
                .OoooOO0(false)
                .OoooOo0(1.2f)
                .OoooOOo(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .OoooO00(40);
        // The history list is added 10 ms after prepare. send_time is in seconds and is multiplied
        // by 1000, so 75 places a comment at 75000 ms.
        if (danmakuView != null) {
            danmakuParser = createDanmakuParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // When ready, the view starts and jumps to the player position if the video is
                    // already playing.
                    danmakuView.start();
                    if (videoPlayer != null && videoPlayer.isPlaying()) {
                        danmakuView.OooO0OO(videoPlayer.getCurrentPosition());
                    }
                }

                @Override
                public void updateTimer(DanmakuTimer updateTimer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });
            danmakuView.prepare(danmakuParser, danmakuContext);
            danmakuView.OooOO0O(true);
            if (barrageList != null && barrageList.size() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < barrageList.size(); i++) {
                            addDanmaku(true, barrageList.get(i).getContent(), barrageList.get(i).getSend_time() * 1000, 1);
                        }
                    }
                }, 10);
            }
        }
    }

    /**
     * =========================================== 乐播 ==============================================
     */
    public void initLelinkViews() {
        castStatusText = (TextView) findViewById(R.id.tv_lelink_status);
        castDeviceName = (TextView) findViewById(R.id.tv_lelink_name);
        castChangeText = (TextView) findViewById(R.id.tv_lelink_change);
        lelinkCloseLayout = findViewById(R.id.ll_lelink_close);
        // Closing the cast hides its layer, puts vod_url back on type 3 lines, restarts local
        // playback and stops the remote with OooO00o. It then posts CollectEvent and drops both
        // cast dialogs.
        lelinkCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.playerView.setLeLinkState(View.GONE);
                if (m3u8Entries.get(viewModel.statePosition.get()).getType() == 3) {
                    if (!videoPlayer.getPlayUrl().equals(videoList.get(currentIndex).getVod_url())) {
                        videoPlayer.setPlayUrl(videoList.get(currentIndex).getVod_url());
                    }
                }
                videoPlayer.startPlay();
                if (MainActivity.castController != null) {
                    MainActivity.castController.OooO00o(new o0OoOo0<Unit>() {
                        @Override
                        public void onSuccess(Unit data) {
                            KLog.e("wangyi", "停止成功：");

                        }

                        @Override
                        public void onFailure(@NonNull String msg) {

                        }
                    });
                }
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new CollectEvent());
                clingDeviceDialog = null;
                castDialog = null;
            }
        });
        castChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The change link opens the side panel when casting is available; otherwise it
                // shows the permission tip.
                if (CastUtils.isCastAvailable(VideoPlayDetailActivity.this)) {
                    showCastDialog();
                } else {
                    toggleTipDialog(true);
                }
            }
        });
    }

    /**
     * =========================================== 播放器 ==============================================
     */
    public void initVideoPlayer() {
        // Built on the shared engine with gestures on, no loop and no autoplay, so playback waits
        // for a play call.
        VideoPlayerFactory.Builder VideoOptionModel = new VideoPlayerFactory.Builder(VideoPlayDetailActivity.this, 1, R.id.exo_play_context_id);
        VideoOptionModel.setPlayerEngine(playerEngine);
        VideoOptionModel.setGestureControlEnabled(true);
        VideoOptionModel.setLoopPlay(false);
        VideoOptionModel.setAutoPlay(false);
        VideoOptionModel.setOnBrightnessChangeListener(new OnBrightnessChangeListener() {
            @Override
            public void onBrightnessChange(int max, int brightness) {
                binding.playerView.getGestureBrightnessLayout().setVisibility(View.VISIBLE);
                brightnessProgress.setMax(max);
                brightnessProgress.setProgress(brightness);

            }
        });
        VideoOptionModel.setOnVolumeChangeListener(new OnVolumeChangeListener() {
            @Override
            public void onVolumeChange(int max, int volumn) {
                binding.playerView.getGestureAudioLayout().setVisibility(View.VISIBLE);
                audioProgress.setMax(max);
                audioProgress.setProgress(volumn);

            }
        });
        VideoOptionModel.setOnFastForwardListener(new OnFastForwardListener() {
            @Override
            public void onFastForward(int forward) {
                binding.playerView.getGestureFastForwardLayout().setVisibility(View.VISIBLE);
                Glide.with(VideoPlayDetailActivity.this).load(R.drawable.ic_video_fast).into(coverImage);
                // A fast-forward gesture sets speed 3 at normal pitch, and shows the fast icon.
                videoPlayer.setPlaybackParameters(3f, 1f);
            }
        });
        videoPlayer = VideoOptionModel.build();
        videoPlayer.setGestureEnabled(true);
        videoPlayer.getControllerView().resetView();
    }

    private BroadcastReceiver broadcastReceiver;
    private InterstitialAdLoader adHelper = null;

    //验证
    public void openVerifyPage(String url) {
        // Once the page exists, later calls only reload it and ignore the new URL.
        if (webView != null) {
            webView.reload();

        } else {
            webView = findViewById(R.id.wb_verify);
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setTextZoom(80);
            // Links stay inside this WebView, and the page's script can call
            // SlideVerifyJsInterface.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            //添加js监听   这样html就能调用客户端
            webView.addJavascriptInterface(new SlideVerifyJsInterface(), "SlideVerifyJsInterface");
            webView.loadUrl(url);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The progress bar follows loading and is hidden at 100.
                    if (newProgress == 100) {
                        //加载完毕进度条消失
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        //更新进度
                        binding.progressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }
    }

    public void showPosition13Ad(boolean flag, boolean flagSpecial, boolean rewardState, Activity activity, VideoPlayerView playPositionView,
                                 int vid, int playDuration, View adHintView, Handler handler, VideoPlayer videoPlayer) {
        // An empty slot 13 resumes the video. Otherwise the next index follows the stored one and
        // wraps to 0 after the last; with 3 entries, a stored 1 uses 2, and a stored 2 uses 0.
        if (AppApplication.adConfig.getAd_position_13() == null || AppApplication.adConfig.getAd_position_13().size() <= 0) {
            this.videoPlayer.resumePlay();
            return;
        }
        List<AdInfoDetailEntry> cacheList = AppApplication.adConfig.getAd_position_13();
        int adNum = AdNumShowDao.getInstance().getNum(50);
        if (adNum >= cacheList.size() - 1) {
            // With rewardState, an entry that allows ads for new users gives way when the reward
            // layer is already up; other entries first clear the ad views.
            if (rewardState) {
                if (cacheList.get(0).getNew_user_has_ad() == 1) {
                    if (binding.playerView.getAdRewardVisibilty()) {
                        return;
                    }
                } else {
                    clearAdViews();
                }
                showAdFromPosition13(flag, flagSpecial, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, 0);
            } else {
                showAdFromPosition13(flag, flagSpecial, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, 0);
            }
        } else {
            if (rewardState) {
                if (cacheList.get(adNum + 1).getNew_user_has_ad() == 1) {
                    if (binding.playerView.getAdRewardVisibilty()) {
                        return;
                    }
                } else {
                    clearAdViews();
                }
                showAdFromPosition13(flag, flagSpecial, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, adNum + 1);
            } else {
                showAdFromPosition13(flag, flagSpecial, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, adNum + 1);
            }
        }
    }

    /**
     * g谷歌广告
     */
    public void showAdsetAd(AdInfoDetailEntry info) {
        // Gets past the guard only when ad reward is not 0 or the entry allows new users. The
        // count is increased before the ad loads, and the callbacks report codes 1 to 4 for
        // countdown, click, load and show.
        if (AppPreferences.getAdReward() == 0 && adInfo.getNew_user_has_ad() == 0) {
            return;
        }
        int googleNum = AdNumShowDao.getInstance().getNum(104);
        AdNumShowDao.getInstance().updatePlayInfoGoogleNum(googleNum + 1);

        adSetAd = new FlowAdLoader(this, this, false);

        adSetAd.show(binding.adContainer, info);
        adSetAd.setCallback(new AdEventListener() {
            @Override
            public void onCountdown(int Countdown) {
                AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, Countdown
                        , 0, 0, 0);
            }

            @Override
            public void onADClick() {
                AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, adInfo.getAd_id()
                        , 1, 0, 0);
            }

            @Override
            public void onADClose() {
                if (binding.adContainer != null) {
                    binding.adContainer.removeAllViews();
                }
                viewModel.adVisible.set(false);
            }

            @Override
            public void onAdLoaded() {
                AdReporter.report(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, adInfo.getAd_id()
                        , 1, 0, 0);
            }

            @Override
            public void onAdShow() {
                AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, adInfo.getAd_id()
                        , 1, 0, 0);
            }
        });
    }

    public void showPosition8Ad() {
        // Feed slot 8 uses the same wrap-around as slot 13: a stored index at or past the last
        // entry restarts at 0.
        if (AppApplication.adConfig.getAd_position_8() == null || AppApplication.adConfig.getAd_position_8().size() <= 0) {
            return;
        }
        List<AdInfoDetailEntry> cacheList = AppApplication.adConfig.getAd_position_8();
        int adNum = AdNumShowDao.getInstance().getNum(25);
        if (adNum >= cacheList.size() - 1) {
            showPlayInfoAd(cacheList, 0);
        } else {
            showPlayInfoAd(cacheList, adNum + 1);
        }
    }

    public void showPlayAd(AdInfoDetailEntry info, Activity activity, int type) {
        // Interstitials need ad show setting 1 and the same new-user guard; interstitialShowing is
        // set before the load and given to the loader.
        if (AppPreferences.getLoadAdShow() == 1) {
            if (AppPreferences.getAdReward() == 0 && info.getNew_user_has_ad() == 0) {
                return;
            }
            viewModel.interstitialShowing.set(true);

            adHelper = new InterstitialAdLoader(activity, type, viewModel.interstitialShowing);
            adHelper.load(info);
        }
    }

    public void showNextInterstitial(Activity mActivity, List<AdInfoDetailEntry> cacheList) {
        // Picks the interstitial after the stored index, wrapping to 0.
        int adNum = AdNumShowDao.getInstance().getNum(190);
        if (adNum >= cacheList.size() - 1) {
            showInterstitialAt(mActivity, cacheList, 0);
        } else {
            showInterstitialAt(mActivity, cacheList, adNum + 1);
        }
    }

    public void showInterstitialAt(Activity mActivity, List<AdInfoDetailEntry> cacheList, int adNum) {
        AdInfoDetailEntry adInfo = cacheList.get(adNum);
        // Only source 5 loads an ad. An entry with a positive num shows while its num exceeds the
        // stored count; otherwise the next entry is tried with wrap-around, at most as many hops
        // as the list has entries. Other sources only record their index.
        if (adInfo.getAd_source_id() == 5) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(193)) {
                    AdNumShowDao.getInstance().updateInterstitialPauseIndex(adNum);
                    showPlayAd(adInfo, mActivity, 19);
                } else {
                    adNum = (adNum + 1) == cacheList.size() ? 0 : adNum + 1;
                    if (adHops++ < cacheList.size()) {
                        showInterstitialAt(mActivity, cacheList, adNum);
                    }
                    adHops = 0;
                }
            } else {
                AdNumShowDao.getInstance().updateInterstitialPauseIndex(adNum);
                showPlayAd(adInfo, mActivity, 19);
            }
        } else {
            AdNumShowDao.getInstance().updateInterstitialPauseIndex(adNum);
        }
    }

    public void showPosition4Ad(boolean flag, boolean rewardState, Activity activity, VideoPlayerView playPositionView, int vid,
                                int playDuration, View adHintView, Handler handler, VideoPlayer videoPlayer) {
        // An empty slot 4 plays the video at once; otherwise the same index rotation and reward
        // checks as showPosition13Ad apply.
        if (AppApplication.adConfig.getAd_position_4() == null || AppApplication.adConfig.getAd_position_4().size() <= 0) {
            playCurrentVideo();
            return;
        }
        List<AdInfoDetailEntry> cacheList = AppApplication.adConfig.getAd_position_4();
        int adNum = AdNumShowDao.getInstance().getNum(23);
        if (adNum >= cacheList.size() - 1) {
            if (rewardState) {
                if (cacheList.get(0).getNew_user_has_ad() == 1) {
                    if (binding.playerView.getAdRewardVisibilty()) {
                        return;
                    }
                } else {
                    clearAdViews();
                }
                showAdFromPosition4(flag, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, 0);
            } else {
                showAdFromPosition4(flag, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, 0);
            }
        } else {
            if (rewardState) {
                if (cacheList.get(adNum + 1).getNew_user_has_ad() == 1) {
                    if (binding.playerView.getAdRewardVisibilty()) {
                        return;
                    }
                } else {
                    clearAdViews();
                }
                showAdFromPosition4(flag, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, adNum + 1);
            } else {
                showAdFromPosition4(flag, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, adNum + 1);
            }
        }
    }

    public void showPlayInfoAd(List<AdInfoDetailEntry> cacheList, int adNum) {
        adInfo = cacheList.get(adNum);
        // Source 1 loads a banner, 2 a native express ad, and 5 a flow ad only when the ad show
        // setting is 1. An entry with a positive num is used only while that num exceeds its
        // stored count; otherwise the next index is tried, wrapping after the last.
        if (adInfo.getAd_source_id() == 1) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(11)) {
                    AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                    showCsjAd(adInfo);
                } else {
                    adNum++;
                    if (adNum == cacheList.size()) {
                        adNum = 0;
                    }
                    showPlayInfoAdNext(cacheList, adNum);
                }
            } else {
                AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                showCsjAd(adInfo);
            }
        } else if (adInfo.getAd_source_id() == 2) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(12)) {
                    AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                    showInfoAd(adInfo);
                } else {
                    int index = adNum + 1;
                    index = (index == cacheList.size()) ? 0 : index;
                    showPlayInfoAdNext(cacheList, index);
                }
            } else {
                AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                showInfoAd(adInfo);
            }
        } else if (adInfo.getAd_source_id() == 5 && AppPreferences.getLoadAdShow() == 1) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(104)) {
                    AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                    showAdsetAd(adInfo);
                } else {
                    int index = adNum + 1;
                    index = (index == cacheList.size()) ? 0 : index;
                    showPlayInfoAdNext(cacheList, index);
                }
            } else {
                AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                showAdsetAd(adInfo);
            }
        } else if (adInfo.getAd_source_id() == 5) {
            // Left out while the ad setting is off; its place is stored so the next call moves on.
            AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
        }
    }

    /**
     * Hop counter shared by every rotation method here. Each hop increments it, and it is reset to
     * 0 as each nested call returns, so one chain tries at most as many entries as the list has.
     */
    private int adHops = 0;

    private void showPlayInfoAdNext(List<AdInfoDetailEntry> cacheList, int adNum) {
        // Stops once every entry has been tried in this rotation.
        if (adHops++ < cacheList.size()) {
            showPlayInfoAd(cacheList, adNum);
        }
        adHops = 0;
    }

    public void showCsjAd(AdInfoDetailEntry info) {
        // Same guard as showAdsetAd, then the count is increased and a BannerAdLoader fills
        // adContainer.
        if (AppPreferences.getAdReward() == 0 && adInfo.getNew_user_has_ad() == 0) {
            return;
        }
        AdNumShowDao.getInstance().updatePlayInfoWxNum(AdNumShowDao.getInstance().getNum(11) + 1);
        csjAd2 = new BannerAdLoader(this, false);
        csjAd2.loadInto(binding.adContainer, info);
        csjAd2.setListener(new AdEventListener() {
            @Override
            public void onCountdown(int Countdown) {
                AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, Countdown
                        , 0, 0, 0);
            }

            @Override
            public void onADClick() {
                AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, adInfo.getAd_id()
                        , 1, 0, 0);
            }

            @Override
            public void onADClose() {
                binding.adContainer.removeAllViews();
                viewModel.adVisible.set(false);
            }

            @Override
            public void onAdLoaded() {
                AdReporter.report(4, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, adInfo.getAd_id()
                        , 1, 0, 0);
            }

            @Override
            public void onAdShow() {
                AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 8, adInfo.getAd_id()
                        , 1, 0, 0);
            }
        });
    }

    public void startPlayFlow() {
        // A video already shared locally has is_share set to 0. Shared videos play directly when
        // the share state is 1; otherwise ads are considered only for users without free ads and
        // under the daily view limit.
        buildPlayList();
        if (VideoShareDao.getInstance().isExist(videoId)) {
            recommendEntity.setIs_share(0);
        }
        if (recommendEntity.getIs_share() == 1 && AppPreferences.getShareState() == 1) {
            playCurrentVideo();
        } else {
            ClickUtils.isFastClick();
            if (!AppPreferences.isFreeAd() && AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {
                boolean isExist = VideoAdLookDao.getInstance().isExist(videoId + "" + castTime);
                // An episode that already had its ad with auto-ad off gets slot 4 only when slot
                // 13 is configured and the look time exceeds the view time. With auto-ad on it
                // takes the check-and-play path.
                if (isExist) {
                    if (AppPreferences.getTodayViewAd() == 0) {
                        if (AppApplication.adConfig.getAd_position_13() != null && AppApplication.adConfig.getAd_position_13().size() > 0) {
                            // An ad is shown only after the look time exceeds
                            // AppPreferences.getAdViewTime(). Below that, the video plays at once.
                            if (AppPreferences.getAdLookTime() > AppPreferences.getAdViewTime()) {
                                if (AppPreferences.getAdReward() == 1) {
                                    showPosition4Ad(false, false, this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
                                } else {
                                    showPosition4Ad(false, true, this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
                                }
                            } else {
                                playCurrentVideo();
                            }
                        } else {
                            playCurrentVideo();
                        }
                    } else {
                        if (AppPreferences.getAdReward() == 1) {
                            checkAndPlay();
                        } else {
                            checkAndPlayWithFlag();
                        }
                    }
                } else {
                    // An episode never seen with an ad uses showAdBeforePlay when it is flagged
                    // is_ad; otherwise it takes the check-and-play path.
                    if (videoList.get(currentIndex).getIs_ad() == 1) {
                        showAdBeforePlay();
                    } else {
                        if (AppPreferences.getAdReward() == 1) {
                            checkAndPlay();
                        } else {
                            checkAndPlayWithFlag();
                        }
                    }
                }

            } else {
                playCurrentVideo();
            }
        }
    }

    public void showTimeChangeDialog() {
        // Blocking dialog with no cancel. Both buttons close it and report event 1.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_change, null);
        TextView timeSure = view.findViewById(R.id.tv_time_sure);
        TextView tvCancel = view.findViewById(R.id.tv_time_cancel);
        loadingDialog = DialogFactory.createDialog(this, view, false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        timeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                reportPlayEvent(1);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                reportPlayEvent(1);
            }
        });
    }

    public void showAdBeforePlay() {
        // Ad reward 1 does nothing while the reward layer is up and then asks slot 4 without
        // reward checks; other values ask with them.
        if (AppPreferences.getAdReward() == 1) {
            if (binding.playerView.getAdRewardVisibilty()) {
                return;
            }
            showPosition4Ad(false, false, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            showPosition4Ad(false, true, VideoPlayDetailActivity.this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        }
    }

    public void playCurrentVideo() {
        // Nothing plays while no source entries are loaded. statePosition must be a valid index into
        // m3u8Entries.
        if (m3u8Entries.size() > 0) {
            // Type 1 resolves through jx from index 0, type 3 prepares the episode's vod_url, and
            // any other type prepares the line's own URL. The last two use a header-less source.
            if (m3u8Entries.get(viewModel.statePosition.get()).getType() == 1) {
                if (videoList.get(currentIndex).getJx_json_instance() != null) {
                    viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), 0);
                }
            } else if (m3u8Entries.get(viewModel.statePosition.get()).getType() == 3) {
                playerEngine.setDataSource(new VideoDataSource(VideoPlayDetailActivity.this, null));

                videoPlayer.setPlayUrl(videoList.get(currentIndex).getVod_url());
                videoPlayer.startPrepare();
            } else {
                playerEngine.setDataSource(new VideoDataSource(VideoPlayDetailActivity.this, null));
                videoPlayer.setPlayUrl(m3u8Entries.get(viewModel.statePosition.get()).getUrl());
                videoPlayer.startPrepare();
            }
        }
    }

    public boolean bindPhoneMode = true;

    public void playVideo() {
        // The head skip is given in seconds: 90 seeks to 90000 ms, and with no settings the seek
        // goes to 0.
        buildPlayList();
        if (skipEntry != null && skipEntry.getProgress_head() > 0) {
            videoPlayer.seekTo(skipEntry.getProgress_head() * 1000);
        } else {
            videoPlayer.seekTo(0);
        }
        binding.playerView.setBottomVisibility(View.GONE);
        viewModel.playIndex.set(currentIndex);
        viewModel.updateEpisode(recommendEntity.getType_pid(), currentIndex);
        //把标题也传进去
        binding.playerView.setTitle(recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle());
        viewModel.loadEpisodeInfo(videoId, videoList.get(currentIndex).getCollection());
        // Without a visible reward layer, the mid-roll ticker restarts for the new episode.
        if (!binding.playerView.getAdRewardVisibilty()) {
            if (adTimer != null) {
                adTimer.dispose();
                adTimer = null;
            }
            scheduleAdRefresh();
        }
        if (recommendEntity != null && recommendEntity.getIs_share() == 1) {
            if (AppPreferences.getShareState() == 1) {
                playCurrentVideo();
                return;
            }
        }
        AppUtils.refreshDailyState();
        // Members and users over the daily limit play at once. Other users get an ad first unless
        // this episode's ad-look key exists and auto-ad is off.
        if (AppPreferences.isFreeAd()) {//假如是会员
            clearAdViews();
            playCurrentVideo();
        } else {
            if (AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {//说明广告没达到每天最多观看次数
                if (!VideoAdLookDao.getInstance().isExist("" + videoId + castTime)) {//假如没有看过
                    if (videoList.get(currentIndex).getIs_ad() == 1) {//这集有广告
                        showAdBeforePlay();
                    } else {
                        if (AppPreferences.getAdReward() == 1) {
                            tryShowVideoAd();
                        } else {
                            tryShowRewardAd();
                        }
                    }
                } else {//假如看过了，则查看是否自动播放广告
                    if (AppPreferences.getTodayViewAd() == 0) {//自动播放广告为关
                        clearAdViews();
                        playCurrentVideo();
                    } else {//自动播放广告为开
                        if (AppPreferences.getAdReward() == 1) {
                            tryShowVideoAd();
                        } else {
                            tryShowRewardAd();
                        }
                    }
                }
            } else {
                clearAdViews();
                playCurrentVideo();
            }
        }
    }
    public void playNextEpisode() {
        // Moves to the next index, resets the player and countdown, shows loading and reports
        // event 2; no URL is set here. At the last episode it only shows a toast.
        if (videoList != null && videoList.size() > 0) {
            if (currentIndex >= videoList.size() - 1) {
                ToastUtils.showShort("已经播放到最后一集");
            } else {
                adPlaying = true;
                currentIndex++;
                castTime = videoList.get(currentIndex).getCollection();
                videoPlayer.reset();
                viewModel.progress.set(0);
                if (adTimer2 != null) {
                    adTimer2.dispose();
                    adTimer2 = null;
                }
                binding.playerView.setLoadingVisibility(View.VISIBLE);
                reportPlayEvent(2);
            }
        }
    }
    public void playSelectedEpisode() {
        // Same steps as playVideo, and also forces autoPlay on.
        buildPlayList();
        if (skipEntry != null && skipEntry.getProgress_head() > 0) {
            videoPlayer.seekTo(skipEntry.getProgress_head() * 1000);
        } else {
            videoPlayer.seekTo(0);
        }
        autoPlay = true;
        binding.playerView.setBottomVisibility(View.GONE);
        viewModel.playIndex.set(currentIndex);
        viewModel.updateEpisode(recommendEntity.getType_pid(), currentIndex);
        //把标题也传进去
        binding.playerView.setTitle(recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle());
        viewModel.loadEpisodeInfo(videoId, videoList.get(currentIndex).getCollection());
        if (!binding.playerView.getAdRewardVisibilty()) {
            if (adTimer != null) {
                adTimer.dispose();
                adTimer = null;
            }
            scheduleAdRefresh();
        }
        if (recommendEntity != null && recommendEntity.getIs_share() == 1) {
            if (AppPreferences.getShareState() == 1) {
                playCurrentVideo();
                return;
            }
        }
        AppUtils.refreshDailyState();
        if (AppPreferences.isFreeAd()) {//假如是会员
            clearAdViews();
            playCurrentVideo();
        } else {
            if (AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {//说明广告没达到每天最多观看次数
                if (!VideoAdLookDao.getInstance().isExist("" + videoId + castTime)) {//假如没有看过
                    if (videoList.get(currentIndex).getIs_ad() == 1) {//这集有广告
                        showAdBeforePlay();
                    } else {
                        if (AppPreferences.getAdReward() == 1) {
                            tryShowVideoAd();
                        } else {
                            tryShowRewardAd();
                        }
                    }
                } else {//假如看过了，则查看是否自动播放广告
                    if (AppPreferences.getTodayViewAd() == 0) {//自动播放广告为关
                        clearAdViews();
                        playCurrentVideo();
                    } else {//自动播放广告为开
                        if (AppPreferences.getAdReward() == 1) {
                            tryShowVideoAd();
                        } else {
                            tryShowRewardAd();
                        }
                    }
                }
            } else {
                clearAdViews();
                playCurrentVideo();
            }
        }
    }
    public void bindVerifyViews() {
        // Resets the form; the submit button is enabled only when both the phone and code fields
        // in the view model are non-empty.
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.common_text_blue));
        viewModel.phone.set("");
        viewModel.verifyCode.set("");
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel.phone.get().length() > 0 && viewModel.verifyCode.get().length() > 0) {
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
                // The get-code button checks the phone format, then disables itself while the code
                // is sent.
                if (StringUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!ClickUtils.isPhoneNumber(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号格式不对");
                    return;
                }
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
                viewModel.sendVerifyCode(VideoPlayDetailActivity.this, binding.etPhone.getText().toString().trim(), binding.tvGetCode);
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
                // Submit also requires the get-code button to be disabled, so a code must have
                // been requested. In bind mode, a user without a token requests one first;
                // otherwise play info is loaded with the phone and code. Outside bind mode, a play
                // record with currentPage is uploaded.
                if (binding.tvGetCode.isEnabled()) {
                    return;
                }
                if (bindPhoneMode) {
                    if (StringUtils.isEmpty(AppPreferences.getUserToken())) {
                        viewModel.requestToken();
                        return;
                    }
                    if (AppApplication.port < 7000) {
                        AppApplication.initLocalPort();
                    }
                    viewModel.loadPlayInfo(videoId, "", "", "", binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), bindPhoneMode);

                } else {

                    if (currentPage == 4) {
                        binding.playerView.setVerifyErrorState(View.GONE);
                        binding.playerView.setLoadingVisibility(View.VISIBLE);
                    }
                    viewModel.uploadPlayRecord(videoList.get(currentIndex).getVod_token(), videoList.get(currentIndex).getCur_time(), "", "", "", binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), videoId, videoList.get(currentIndex).getId(), currentPage);
                }
            }
        });
    }

    public void tryShowVideoAd() {
        // An ad is due on the first entry day or when elapsed plus look time reaches the view
        // time. For example, 60000 ms elapsed plus 30000 stored is 90000, which is at least 80000.
        if (AppPreferences.getFirstEnterDay() == 0 || System.currentTimeMillis() - startTime + AppPreferences.getAdLookTime() >= AppPreferences.getAdViewTime()) {
            if (binding.playerView.getAdRewardVisibilty()) return;
            showPosition4Ad(false, false, this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            clearAdViews();
            playCurrentVideo();
        }
    }
    public void tryShowRewardAd() {
        // Same test as tryShowVideoAd, but without the reward-layer check, and it asks slot 4 with
        // rewardState true.
        if (AppPreferences.getFirstEnterDay() == 0 || System.currentTimeMillis() - startTime + AppPreferences.getAdLookTime() >= AppPreferences.getAdViewTime()) {
            showPosition4Ad(false, true, this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            clearAdViews();
            playCurrentVideo();
        }
    }
    public void showAdFromPosition13(boolean isReward,boolean isPlay,boolean isMiss,List<AdInfoDetailEntry> mAdInfoDetailList, Activity activity, VideoPlayerView playerView, int castId,int castTime, View loadView, Handler handler, VideoPlayer player, int posIndex){
        // The entry is read from the slot 13 config list by posIndex. Source 1 uses RewardVideoAd,
        // 2 uses playWithAd, 5 uses the checked RewardAdLoader path. When every entry is used up,
        // the chain ends with nothing played.
        AdInfoDetailEntry entry= AppApplication.adConfig.getAd_position_13().get(posIndex);
        if (entry.getAd_source_id() == 1) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(51);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playCsjAdOnPlayer(isReward,isPlay,isMiss,entry,activity, playerView, castId, castTime,loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    if (adHops++ < mAdInfoDetailList.size()) {
                        showAdFromPosition13(isReward,isPlay,isMiss,mAdInfoDetailList,activity, playerView, castId, castTime, loadView, handler, player,posIndex);
                    }
                    adHops = 0;
                }
            } else {
                playCsjAdOnPlayer(isReward,isPlay,isMiss,entry,activity, playerView, castId, castTime, loadView, handler, player,posIndex);
            }
        } else if (entry.getAd_source_id() == 2) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(52);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playWithAd( isReward,isPlay,isMiss,entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    if (adHops++ < mAdInfoDetailList.size()) {
                        showAdFromPosition13(isReward,isPlay,isMiss,mAdInfoDetailList, activity,playerView, castId, castTime, loadView, handler, player, posIndex);
                    }
                    adHops = 0;
                }
            } else {
                playWithAd(isReward,isPlay,isMiss, entry,activity, playerView,castId, castTime,loadView, handler, player, posIndex);
            }
        } else if (entry.getAd_source_id() == 5) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(106);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAdsetAdOnPlayerChecked( isReward,isPlay,isMiss, entry,activity, playerView,castId, castTime,loadView, handler, player, posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    if (adHops++ < mAdInfoDetailList.size()) {
                        showAdFromPosition13(isReward,isPlay,isMiss,mAdInfoDetailList, activity, playerView,castId, castTime, loadView, handler, player, posIndex);
                    }
                    adHops = 0;
                }
            } else {
                playAdsetAdOnPlayerChecked(isReward,isPlay,isMiss,entry, activity,playerView,castId, castTime, loadView, handler, player, posIndex);
            }
        }
    }
    public void showAdFromPosition4(boolean isReward,boolean isPlay, List<AdInfoDetailEntry> mAdInfoDetailList, Activity activity, VideoPlayerView playerView, int castId,int castTime, View loadView, Handler handler, VideoPlayer player, int posIndex) {
        // Slot 4 version of the rotation. Source 1 uses the checked RewardVideoAd path, 2
        // showRewardOnPlayer and 5 playAdsetAdOnPlayer. When the hops run out, the video plays
        // instead.
        AdInfoDetailEntry entry = AppApplication.adConfig.getAd_position_4().get(posIndex);
        if (entry.getAd_source_id() == 1) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(7);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playCsjAdOnPlayerChecked(isReward,isPlay,entry,activity, playerView,castId, castTime,loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    if (adHops++ < mAdInfoDetailList.size()) {
                        showAdFromPosition4(isReward,isPlay,mAdInfoDetailList, activity, playerView, castId, castTime, loadView, handler, player, posIndex);
                    } else {
                        playCurrentVideo();
                    }
                    adHops = 0;
                }
            } else {
                playCsjAdOnPlayerChecked(isReward,isPlay,entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
            }
        } else if (entry.getAd_source_id() == 2) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(8);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    showRewardOnPlayer(isReward,isPlay, entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    if (adHops++ < mAdInfoDetailList.size()) {
                        showAdFromPosition4(isReward,isPlay,mAdInfoDetailList, activity, playerView, castId, castTime, loadView, handler, player, posIndex);
                    } else {
                        playCurrentVideo();
                    }
                    adHops = 0;
                }
            } else {
                showRewardOnPlayer(isReward,isPlay, entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
            }
        } else if (entry.getAd_source_id() == 5) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(102);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAdsetAdOnPlayer( isReward,isPlay,entry, activity,playerView, castId, castTime,loadView, handler, player, posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    if (adHops++ < mAdInfoDetailList.size()) {
                        showAdFromPosition4(isReward,isPlay,mAdInfoDetailList, activity, playerView, castId, castTime, loadView, handler, player, posIndex);
                    } else {
                        playCurrentVideo();
                    }
                    adHops = 0;
                }
            } else {
                playAdsetAdOnPlayer(isReward,isPlay,entry,  activity,playerView,castId, castTime, loadView, handler, player, posIndex);
            }
        }
    }
    public void showLoading(boolean isShow) {
        // AdConfig is reported with the user id on every call, including hide calls.
        com.norvezo.general.adconfig.AdConfig.report(BaseApplication.getInstance(), AppPreferences.getUserId());
        if (isShow) {
            if (crashDialog == null)
                crashDialog = DialogFactory.createDialog(this, adErrorBinding.getRoot(), false);
            crashDialog.show();
        } else {
            if (crashDialog != null)
                crashDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The episode button opens the side episode list for types 1, 2, 4 and 31, and the
        // download dialog for type 3.
        if (i == R.id.tv_set_num) {
            if (videoList != null) {
                if (recommendEntity.getType_pid() == 1 || recommendEntity.getType_pid() == 2 || recommendEntity.getType_pid() == 4 || recommendEntity.getType_pid() == 31) {
                    filterDialog = new EpisodeListPopup(this, videoList, viewModel.playIndex.get());
                    filterDialog.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
                } else if (recommendEntity.getType_pid() == 3) {
                    shareDialog = new DownloadDialog(this, videoList, recommendEntity.getCoverUrl(), recommendEntity.getVod_name(), viewModel.playIndex.get());
                    shareDialog.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
                }
            }
        } else if (i == R.id.rl_source) {
            if (m3u8Entries != null) {
                if (m3u8Entries.size() > 0) {
                    // The side line picker shows its choice in timeText.
                    danmuSettingDialog = new SourcePopup(this, m3u8Entries, viewModel.statePosition.get(), timeText);
                    danmuSettingDialog.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
                }
            }
        } else if (i == R.id.exo_player_error_btn_id) {
            if (needsRefresh) {
                // A playState of 1 is answered with a plain reload, with the state set to 2
                // first. In any other state, the network is checked before the source is rebuilt.
                if (viewModel.playState.get() == 1) {
                    viewModel.playState.set(2);
                    videoPlayer.reload();
                } else if (NetworkUtil.isNetworkAvailable(this)) {
                    // When the selected source is not type 3, playback falls back to the current
                    // episode's own URL through a fresh data source. The selection then moves to
                    // the first type 3 entry, if there is one. This reads m3u8Entries at
                    // statePosition, so the list must be non-empty and the index in range.
                    if (m3u8Entries.get(viewModel.statePosition.get()).getType() != 3) {
                        videoPlayer.stop();
                        playerEngine.setDataSource(new VideoDataSource(this, null));
                        if (lastPosition > 0) {
                            videoPlayer.seekTo(lastPosition);
                        }
                        videoPlayer.setVideoUrl(videoList.get(currentIndex).getVod_url());
                        videoPlayer.play();
                        for (int j = 0; j < m3u8Entries.size(); j++) {
                            if (m3u8Entries.get(j).getType() == 3) {
                                viewModel.statePosition.set(j);
                                break;
                            }
                        }
                    } else {
                        if (videoPlayer != null) {
                            videoPlayer.release();
                        }
                        binding.playerView.setErrorVisibility(View.GONE);
                        binding.playerView.setLoadingVisibility(View.VISIBLE);
                        viewModel.reloadPlayer();
                    }
                } else {
                    binding.playerView.showNetworkError();
                }
            } else {
                if (m3u8Entries.get(viewModel.statePosition.get()).getType() != 3) {
                    videoPlayer.stop();
                    playerEngine.setDataSource(new VideoDataSource(this, null));
                    if (lastPosition > 0) {
                        videoPlayer.seekTo(lastPosition);
                    }
                    videoPlayer.setVideoUrl(videoList.get(currentIndex).getVod_url());
                    videoPlayer.play();
                    for (int j = 0; j < m3u8Entries.size(); j++) {
                        if (m3u8Entries.get(j).getType() == 3) {
                            viewModel.statePosition.set(j);
                            break;
                        }
                    }
                } else {
                    binding.playerView.showNetworkError();
                }
            }
        } else if (i == R.id.iv_barrage) {
            // The vertical toggle (danmakuIcon) and the horizontal one (castIcon) are kept in step
            // through their "select"/"unSelect" tags, so both icons and both tags change together.
            // Each tag must already be set before the first click, or this equals call has nothing
            // to compare.
            if (danmakuIcon.getTag().equals("select")) {
                danmakuIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                adHintView.setVisibility(View.GONE);
                danmakuIcon.setTag("unSelect");
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                castIcon.setVisibility(View.GONE);
                castIcon.setTag("unSelect");
                if (null != danmakuView) {
                    danmakuView.OooO0O0();
                }
            } else {
                danmakuIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                adHintView.setVisibility(View.VISIBLE);
                danmakuIcon.setTag("select");
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                cornerImage.setVisibility(View.GONE);
                castIcon.setTag("select");
                if (null != danmakuView) {
                    danmakuView.show();
                }
            }
        } else if (i == R.id.iv_barrage_horizontal) {
            // The horizontal toggle matches iv_barrage, but opening also loads the barrage history
            // the first time and shows the write button.
            if (castIcon.getTag().equals("select")) {
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                cornerImage.setVisibility(View.GONE);
                castIcon.setTag("unSelect");
                danmakuIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                adHintView.setVisibility(View.GONE);
                danmakuIcon.setTag("unSelect");
                if (null != danmakuView) {
                    danmakuView.OooO0O0();
                }
            } else {
                if (!collectionLoaded) {
                    viewModel.loadBarrageHistory(videoId, castTime);
                    collectionLoaded = true;
                }
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                cornerImage.setVisibility(View.VISIBLE);
                castIcon.setTag("select");
                danmakuIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                adHintView.setVisibility(View.VISIBLE);
                danmakuIcon.setTag("select");
                if (null != danmakuView) {
                    danmakuView.show();
                }
            }
        } else if (i == R.id.iv_barrage_write_horizontal) {
            // A horizontal submit sends the comment at the player position.
            barrageHorizontalDialog = new BarrageHorizonalDialog(this);
            barrageHorizontalDialog.show();
            barrageHorizontalDialog.setListener(new BarrageHorizonalDialog.SubmitListener() {
                @Override
                public void onSubmit(String content) {
                    if (videoPlayer != null) {
                        barrageHorizontalDialog.dismiss();
                        viewModel.sendBarrage(videoId, castTime, content, videoPlayer.getPosition());
                    }
                }
            });
        } else if (i == R.id.tv_barrage) {
            // Opening the input pauses through setPlayWhenReady(false). On close, pausedByUser is
            // set before playback resumes, so the danmaku clock is not re-synced.
            barrageDialog = new BarrageDialog(this, this);
            barrageDialog.show();
            if (videoPlayer != null) {
                if (videoPlayer.getPlayer() != null) {
                    videoPlayer.getPlayer().setPlayWhenReady(false);
                }
            }
            barrageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pausedByUser = true;
                    if (videoPlayer != null) {
                        if (videoPlayer.getPlayer() != null) {
                            videoPlayer.getPlayer().setPlayWhenReady(true);
                        }
                    }
                }
            });
            barrageDialog.setListener(new BarrageDialog.SubmitListener() {
                @Override
                public void onSubmit(String content) {
                    if (videoPlayer != null) {
                        barrageDialog.dismiss();
                        viewModel.sendBarrage(videoId, castTime, content, videoPlayer.getPosition());
                    }
                }
            });
        } else if (i == R.id.rl_speed) {
            // The speed popup is built once and writes the chosen speed into titleText.
            if (speedPopup == null) {
                speedPopup = new SpeedPopup(this, videoPlayer, titleText);
            }
            speedPopup.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
        } else if (i == R.id.exo_player_restart_id) {
            // This button id calls deleteVideo.
            deleteVideo();
        } else if (i == R.id.iv_video_more) {
            // The options panel is built on each tap with the current episode title.
            bottomDialog2 = new MoreOptionsPopup(this, this, recommendEntity, viewModel, binding.playerView, infoPopup, castTime, videoList.get(currentIndex).getTitle());
            bottomDialog2.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
        } else if (i == R.id.iv_back) {
            // On API 31 only, with BaseApplication.OooO0oO set, the task moves to the back with a
            // toast; the screen finishes either way.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                if (BaseApplication.OooO0oO) {
                    ToastUtils.showShort("应用已经进入后台");
                    moveTaskToBack(true);
                }
            }
            finish();
        } else if (i == R.id.exo_video_Pipscreen) {// 画中画播放
            enterPictureInPicture();
        } else if (i == R.id.iv_exo_next) {// 下一集
            if (videoPlayer != null) {
                playNextEpisode();
            }
        } else if (i == R.id.iv_lelink_horizontal) {
            // APP一键投屏（横屏）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the overlay permission is checked first, and the tip dialog opens
                // when it is missing.
                if (!FloatPermissionChecker.checkPermission(this)) {
                    toggleTipDialog(true);
                } else {
                    showCastDialog();
                }
            } else {
                showCastDialog();
            }
        } else if (i == R.id.iv_lelink_varical) {
            // APP一键投屏（竖屏）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!FloatPermissionChecker.checkPermission(this)) {
                    toggleTipDialog(true);
                } else {
                    openCastPicker();
                }
            } else {
                openCastPicker();
            }
        }
    }

    // 弹幕
    private BarrageDialog barrageDialog;

    private SourcePopup danmuSettingDialog;

    // 更多
    private MoreOptionsPopup bottomDialog2;

    // 倍速
    private SpeedPopup speedPopup;

    // 横屏弹幕
    private BarrageHorizonalDialog barrageHorizontalDialog;

    // 广点通广告
    private NativeExpressAdLoader gdtAdLoader = null;

    /**
     * 画中画参数构造器
     */
    private PictureInPictureParams.Builder pipParamsBuilder = null;

    public void toggleTipDialog(boolean status) {
        // The tip dialog is built once from clingFloatBinding; false only closes it.
        if (status) {
            if (tipDialog == null) {
                tipDialog = DialogFactory.createDialog(this, clingFloatBinding.getRoot(), false);
            }
            tipDialog.show();
        } else {
            if (tipDialog != null) {
                tipDialog.dismiss();
            }
        }
    }

    public void handlePlayerError(boolean wifi, boolean reload, String errorMsg) {
        // Only type 3 lines react. "Unable to connect" sets connectionFailed and shows the hint.
        // When the player is already on vod_url it skips 10 s, so 120000 becomes 130000. When it
        // is on another URL and the first argument is true, the player stops and loads vod_url.
        if (videoPlayer != null) {
            if (m3u8Entries.get(viewModel.statePosition.get()).getType() == 3) {
                if (reload && !StringUtils.isEmpty(errorMsg)) {
                    if (errorMsg.contains("Unable to connect")) {
                        AppApplication.connectionFailed = true;
                        pipHintText.setVisibility(View.VISIBLE);
                    } else {
                        pipHintText.setVisibility(View.GONE);
                    }
                } else {
                    pipHintText.setVisibility(View.GONE);
                }
                if (videoPlayer.getCurrentUrl().equals(videoList.get(currentIndex).getVod_url())) {
                    if (videoPlayer.getPosition() >= 0) {
                        videoPlayer.seekTo(videoPlayer.getPosition() + 10000);
                    } else {
                        videoPlayer.seekTo(0);
                    }
                } else {
                    if (wifi) {
                        videoPlayer.stop();
                        videoPlayer.setVideoUrl(videoList.get(currentIndex).getVod_url());
                    }
                }
            } else {
                pipHintText.setVisibility(View.GONE);
            }
        }
    }

    // 保存当前位置
    public long lastPosition = 0;
    /**
     * This list holds the source entries. The statePosition in the view model points into it.
     */
    public List<M3U8JsonEntry> m3u8Entries = new ArrayList<>();

    /**
     * 显示信息流广告
     */
    public void showInfoAd(AdInfoDetailEntry adInfoDetailEntry) {
        // An ad reward of 0 (a new user) gets no feed ad unless the entry allows ads for new users.
        if (0 == AppPreferences.getAdReward() && 0 == adInfoDetailEntry.getNew_user_has_ad()) {
            // Otherwise the count is increased before the native express ad loads into
            // adContainer.
            return;
        }
        // 信息流
        AdNumShowDao.getInstance().updatePlayInfoTdNum(AdNumShowDao.getInstance().getNum(12) + 1);
        // The loader is kept so onDestroy can destroy it; show sets adVisible, and close clears
        // the container and hides it.
        gdtAdLoader = new NativeExpressAdLoader(this);
        gdtAdLoader.loadAd(binding.adContainer, adInfoDetailEntry);
        gdtAdLoader.setListener(new NativeAdListener() {
            @Override
            public void onADClick() {
                //点击上报
                AdReporter.report(3, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                me.goldze.mvvmhabit.utils.KLog.e("zhangsan", "信息流广告-被点击");
            }

            @Override
            public void onADClose() {
                me.goldze.mvvmhabit.utils.KLog.e("zhangsan", "关闭onADClose");
                binding.adContainer.removeAllViews();
                viewModel.adVisible.set(false);
            }

            @Override
            public void onAdShow() {
                viewModel.adVisible.set(true);
                //展示上报
                AdReporter.report(2, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, adInfoDetailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onSuccess() {
                AdReporter.report(4, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, adInfoDetailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onError(int error) {
                AdReporter.report(1, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, error, 0, 0, 0);
            }

        });
    }

    /**
     * 显示广点通激励视频广告
     */
    public void showRewardOnPlayer(boolean showAd, boolean VpnCtrl, AdInfoDetailEntry adInfo, Activity activity, VideoPlayerView videoPlayer, int username, int ts, View emptyCollectionButton, Handler mHandler, VideoPlayer videoPlayer1, int selectedPosition) {
        // The mid-roll ticker is dropped first. With VpnCtrl true and an entry not meant for new
        // users, the video plays; otherwise a RewardVideoLoader reward starts.
        if (null != adTimer) {
            adTimer.dispose();
            adTimer = null;
        }

        if (VpnCtrl && adInfo.getNew_user_has_ad() != 1) {
            playCurrentVideo();
        } else {
            gdtAd = new RewardVideoLoader(this, adInfo.getSdk_ad_id());
            RewardAdHelper.playGdtRewardOnPlayer(showAd, gdtAd, adInfo, activity, videoPlayer, username, ts, emptyCollectionButton, mHandler, selectedPosition);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the screen only when the player is finished. The
        // danmaku view is released on every press.
        if (videoPlayer != null) {
            if (videoPlayer.isFinished()) {
                finish();
            }
        }

        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            if (BaseApplication.OooO0oO) {
                ToastUtils.showShort("应用已经进入后台");
                moveTaskToBack(true);
            }
        }
    }

    private MoreOptionsPopup bottomDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player sees the change first. After a PiP exit, playState 2 skips the control swap.
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
        if (viewModel.playState.get() != 0) {
            return;
        }
        // Landscape shows the bottom bars and header and hides the portrait icons and cast dialog.
        // The episode buttons show when type_pid is not 0.
        if (ScreenUtils.isLandscape(this)) {
            KLog.e("wangyi", "横屏");
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
            if (lockIcon != null) {
                lockIcon.setVisibility(View.GONE);
            }
            if (fullscreenIcon != null) {
                fullscreenIcon.setVisibility(View.GONE);
            }
            if (bottomBar != null) {
                bottomBar.setVisibility(View.VISIBLE);
            }
            if (landscapeHeader != null) {
                landscapeHeader.setVisibility(View.VISIBLE);
            }
            if (castIcon != null) {
                castIcon.setVisibility(View.GONE);
            }
            if (cornerImage != null) {
                cornerImage.setVisibility(View.GONE);
            }
            if (danmakuIcon != null) {
                danmakuIcon.setVisibility(View.GONE);
            }
            if (clingDeviceDialog != null && clingDeviceDialog.isShowing()) {
                clingDeviceDialog.dismiss();
            }
            if (barrageHorizontalDialog != null && barrageHorizontalDialog.isShowing()) {
                barrageHorizontalDialog.dismiss();
            }
            if (recommendEntity != null && recommendEntity.getType_pid() != 0) {
                if (episodeButton != null && countText != null) {
                    episodeButton.setVisibility(View.VISIBLE);
                    countText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Portrait reverses this and closes the landscape popups. The write button comes back
            // only when the danmaku toggle is on.
            KLog.e("wangyi", "竖屏");
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            if (lockIcon != null) {
                lockIcon.setVisibility(View.INVISIBLE);
            }
            if (fullscreenIcon != null) {
                fullscreenIcon.setVisibility(View.VISIBLE);
            }
            if (episodeButton != null) {
                episodeButton.setVisibility(View.GONE);
            }
            if (bottomBar != null && countText != null && castIcon != null) {
                bottomBar.setVisibility(View.GONE);
                countText.setVisibility(View.GONE);
                castIcon.setVisibility(View.VISIBLE);
            }
            if (landscapeHeader != null) {
                landscapeHeader.setVisibility(View.GONE);
            }
            if (castIcon != null && castIcon.getTag().equals("select")) {
                cornerImage.setVisibility(View.VISIBLE);
            }
            if (barrageDialog != null && barrageDialog.isShowing()) {
                barrageDialog.dismiss();
            }
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            if (danmuSettingDialog != null && danmuSettingDialog.isShowing()) {
                danmuSettingDialog.dismiss();
            }
            if (bottomDialog2 != null) {
                if (bottomDialog2.isShowing()) {
                    bottomDialog2.dismiss();
                }
                if (bottomDialog2.popupWindow != null && bottomDialog2.popupWindow.isShowing()) {
                    bottomDialog2.popupWindow.dismiss();
                }
            }
            if (infoPopup != null && infoPopup.isShowing()) {
                infoPopup.dismiss();
            }
            if (filterDialog != null && filterDialog.isShowing()) {
                filterDialog.dismiss();
            }
            if (moreDialog != null && moreDialog.isShowing()) {
                moreDialog.dismiss();
            }
            if (castDialog != null && castDialog.isShowing()) {
                castDialog.dismiss();
            }
            if (danmakuIcon != null) {
                if (AppPreferences.getIsProjection() == 1) {
                    danmakuIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window colour is set through OooOOOO.OooO0Oo, and the audio manager is kept for
        // focus requests in onResume.
        OooOOOO.OooO0Oo(VideoPlayDetailActivity.this, false, com.beizi.ad.R.color.black);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Casting stops and the player is released before the WebView, timers, danmaku and popups
        // are torn down.
        if (videoPlayer != null) {
            if (videoPlayer.getCastManager()!=null) videoPlayer.getCastManager().stopCasting();
            videoPlayer.release();
        }
        if (webView != null) {
            // The clients are detached and JavaScript is disabled before destroy, so no page
            // callbacks reach this activity afterwards.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }
        if (adTimer2 != null) {
            adTimer2.dispose();
            adTimer2 = null;
        }
        if (adTimer != null) {
            adTimer.dispose();
            adTimer = null;
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if(moreMenu!=null){
            moreMenu.dismiss();
            moreMenu = null;
        }
        if(moreDialog!=null){
            moreDialog.dismiss();
            moreDialog = null;
        }
        if(filterDialog!=null){
            filterDialog.dismiss();
            filterDialog = null;
        }
        if(bottomDialog2!=null){
            bottomDialog2.dismiss();
            if(bottomDialog2.popupWindow!=null){
                bottomDialog2.popupWindow = null;
            }
            bottomDialog2 = null;
        }
        if(bottomDialog!=null){
            bottomDialog.dismiss();
            bottomDialog = null;
        }
        if(extraPopup!=null){
            extraPopup.dismiss();
            extraPopup = null;
        }
        if(adDialog!=null){
            adDialog.dismiss();
            moreMenu = null;
        }
        if(infoDialog!=null){
            infoDialog.handler.removeCallbacksAndMessages(null);
            infoDialog.dismiss();
            infoDialog = null;
        }
        if(episodePopup!=null){
            episodePopup.handler.removeCallbacksAndMessages(null);
            episodePopup.dismiss();
            episodePopup = null;
        }
        if(adDialog2!=null){
            adDialog2.handler.removeCallbacksAndMessages(null);
            adDialog2.dismiss();
            adDialog2 = null;
        }
        if(loginDialog!=null){
            loginDialog.dismiss();
            loginDialog = null;
        }
        if(danmuSettingDialog!=null){
            danmuSettingDialog.dismiss();
            danmuSettingDialog = null;
        }
        if(speedDialog!=null){
            speedDialog.dismiss();
            speedDialog = null;
        }
        if(barrageHorizontalDialog!=null){
            barrageHorizontalDialog.dismiss();
            barrageHorizontalDialog = null;
        }
        if(barrageDialog!=null){
            barrageDialog.dismiss();
            barrageDialog = null;
        }
        if(shareDialog2!=null){
            shareDialog2.dismiss();
            shareDialog2 = null;
        }
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Clearing the handler drops the pending restart and danmaku loads.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(castPopup!=null){
            castPopup.dismiss();
            castPopup = null;
        }
        if(collectionPopup!=null){
            collectionPopup.dismiss();
            collectionPopup = null;
        }
        if (gdtAdLoader != null) {
            gdtAdLoader.destroy();
            gdtAdLoader = null;
        }
        if (csjAd2 != null) {
            csjAd2 = null;
        }
        if (adSetAd != null) {
            adSetAd.release();
            adSetAd = null;
        }
        if (gdtAd != null) {
            gdtAd.release();
            gdtAd = null;
        }
        if (csjAd != null) {
            csjAd.release();
            csjAd = null;
        }
        if (adSetBanner != null) {
            adSetBanner.release();
            adSetBanner = null;
        }
        if (adHelper != null) {
            adHelper = null;
        }
        if (crashDialog != null) {
            crashDialog = null;
        }
        if (tipDialog != null) {
            tipDialog = null;
        }
        if (popupWindow != null) {
            popupWindow = null;
        }
        if (clingDeviceDialog != null) {
            clingDeviceDialog = null;
        }
        if (castDialog != null) {
            castDialog = null;
        }
        // The PiP receiver is unregistered here if the activity is destroyed while it is
        // registered.
        if (mediaControlReceiver != null) {
            unregisterReceiver(mediaControlReceiver);
            mediaControlReceiver = null;
        }
        if(pipParamsBuilder!=null){
            pipParamsBuilder = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls see the new intent; initData does not run again here.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In PiP the method returns early, so playback and timers keep running in the small
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isInPictureInPictureMode()) {
                return;
            }
        }
        // History is saved before pausing. The player stays running while the reward layer shows.
        saveWatchHistory();
        if (videoPlayer != null) {
            if (!binding.playerView.getAdRewardVisibilty()) {
                videoPlayer.pause();
            }
            if (adTimer != null) {
                adTimer.dispose();
                adTimer = null;
            }
            if (recommendEntity != null) {
                if (adTimer2 != null) {
                    adTimer2.dispose();
                    adTimer2 = null;
                }
            }
        }
        if (danmakuView != null) {
            if (danmakuView.isPrepared()) {
                danmakuView.pause();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Log.i("wangyi", "onPictureInPictureModeChanged：" + isInPictureInPictureMode);
        // The middle action starts as pause while playing and as play otherwise. The receiver only
        // handles "media_control" broadcasts.
        if (isInPictureInPictureMode) {
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                updatePipActions(R.drawable.ic_pause_24dp, "", 1, 1);
            } else {
                updatePipActions(R.drawable.ic_play_arrow_24dp, "", 2, 2);
            }
            // Handles the picture-in-picture action buttons
            mediaControlReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    try {
                        switch (controlType) {
                            // Type 1 pauses and swaps in the play action, and 2 plays and swaps in
                            // pause. 3 seeks back 10 s, to 0 when less remains (5000 goes to 0); 4
                            // seeks ahead 10 s, capped at the duration.
                            case 1:
                                KLog.e("wangyi", "CONTROL_TYPE_PLAY");
                                if (videoPlayer != null) {
                                    videoPlayer.pause();
                                }
                                updatePipActions(R.drawable.ic_play_arrow_24dp, "", 2, 2);
                                break;
                            case 2:
                                KLog.e("wangyi", "CONTROL_TYPE_PAUSE");
                                if (videoPlayer != null) {
                                    videoPlayer.play();
                                }
                                updatePipActions(R.drawable.ic_pause_24dp, "", 1, 1);
                                break;
                            case 3:
                                KLog.e("wangyi", "CONTROL_TYPE_LAST");
                                if (videoPlayer != null) {
                                    if (videoPlayer.getCurrentPosition() - 10 * 1000 > 0) {
                                        videoPlayer.seekTo(videoPlayer.getCurrentPosition() - 10 * 1000);  //后退10s
                                    } else {
                                        videoPlayer.seekTo(0);
                                    }
                                }
                                break;
                            case 4:
                                KLog.e("wangyi", "CONTROL_TYPE_NEXT");
                                if (videoPlayer != null) {
                                    if (videoPlayer.getCurrentPosition() + 10 * 1000 <= videoPlayer.getDuration()) {
                                        videoPlayer.seekTo(videoPlayer.getCurrentPosition() + 10 * 1000);  //快进10s
                                    } else {
                                        videoPlayer.seekTo(videoPlayer.getDuration());
                                    }
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            registerReceiver(mediaControlReceiver, new IntentFilter("media_control"));
        } else {
            // Leaving PiP sets playState 2, which makes onResume and onConfigurationChanged skip
            // their next pass. finishOnExit then closes the screen, and the receiver is
            // unregistered.
            viewModel.playState.set(2);
            if (viewModel.finishOnExit.get()) {
                Log.i("wangyi", "进入了");
                finish();
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                    if (BaseApplication.OooO0oO) {
                        AppApplication.restartOnResume = true;
                    }
                }
            }
            if (mediaControlReceiver != null) {
                unregisterReceiver(mediaControlReceiver);
                mediaControlReceiver = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // playState 2 is consumed once: the screen returns without audio focus or play.
        if (viewModel.playState.get() == 2) {
            viewModel.playState.set(0);
            return;
        }
        // Otherwise focus is requested, the countdown resumes, and playback restarts unless an
        // overlay, the net dialog, playState 1 or keepPlaying blocks it.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (videoPlayer != null) {
            if (recommendEntity != null) {
                tickTrialTimer();
            }
            if ((AppPreferences.getShareState() == 1 && binding.playerView.getShareStateVisibilty())
                    || binding.playerView.getAdRewardVisibilty() || isNetDialogShowing()) {
            } else {
                if (viewModel.playState.get() != 1 && !viewModel.keepPlaying.get()) {
                    videoPlayer.play();
                }
                if (adTimer == null) {
                    scheduleAdRefresh();
                }
            }
        }
        if (danmakuView != null) {
            if (danmakuView.isPrepared() && danmakuView.isPaused()) {
                danmakuView.resume();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start opens a new viewing stretch.
        startTime = System.currentTimeMillis();
    }

    private VideoDownloadPopup downloadPopup;
    private VideoDetailPopup detailPopup;
    private RelativeLayout containerLayout;
    private int lastIndex = -1;

    /**
     * 滑动验证
     */
    public class SlideVerifyJsInterface {

        /**
         * Called by the verify page's script; WebView runs JavaScript interface methods off the
         * main thread. Valid JSON hides the verify views, then autoPlay reloads play info with the
         * session, sig and token, or else uploads a play record with them.
         */
        @JavascriptInterface
        public void getSlideVerifyData(String str) {
            if (JsonUtils.isValidJson(str, VideoDetailVerifyEntry.class)) {
                VideoDetailVerifyEntry entry = JsonUtils.fromJson(str, VideoDetailVerifyEntry.class);
                viewModel.verifyViewVisible.set(false);
                viewModel.verifyLayoutVisible.set(false);
                if (autoPlay) {
                    viewModel.playVerifyVisible.set(false);
                    viewModel.verifyPassed.set(true);
                    if (StringUtils.isEmpty(AppPreferences.getPublicSysConf())) {
                        viewModel.loadSysConf();
                    } else {
                        if (AppApplication.port < 7000) {
                            AppApplication.initLocalPort();
                        }
                        viewModel.loadPlayInfo(videoId, entry.getSession_id(), entry.getSig(), entry.getNc_token(), "", "", autoPlay);
                    }
                } else {
                    viewModel.uploadPlayRecord(videoList.get(currentIndex).getVod_token(), videoList.get(currentIndex).getCur_time(), entry.getSession_id(), entry.getSig(), entry.getNc_token(), "", "", videoId, videoList.get(currentIndex).getId(), currentPage);
                }
            } else {
                // Invalid data reloads the page, posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 with playMode 1: screen off pauses, saves history and stops timers and
            // danmaku, then sets the PiP action to play. Screen on only saves and flags
            // stopRecorded.
            if (viewModel.playMode.get() == 1) {
                if (!ScreenStateUtils.isScreenOn2(this)) {
                    videoPlayer.pausePlayback();
                    saveWatchHistory();
                    if (videoPlayer != null) {
                        if (!binding.playerView.getAdRewardVisibilty()) {
                            videoPlayer.pausePlayback();
                        }
                        if (adTimer != null) {
                            adTimer.dispose();
                            adTimer = null;
                        }
                        if (recommendEntity != null) {
                            if (adTimer2 != null) {
                                adTimer2.dispose();
                                adTimer2 = null;
                            }
                        }
                    }
                    if (danmakuView != null && danmakuView.isPrepared()) {
                        danmakuView.pause();
                    }
                    if (videoPlayer != null && videoPlayer.getPlayerView() != null) {
                        videoPlayer.getPlayerView().getPlaybackControlView().setOutAnim();
                    }
                    updatePipActions(R.drawable.ic_play_arrow_24dp, "", 2, 2);
                } else {
                    me.goldze.mvvmhabit.utils.KLog.e("devuser", "进入了onstop记录");
                    saveWatchHistory();
                    viewModel.stopRecorded.set(true);
                }
            }
        }
        // Stretches of 10 s or more add to the look time: 95000 elapsed plus 20000 stored gives
        // 115000. The play record sends position, stretch and duration in seconds.
        if (System.currentTimeMillis() - startTime >= 10 * 1000L) {
            AppPreferences.setAdLookTime(System.currentTimeMillis() - startTime + AppPreferences.getAdLookTime());
            if (videoPlayer != null && videoPlayer.getPlayer() != null && videoPlayer.getPlayer().getContentPosition() > 0) {
                int playTime = (int) (videoPlayer.getPlayer().getContentPosition() / 1000);
                int progress = (int) ((System.currentTimeMillis() - startTime) / 1000);
                int duration = (int) (videoPlayer.getPlayer().getDuration() / 1000);
                viewModel.reportPlayRecord(videoId, castTime, playTime, progress, duration);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void scheduleAdRefresh() {
        // Runs only while slot 13 has entries; the ticker is reused and its period is 3 * 60 *
        // 1000 = 180000 ms.
        if (AppApplication.adConfig.getAd_position_13() != null && AppApplication.adConfig.getAd_position_13().size() > 0) {
            if (adTimer == null) {
                adTimer = new IntervalTimer();
            }
            adTimer.startTicker(3 * 60 * 1000L, aLong -> {
                maybeShowAd(aLong);
            });
        }
    }

    /**
     * 观看历史
     */
    public void saveWatchHistory() {
        // A row is written when position is above 0 or adPlaying is true, and only once the entity
        // and episodes exist. p2p episodes save vod_url, others the original URL. A duration of 0
        // or less stores zeros; initData reads the row back.
        if (videoPlayer != null && videoPlayer.getPlayer() != null &&
                videoPlayer.getPlayer().getContentPosition() >= 0) {
            if (recommendEntity != null
                    && videoList.size() > 0 &&
                    (videoPlayer.getPlayer().getContentPosition() > 0 || adPlaying)) {
                VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
                entry.setId(recommendEntity.getId());
                entry.setName(recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle());
                entry.setCoverUrl(recommendEntity.getVod_pic());
                entry.setVideoDesc(videoList.get(currentIndex).getOrginal_url());
                entry.setVideoType(recommendEntity.getType_pid());
                if (videoList.get(currentIndex).getIs_p2p() == 1) {
                    entry.setUrl(videoList.get(currentIndex).getVod_url());
                } else {
                    entry.setUrl(videoList.get(currentIndex).getOrginal_url());
                }
                entry.setUpdateTime(System.currentTimeMillis());
                entry.setCurrent(currentIndex);
                if (videoPlayer.getDuration() <= 0) {
                    entry.setContentPosition(0L);
                    entry.setDuration(0L);
                } else {
                    entry.setContentPosition(videoPlayer.getPlayer().getContentPosition());
                    entry.setDuration(videoPlayer.getDuration());
                }
                VideoLookHistoryDao.getInstance().insertHistory(entry);
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_play_detail;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

}
