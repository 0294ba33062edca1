package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.data.local.VideoSkipDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.databinding.DialogAderrorCodeBinding;
import com.norvezo.general.databinding.DialogClingOpenFloatBinding;
import com.norvezo.general.databinding.PopLayoutVideoCommentItemBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.entity.table.VideoSkipEntry;
import com.norvezo.general.event.LoginEvent;
import com.norvezo.general.event.SeekEvent;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.ObservableScrollView;
import com.norvezo.general.widgets.ScrollViewListener;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.CommentDialog;
import com.norvezo.general.widgets.dialog.DanmuSettingDialog;
import com.norvezo.general.widgets.dialog.EpisodeListPopup;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.SpeedDialog;
import com.norvezo.general.widgets.dialog.TvDownloadPopup;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Oooo000;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.widget.VideoPlayerView;

/**
 * Detail and playback screen for one video. Every control wired in initData reports to this class
 * as its click listener. The cast state lives in the static fields of MainActivity, so it outlives
 * this screen.
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel>
        implements View.OnClickListener {

    private ProgressBar brightnessProgress;
    private ProgressBar audioProgress;
    private ImageView coverImage;

    private ImageView backIcon;
    private ImageView lockIcon;
    private ImageView episodeButton;
    private TextView titleText;
    private TextView timeText;
    private TextView countText;
    private RelativeLayout bottomBar;
    private RelativeLayout adContainer;

    private ImageView danmakuIcon;
    private ImageView castIcon;
    private ImageView cornerImage;
    private ImageView lockIcon2;
    private ImageView fastForwardIcon;
    private ImageView fullscreenIcon;

    private TextView adHintView;
    private AppCompatTextView sourceText;
    private AppCompatTextView speedText;
    private AppCompatTextView pipHintText;
    private AppCompatCheckBox checkBox;

    private RelativeLayout landscapeHeader;
    private RelativeLayout emptyLayout;
    private RelativeLayout errorLayout;
    private TextView castStatusText;
    private TextView castDeviceName;

    private AudioManager audioManager;
    private VideoPlayer videoPlayer;

    private boolean castDialogShown;

    private int selectedIndex = -1;
    private int currentIndex = 0;
    private int castTime;
    private int videoId;

    private boolean adShown;
    public boolean autoPlay = true;

    private ClingDeviceDialog clingDeviceDialog;
    private List<VideoBean> videoList = new ArrayList<>();
    private RecommandVideosEntity recommendEntity;
    private VideoSkipEntry skipEntry;
    private VideoLookHistoryEntry lookHistory;

    private EpisodeListPopup filterDialog;
    private SpeedDialog shareDialog;
    private TvDownloadPopup episodePopup;
    private VarietyDownloadPopup infoDialog;
    private VideoDownloadPopup adDialog2;
    private EpisodePopup loginDialog;
    private CommentDialog commentDialog;
    private DanmuSettingDialog danmuSettingDialog;

    private BannerAdLoader csjAd2;
    private RewardVideoAd csjAd;
    private RewardVideoLoader gdtAd;
    private RewardAdLoader adSetBanner;
    private IntervalTimer adTimer;
    private IntervalTimer adTimer2;

    private DialogAderrorCodeBinding adErrorBinding;
    private DialogClingOpenFloatBinding clingFloatBinding;
    private PopLayoutVideoCommentItemBinding commentItemBinding;

    private TvAndComicAdapter tvAdapter;
    private VarietyAdapter varietyAdapter;
    private CommentListAdapter commentAdapter;

    private Handler handler = new Handler();

    /**
     * Opens the cast device picker. Any existing cast session is released before the dialog shows.
     * Choosing a device stops local playback and casts the current episode.
     */
    public void openCastPicker() {
        // The cast views are set up once per activity; later opens only rebuild the dialog.
        if (!castDialogShown) {
            initLelinkViews();
            castDialogShown = true;
        }
        me.goldze.mvvmhabit.bus.OooO0O0.OooO00o().OooO0O0(new SeekEvent());
        // Drop any existing cast connection before a new device is chosen
        if (MainActivity.castController != null) {
            if (MainActivity.castDevice != null) {
                com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOO0(MainActivity.castDevice);
                MainActivity.castDevice = null;
            }
            MainActivity.castController = null;
        }
        // A new dialog is built on each open and replaces the previous reference.
        clingDeviceDialog = new ClingDeviceDialog(this, this);
        clingDeviceDialog.setListener(new ClingDeviceDialog.DeviceSelectedListener() {
            @Override
            public void onDeviceSelected(org.fourthline.cling.model.meta.OooO0O0 device) {
                org.fourthline.cling.model.meta.OooO0O0 current = MainActivity.castDevice;
                // Picking the device already stored as castDevice is ignored, so its session is
                // kept instead of being reconnected.
                if (current != null && current.equals(device)) return;

                // With no episodes loaded the selection does nothing: playback is not stopped and
                // castDevice stays unset.
                if (videoList != null && videoList.size() > 0) {
                    if (binding.castView != null) {
                        binding.castView.setLeLinkState(0);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.stopPlayback();
                    }
                    if (device != null) {
                        castDeviceName.setText(device.OooOOO0().OooO0Oo());
                        castStatusText.setText("加载中...");
                    }
                    // Stored before connecting so the failure and disconnect callbacks can find
                    // the device and release it.
                    MainActivity.castDevice = device;
                    MainActivity.castController = com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooO(device,
                            new com.android.cast.dlna.dmc.control.o000oOoO() {
                                @Override
                                public void OooO00o(@NonNull org.fourthline.cling.model.meta.OooO0O0<?, ?, ?> connected) {
                                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("zhangsan", "连接成功");
                                    // currentIndex is read when the connection succeeds, not when
                                    // the device was picked, so an episode switch in between casts
                                    // the newer episode. This needs recommendEntity set and
                                    // currentIndex inside videoList.
                                    MainActivity.castController.OooO0O0(
                                            videoList.get(currentIndex).getVod_url(),
                                            recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle(),
                                            new com.android.cast.dlna.dmc.control.o0OoOo0<kotlin.Unit>() {
                                                @Override
                                                public void onSuccess(kotlin.Unit result) {
                                                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("zhangsan", "投屏成功");
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            me.goldze.mvvmhabit.bus.OooO0O0.OooO00o().OooO0O0(new LoginEvent());
                                                            castStatusText.setText("投屏中");
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(@NonNull String error) {
                                                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("zhangsan", "投屏失败");
                                                    // A failed cast tears down the same way as a
                                                    // disconnect, so the next pick starts with no
                                                    // controller and no device.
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
                                public void OooO0OO(@NonNull org.fourthline.cling.model.meta.OooO0O0<?, ?, ?> disconnected) {
                                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("zhangsan", "连接失败");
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
                    // Runs right after the connection is requested, not inside its callbacks, so
                    // the cast progress is saved whatever the connection outcome turns out to be.
                    viewModel.saveCastProgress(videoId, castTime);
                }
            }
        });
        clingDeviceDialog.show();
    }

    /**
     * Reads id and position from the intent, binds the player controls, restores history and skip
     * state, then requests play data and the position-8 ad.
     */
    @Override
    public void initData() {
        super.initData();
        if (Oooo000.OooO00o(AppPreferences.getUserToken())) {
            AdReporter.report("");
        }

        Intent intent = getIntent();
        // videoId falls back to 0 when the extra is missing; a position of -1 means no episode was
        // chosen.
        videoId = intent.getIntExtra("id", 0);
        selectedIndex = intent.getIntExtra("position", -1);
        // The playing id starts equal to the detail id.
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

        // The cast buttons show only when the projection setting is exactly 1; any other value
        // hides both.
        if (AppPreferences.getIsProjection() == 1) {
            fastForwardIcon.setVisibility(View.VISIBLE);
            fullscreenIcon.setVisibility(View.VISIBLE);
        } else {
            fastForwardIcon.setVisibility(View.GONE);
            fullscreenIcon.setVisibility(View.GONE);
        }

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
        commentItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(me.goldze.mvvmhabit.utils.o0OoOo0.getContext()),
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

        if (!Oooo000.OooO00o(AppPreferences.getUserHeadUrl())) {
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

        initDetailViews();

        binding.scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Once the content view is on screen the scroll ad flag is cleared; nothing in
                // this listener sets it back.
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
            // Only the first history row for this video is read.
            lookHistory = historyList.get(0);
            // A negative position, the -1 default when the extra is absent, leaves the saved
            // episode and position untouched. For example, with history at episode 3 and position
            // 120000, opening position 3 keeps 120000, while opening position 5 gives episode 5
            // from 0.
            if (selectedIndex >= 0) {
                if (lookHistory.getCurrent() != selectedIndex) {
                    lookHistory.setContentPosition(0L);
                }
                lookHistory.setCurrent(selectedIndex);
            }
        }

        List<VideoSkipEntry> skipList =
                VideoSkipDao.getInstance().queryItemSkipVideo(videoId);
        // Only the first skip entry is kept, and its presence alone sets adShown.
        if (skipList.size() > 0) {
            skipEntry = skipList.get(0);
            adShown = true;
        }

        initRefreshLayout();

        // A load-ad-show value of 2 switches reporting off; the adset player paths further down
        // run only when it is 1.
        if (AppPreferences.getLoadAdShow() == 2) {
            AdReporter.setEnabled(false, false);
        }

        if (Oooo000.OooO00o(AppPreferences.getPublicSysConf())) {
            viewModel.loadVideo();
        } else {
            // The local engine is started only while its port is below 7000, and always before
            // the play info is requested.
            if (AppApplication.port < 7000) {
                AppApplication.initLocalPort();
            }
            viewModel.loadPlayInfo(videoId, "", "", "", "", "", autoPlay);
        }

        showPosition8Ad();
    }

    /**
     * Starts a RewardVideoAd over the player for the given slot, but only when the entry allows it
     * for this user.
     */
    public void playCsjAdOnPlayer(boolean autoPlay, boolean useLooper, boolean hasUserContent,
                                  AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                  int adType, int adSource, View contentView, Handler adHandler,
                                  VideoPlayer player, int adPosition) {
        // New users only get the ad when the entry allows it
        if (!hasUserContent || adEntry.getNew_user_has_ad() == 1) {
            // The pause only happens with useLooper. When the check above fails nothing is paused
            // or started, so playback stays with the caller.
            if (useLooper) {
                videoPlayer.pause();
            }
            AdNumShowDao.getInstance().updatePlayCenterIndex(adPosition);
            csjAd = new RewardVideoAd(activity, adEntry.getSdk_ad_id() + "");
            RewardAdHelper.playCsjRewardOnPlayer(useLooper, csjAd, adEntry,
                    activity, playerView, adType, adSource, contentView, adHandler, adPosition);
        }
    }

    /**
     * Either plays an adset reward ad over the player or, when the ad is skipped, starts the
     * current episode directly.
     */
    public void playAdsetAdOnPlayer(boolean autoPlay, boolean hasUserContent,
                                    AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                    int adType, int adSource, View contentView, Handler adHandler,
                                    VideoPlayer player, int adPosition) {
        // Any running ad timer is disposed first so it cannot fire alongside this ad or the
        // episode started here.
        if (adTimer != null) {
            adTimer.dispose();
            adTimer = null;
        }
        // && binds tighter than ||, so this reads (hasUserContent && new_user_has_ad != 1) ||
        // loadAdShow != 1, and either half alone skips the ad and starts the episode. For example,
        // hasUserContent false with loadAdShow 2 still plays straight away.
        if (hasUserContent && adEntry.getNew_user_has_ad() != 1
                || AppPreferences.getLoadAdShow() != 1) {
            playCurrentVideo();
        } else {
            adSetBanner = new RewardAdLoader(this, adEntry.getSdk_ad_id());
            RewardAdHelper.playAdsetRewardOnPlayer(autoPlay, adSetBanner, adEntry,
                    activity, playerView, adType, adSource, contentView, adHandler, adPosition);
        }
    }

    public void playCsjAdOnPlayerChecked(boolean autoPlay, boolean hasUserContent,
                                          AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                          int adType, int adSource, View contentView, Handler adHandler,
                                          VideoPlayer player, int adPosition) {
        if (adTimer != null) {
            adTimer.dispose();
            adTimer = null;
        }
        // Unlike the adset paths, this one ignores the load-ad-show setting, does not pause the
        // player and does not update the play-center index.
        if (hasUserContent && adEntry.getNew_user_has_ad() != 1) {
            playCurrentVideo();
        } else {
            csjAd = new RewardVideoAd(activity, adEntry.getSdk_ad_id() + "");
            RewardAdHelper.playCsjRewardOnPlayer(autoPlay, csjAd, adEntry,
                    activity, playerView, adType, adSource, contentView, adHandler, adPosition);
        }
    }

    /**
     * Adset reward ad for the given slot. On a skip it returns without starting playback.
     */
    public void playAdsetAdOnPlayerChecked(boolean autoPlay, boolean useLooper, boolean hasUserContent,
                                           AdInfoDetailEntry adEntry, Activity activity, VideoPlayerView playerView,
                                           int adType, int adSource, View contentView, Handler adHandler,
                                           VideoPlayer player, int adPosition) {
        // Same skip condition as playAdsetAdOnPlayer, but here a skipped ad returns without
        // calling playCurrentVideo, so the caller decides what plays next. No ad timer is disposed
        // on this path.
        if (hasUserContent && adEntry.getNew_user_has_ad() != 1
                || AppPreferences.getLoadAdShow() != 1) {
            return;
        }
        if (useLooper) {
            videoPlayer.pause();
        }
        AdNumShowDao.getInstance().updatePlayCenterIndex(adPosition);
        adSetBanner = new RewardAdLoader(this, adEntry.getSdk_ad_id());
        RewardAdHelper.playAdsetRewardOnPlayer(useLooper, adSetBanner, adEntry,
                activity, playerView, adType, adSource, contentView, adHandler, adPosition);
    }

}
