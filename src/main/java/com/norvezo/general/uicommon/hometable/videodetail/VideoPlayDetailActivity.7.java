package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Rational;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.android.cast.dlna.dmc.control.o0OoOo0;
import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.BarrageListEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.event.CollectEvent;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.HttpUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.ClingDevicePopup;
import com.norvezo.general.widgets.dialog.DanmuSettingDialog;
import com.norvezo.general.widgets.dialog.DownloadDialog;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.SpeedDialog;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOO0;
import me.goldze.mvvmhabit.utils.o000oOoO;

import okhttp3.Response;

import vpmodule.ys.library.listener.OnBrightnessChangeListener;
import vpmodule.ys.library.listener.OnFastForwardListener;
import vpmodule.ys.library.listener.OnVolumeChangeListener;
import vpmodule.ys.library.utils.CastUtils;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.video.VideoPlayerFactory;
import vpmodule.ys.library.whole.PlayerEngine;
import vpmodule.ys.library.widget.VideoPlayerView;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    public List<M3U8JsonEntry> m3u8Entries = new ArrayList<>();
    public long lastPosition = 0;
    public String currentPlayUrl = "";
    private VideoPlayer videoPlayer;
    private DownloadDialog adDialog;
    private SharePopup moreDialog;
    private SpeedDialog shareDialog;
    private VideoDownloadPopup adDialog2;
    private VarietyDownloadPopup infoDialog;
    private EpisodePopup loginDialog;
    private DanmuSettingDialog danmuSettingDialog;
    private BarrageDialog barrageDialog;

    private ImageView castIcon;
    private ImageView fullscreenIcon;
    private ImageView episodeButton;
    private ImageView lockIcon2;
    private ImageView danmakuIcon;
    private ImageView moreIcon;

    private DanmakuContext danmakuContext;
    private IDanmakuView danmakuView;    //弹幕view
    private BaseDanmakuParser danmakuParser;//解析器对象

    private int videoId;
    private int castTime;
    private List<VideoBean> videoList = new ArrayList<>();//集数列表
    private int currentIndex = 0;//当前播放条目
    private RelativeLayout bottomBar, landscapeHeader;
    private AudioManager audioManager;
    private ProgressBar brightnessProgress, audioProgress;
    private LinearLayout lelinkCloseLayout;
    private TextView castStatusText, castDeviceName, castChangeText, adHintView;
    private ImageView coverImage;
    private Handler handler = new Handler();
    private ClingDeviceDialog clingDeviceDialog = null;
    private ClingDevicePopup castDialog = null;


    @Override
    public VideoPlayDetailViewModel initViewModel() {
        VideoPlayDetailViewModel viewModel = new VideoPlayDetailViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
        return viewModel;
    }


    // ========================== 广告管理 ==========================
    private RewardVideoAd csjAd = null;    //穿山甲广告
    private RewardVideoLoader gdtAd = null;   //广点通广告
    private RewardAdLoader adSetBanner = null; //AdSet广告
    private IntervalTimer adTimer2 = null;
    private PictureInPictureParams.Builder pipParamsBuilder = null;


    //播放引擎
    PlayerEngine wholePlayer = new PlayerEngine(BaseApplication.getInstance(), playerListener);

    /**
     * An ad plays when showAd is false, or when the entry's new-user flag is exactly 1. Any other
     * flag value skips the ad entirely.
     */
    public void playWithAd(boolean isSpecial, boolean actionMode, boolean showAd, AdInfoDetailEntry adInfoDetailEntry, Activity activity, VideoPlayerView playerView, int width, int height, View adView, Handler playerHandler, VideoPlayer player, int brodIndex) {
        //需要判断新用户时，只有新用户有广告才播放
        if (!showAd || adInfoDetailEntry.getNew_user_has_ad() == 1) {
            // In action mode the main player is paused before the ad takes over the player view.
            if (actionMode) {
                videoPlayer.pause();
            }
            // The slot index is recorded before the loader is created. The loader is kept in gdtAd
            // so clearAdViews can release it later.
            AdNumShowDao.getInstance().updatePlayCenterIndex(brodIndex);
            gdtAd = new RewardVideoLoader(this, adInfoDetailEntry.getSdk_ad_id());
            RewardAdHelper.playGdtRewardOnPlayer(actionMode, gdtAd, adInfoDetailEntry, activity, playerView, width, height, adView, playerHandler, brodIndex);
        }
    }

    /**
     * 进入画中画功能
     */
    public void enterPictureInPicture() {
        // PictureInPictureParams and enterPictureInPictureMode(params) need API 26. Older devices
        // get the unsupported message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                o000oOoO.OooO0OO("设备不支持画中画");
                return;
            }
            // Having the feature is not enough, because the user can switch PiP off per app.
            // checkOpNoThrow returns that mode instead of throwing.
            AppOpsManager applicationOver = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int check = applicationOver.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    getApplicationInfo().uid, getPackageName());
            if (check == AppOpsManager.MODE_ALLOWED) {
                OooOO0.OooO0o0("wangyi", "权限开启");
                // pipMode is set to 1 before the mode switch is requested.
                viewModel.pipMode.set(1);
                // The builder is created once. Aspect ratio and source rect come from the player
                // view's size at the first entry and are reused on every later entry.
                if (pipParamsBuilder == null) {
                    Rect sourceRectHint = new Rect();
                    binding.videoPlayerView.getGlobalVisibleRect(sourceRectHint);
                    pipParamsBuilder = new PictureInPictureParams
                            .Builder()
                            .setAspectRatio(new Rational(binding.videoPlayerView.getWidth(), binding.videoPlayerView.getHeight())).setSourceRectHint(sourceRectHint);
                }
                enterPictureInPictureMode(pipParamsBuilder.build());
            } else {
                // Any mode other than allowed opens the system PiP settings for this package.
                // Exceptions from startActivity, such as no activity handling that action, are
                // swallowed.
                try {
                    startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            o000oOoO.OooO0OO("设备不支持画中画");
        }
    }

    // ============================ 试用计时 ===========================
    private long lastTickTime = 0L;//时间刷新节点
    /**
     * Trial budget in milliseconds, taken from the stored reload count in seconds: a count of 60
     * gives 60000.
     */
    private long adLimitMillis = (AppPreferences.getReloadCount() * 1000);//试用时间限制

    /**
     * 试用时间计时
     */
    public void tickTrialTimer() {
        if (adTimer2 == null) {
            adTimer2 = new IntervalTimer();
        }
        long tickTime = System.currentTimeMillis();
        long interval = tickTime - lastTickTime;
        lastTickTime = interval;
        // Subtracts the elapsed time from the remaining budget: 3000 ms since the last stamp takes
        // 30000 down to 27000.
        adLimitMillis -= interval;
        OooOO0.OooO0o0("wangyi", "剩余时间：" + adLimitMillis);
        //剩余时间不足5秒时停止计时，重置试用时间并上报
        if (adLimitMillis > 5000) {
            // Restamped just before the ticker restarts, so the next call measures only the time
            // elapsed since this restart.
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
        // Loaders are released only while the reward overlay is visible. Each one is nulled after
        // release so a second call skips it.
        if (binding.videoPlayerView.getAdRewardVisibilty()) {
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
            binding.videoPlayerView.setAdRewardVisibility(View.GONE);
        }
    }

    /**
     * 删除当前播放视频
     */
    public void deleteVideo() {
        // An empty list does nothing. currentIndex must be a valid index into videoList.
        if (videoList.size() > 0) {
            // The suffix starts with '&', so vod_url is expected to already carry a query string.
            String videoUrl = videoList.get(currentIndex).getVod_url() + "&type=10";
            OooOO0.OooO0o0("wangyi", "删除链接为：" + videoUrl);
            HttpUtils.get(videoUrl, new HttpUtils.HttpCallback() {
                @Override
                public void onResponse(Response response) {
                    OooOO0.OooO0o0("wangyi", "删除成功");
                    // Success and failure both end in afterDelete, so the follow-up runs whatever
                    // the server answered.
                    ClickUtils.afterDelete(VideoPlayDetailActivity.this);
                }

                @Override
                public void onFailure(IOException e) {
                    ClickUtils.afterDelete(VideoPlayDetailActivity.this);
                }
            });
        }
    }


    /**
     * An ad comes first on first-enter day 0 or once ad look time reaches the ad view time.
     * Otherwise the episode plays directly.
     */
    public void checkAndPlay() {
        if (AppPreferences.getFirstEnterDay() == 0) {
            showPosition4Ad(false, false, VideoPlayDetailActivity.this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else if (AppPreferences.getAdLookTime() >= AppPreferences.getAdViewTime()) {
            showPosition4Ad(false, false, VideoPlayDetailActivity.this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            playCurrentVideo();
        }
    }

    /**
     * Same checks as checkAndPlay; only the second flag passed to showPosition4Ad differs (true).
     */
    public void checkAndPlayWithFlag() {
        if (AppPreferences.getFirstEnterDay() == 0) {
            showPosition4Ad(false, true, VideoPlayDetailActivity.this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else if (AppPreferences.getAdLookTime() >= AppPreferences.getAdViewTime()) {
            showPosition4Ad(false, true, VideoPlayDetailActivity.this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            playCurrentVideo();
        }
    }

    /**
     * 构建播放列表
     */
    public void buildPlayList() {
        // The line list and selection are reset together, so selectedLineIndex 0 always points
        // into the freshly built list.
        m3u8Entries.clear();
        lastPosition = 0;
        viewModel.selectedLineIndex.set(0);
        currentPlayUrl = "";
        // Order is official lines (type 1), then one fallback line from vod_url (type 3), then
        // m3u8 lines (type 2). The list never ends up empty. Index 0 is the fallback only when
        // there are no official lines.
        if (videoList.get(currentIndex).getOfficial_json() != null && videoList.get(currentIndex).getOfficial_json().size() > 0) {
            for (int i = 0; i < videoList.get(currentIndex).getOfficial_json().size(); i++) {
                // The type is written onto the episode's own entry objects, not onto copies.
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
        // Nothing is uploaded when there are no episodes. The episode id goes in the player_type
        // slot.
        if (videoList != null && videoList.size() > 0) {
            int player_type = videoList.get(currentIndex).getId();
            viewModel.uploadPlayRecord(videoList.get(currentIndex).getVod_token(), videoList.get(currentIndex).getCur_time(), "", "", "", "", "", videoId, player_type, type);
        } else {
            o000oOoO.OooO0OO("暂无集数");
        }
    }




    /**
     * =========================================== 弹幕 ==============================================
     */
    public void initDanmaku(List<BarrageListEntry> barrageList) {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Scrolling danmaku are limited to two rows.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Overlap prevention applies to scrolling and top-fixed danmaku only.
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
        if (danmakuView != null) {
            danmakuParser = createDanmakuParser();
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // The view starts once preparation finishes. The player's current position is
                    // handed over only when the player is already playing.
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
                // Entries are added 10 ms later on the handler. The handler was created with the
                // activity, so this runs on the thread that built it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < barrageList.size(); i++) {
                            // send_time is in seconds and converted to milliseconds: 12 becomes
                            // 12000.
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
        lelinkCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.videoPlayerView.setLeLinkState(View.GONE);
                // When the selected line is the fallback (type 3), the player URL is set back to
                // vod_url only if it differs. A matching URL is left untouched.
                if (m3u8Entries.get(viewModel.selectedLineIndex.get()).getType() == 3) {
                    if (!videoPlayer.getPlayUrl().equals(videoList.get(currentIndex).getVod_url())) {
                        videoPlayer.setPlayUrl(videoList.get(currentIndex).getVod_url());
                    }
                }
                videoPlayer.startPlay();
                // Remote playback is stopped only when a cast controller exists. Local playback
                // has already restarted either way.
                if (MainActivity.castController != null) {
                    MainActivity.castController.OooO00o(new o0OoOo0<Unit>() {
                        @Override
                        public void onSuccess(Unit data) {
                            OooOO0.OooO0o0("wangyi", "停止成功：");

                        }

                        @Override
                        public void onFailure(@NonNull String msg) {

                        }
                    });
                }
                me.goldze.mvvmhabit.bus.OooO0O0.OooO00o().OooO0O0(new CollectEvent());
                // Both cast dialog references are dropped, so the next cast action creates them
                // again.
                clingDeviceDialog = null;
                castDialog = null;
            }
        });
        castChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the device picker when casting is available, otherwise the unavailable
                // dialog.
                if (CastUtils.isCastAvailable(VideoPlayDetailActivity.this)) {
                    showCastDialog();
                } else {
                    showCastUnavailableDialog();
                }
            }
        });
    }

    /**
     * =========================================== 播放器 ==============================================
     */
    public void initVideoPlayer() {
        // Looping and auto-play are off, so playback begins only on an explicit start call.
        VideoPlayerFactory.Builder VideoOptionModel = new VideoPlayerFactory.Builder(VideoPlayDetailActivity.this, 1, R.id.exo_play_context_id);
        VideoOptionModel.setPlayerEngine(wholePlayer);
        VideoOptionModel.setGestureControlEnabled(true);
        VideoOptionModel.setLoopPlay(false);
        VideoOptionModel.setAutoPlay(false);
        // The gesture listeners show their overlay and write into progress bars and coverImage.
        // These views must be assigned before any gesture fires.
        VideoOptionModel.setOnBrightnessChangeListener(new OnBrightnessChangeListener() {
            @Override
            public void onBrightnessChange(int max, int brightness) {
                binding.videoPlayerView.getGestureBrightnessLayout().setVisibility(View.VISIBLE);
                brightnessProgress.setMax(max);
                brightnessProgress.setProgress(brightness);

            }
        });
        VideoOptionModel.setOnVolumeChangeListener(new OnVolumeChangeListener() {
            @Override
            public void onVolumeChange(int max, int volumn) {
                binding.videoPlayerView.getGestureAudioLayout().setVisibility(View.VISIBLE);
                audioProgress.setMax(max);
                audioProgress.setProgress(volumn);

            }
        });
        VideoOptionModel.setOnFastForwardListener(new OnFastForwardListener() {
            @Override
            public void onFastForward(int forward) {
                binding.videoPlayerView.getGestureFastForwardLayout().setVisibility(View.VISIBLE);
                Glide.with(VideoPlayDetailActivity.this).load(R.drawable.ic_video_fast).into(coverImage);
                // Fast-forward changes the playback parameters to (3f, 1f) on the same player
                // instance.
                videoPlayer.setPlaybackParameters(3f, 1f);
            }
        });
        videoPlayer = VideoOptionModel.build();
        videoPlayer.setGestureEnabled(true);
        // The controller view is reset after gestures are enabled on the newly built player.
        videoPlayer.getControllerView().resetView();
    }
}
