package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.util.adset.InterstitialAdLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.BarrageHorizonalDialog;
import com.norvezo.general.widgets.dialog.BottomDialog;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.ClingDevicePopup;
import com.norvezo.general.widgets.dialog.CollectionPopup;
import com.norvezo.general.widgets.dialog.DanmuSettingDialog;
import com.norvezo.general.widgets.dialog.DownloadDialog;
import com.norvezo.general.widgets.dialog.EpisodeListPopup;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.InfoPopup;
import com.norvezo.general.widgets.dialog.SecondBottomDialog;
import com.norvezo.general.widgets.dialog.ShareDialog;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.SpeedDialog;
import com.norvezo.general.widgets.dialog.TvDownloadPopup;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.VideoDetailPopup;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;

import master.flame.danmaku.controller.IDanmakuView;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOO0;
import me.goldze.mvvmhabit.utils.OooOOOO;

import vpmodule.ys.library.utils.ScreenUtils;
import vpmodule.ys.library.video.VideoPlayer;

/**
 * This is the video detail player screen. It switches its overlay controls between portrait and
 * landscape, handles picture-in-picture with its own play, pause and seek actions, and pauses or
 * resumes the player, danmaku and ad timers with the activity lifecycle.
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    private int castTime;
    private VideoPlayer videoPlayer;
    private IDanmakuView danmakuView;
    private CollectionPopup collectionPopup;
    private SharePopup moreDialog;
    private EpisodeListPopup filterDialog;
    private SpeedDialog speedDialog;
    private VarietyDownloadPopup infoDialog;
    private DanmuSettingDialog danmuSettingDialog;
    private BarrageDialog barrageDialog;
    private BarrageHorizonalDialog barrageHorizontalDialog;
    private EpisodePopup loginDialog;
    private VideoDownloadPopup adDialog2;
    private TvDownloadPopup episodePopup;
    private VideoDetailPopup moreMenu;
    private RecommandVideosEntity recommendEntity;
    private ExtraListPopup extraPopup;
    private SecondBottomDialog bottomDialog2;
    private BottomDialog bottomDialog;
    private DownloadDialog adDialog;
    private ShareDialog shareDialog2;
    private Dialog loadingDialog;
    private int currentIndex = -1;
    private long startTime = System.currentTimeMillis();
    private BannerAdLoader csjAd2 = null;
    private NativeExpressAdLoader gdtAdLoader = null;
    private FlowAdLoader adSetAd = null;
    private boolean adPlaying = false;
    private RewardVideoAd csjAd = null;
    private RewardVideoLoader gdtAd = null;
    private RewardAdLoader adSetBanner = null;
    private InterstitialAdLoader adHelper = null;
    private IntervalTimer adTimer = null;
    private IntervalTimer adTimer2 = null;
    private PictureInPictureParams.Builder pipParamsBuilder = null;
    private AudioManager audioManager;
    private Dialog crashDialog;
    private Dialog tipDialog;
    private ClingDeviceDialog clingDeviceDialog = null;
    private ClingDevicePopup castDialog = null;
    private PopupWindow popupWindow;
    private BroadcastReceiver mediaControlReceiver;
    private AdCountdownPopup castPopup;
    private RelativeLayout landscapeHeader;
    private WebView webView;
    private RelativeLayout emptyLayout;
    private ImageView fullscreenIcon;
    private ImageView lockIcon;
    private RelativeLayout bottomBar;
    private TextView countText;
    private RelativeLayout errorLayout;
    private ImageView episodeButton;
    private InfoPopup infoPopup;
    private ImageView danmakuIcon;
    private ImageView castIcon;
    private ImageView cornerImage;
    private Handler handler = new Handler();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player is told first so its own layout follows the new orientation before the
        // overlay controls below are toggled.
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
        // Any playState other than 0 (such as 2 right after leaving picture-in-picture) leaves the
        // controls as they are for this rotation.
        if (viewModel.playState.get() != 0) {
            return;
        }
        if (ScreenUtils.isLandscape(this)) {
            OooOO0.OooO0o0("wangyi", "横屏");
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
            // Landscape closes the device and horizontal barrage dialogs.
            if (clingDeviceDialog != null && clingDeviceDialog.isShowing()) {
                clingDeviceDialog.dismiss();
            }
            if (barrageHorizontalDialog != null && barrageHorizontalDialog.isShowing()) {
                barrageHorizontalDialog.dismiss();
            }
            // The episode button and count are shown in landscape only for entries with a nonzero
            // type_pid.
            if (recommendEntity != null && recommendEntity.getType_pid() != 0) {
                if (episodeButton != null && countText != null) {
                    episodeButton.setVisibility(View.VISIBLE);
                    countText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            OooOO0.OooO0o0("wangyi", "竖屏");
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
            // The corner image returns in portrait only when the cast icon is tagged "select".
            if (castIcon != null && castIcon.getTag().equals("select")) {
                cornerImage.setVisibility(View.VISIBLE);
            }
            // Portrait closes every landscape-only panel, including the second bottom dialog's own
            // popup window.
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
            // The danmaku icon is shown again only when the projection preference is 1. Otherwise
            // it keeps whatever visibility it had.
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
        OooOOOO.OooO0Oo(VideoPlayDetailActivity.this, false, com.beizi.ad.R.color.black);
        // The audio manager is fetched once here and reused by onResume for focus requests.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // Casting is stopped before the player is released, while the cast manager can still
            // be reached through it.
            if (videoPlayer.getCastManager()!=null) videoPlayer.getCastManager().stopCasting();
            videoPlayer.release();
        }
        if (webView != null) {
            // Clients and JavaScript are detached before destroy so no callback reaches the
            // finished activity.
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
            moreMenu = null;
        }
        if(moreDialog!=null){
            moreDialog = null;
        }
        if(filterDialog!=null){
            filterDialog = null;
        }
        if(bottomDialog2!=null){
            if(bottomDialog2.popupWindow!=null){
                bottomDialog2.popupWindow = null;
            }
            bottomDialog2 = null;
        }
        if(bottomDialog!=null){
            bottomDialog = null;
        }
        if(extraPopup!=null){
            extraPopup = null;
        }
        if(adDialog!=null){
            moreMenu = null;
        }
        if(infoDialog!=null){
            infoDialog = null;
        }
        if(adDialog2!=null){
            adDialog2.handler.removeCallbacks(null);
            adDialog2 = null;
        }
        if(loginDialog!=null){
            loginDialog = null;
        }
        if(danmuSettingDialog!=null){
            danmuSettingDialog = null;
        }
        if(speedDialog!=null){
            speedDialog = null;
        }
        if(barrageHorizontalDialog!=null){
            barrageHorizontalDialog = null;
        }
        if(barrageDialog!=null){
            barrageDialog = null;
        }
        if(shareDialog2!=null){
            shareDialog2 = null;
        }
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Pending posts are dropped before the handler is nulled, so no queued task runs after the
        // activity is gone.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(castPopup!=null){
            castPopup = null;
        }
        if(collectionPopup!=null){
            collectionPopup = null;
        }
        if (gdtAdLoader != null) {
            gdtAdLoader.showAd();
            gdtAdLoader = null;
        }
        if (csjAd2 != null) {
            csjAd2.show();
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
            csjAd.showAd();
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
        // The receiver is still registered only if the activity is destroyed while in
        // picture-in-picture.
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
        // Later getIntent calls see the newest launch extras instead of the first ones.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In picture-in-picture the activity is paused but still visible. Returning early keeps
        // the video playing and skips saving history and stopping the timers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isInPictureInPictureMode()) {
                return;
            }
        }
        saveWatchHistory();
        if (videoPlayer != null) {
            // A visible reward-ad overlay keeps the player running through the pause.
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
        // Danmaku is paused only once prepared. onResume resumes it only when it is both prepared
        // and paused.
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
        if (isInPictureInPictureMode) {
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                updatePictureInPictureAction(R.drawable.ic_pause_24dp, "", 1, 1);
            } else {
                updatePictureInPictureAction(R.drawable.ic_play_arrow_24dp, "", 2, 2);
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
                            // Type 1 is sent by the pause icon shown while playing. After pausing,
                            // the button is swapped to the play icon carrying type 2, so the next
                            // tap resumes.
                            case 1:
                                OooOO0.OooO0o0("wangyi", "CONTROL_TYPE_PLAY");
                                if (videoPlayer != null) {
                                    videoPlayer.pause();
                                }
                                updatePictureInPictureAction(R.drawable.ic_play_arrow_24dp, "", 2, 2);
                                break;
                            case 2:
                                OooOO0.OooO0o0("wangyi", "CONTROL_TYPE_PAUSE");
                                if (videoPlayer != null) {
                                    videoPlayer.play();
                                }
                                updatePictureInPictureAction(R.drawable.ic_pause_24dp, "", 1, 1);
                                break;
                            case 3:
                                OooOO0.OooO0o0("wangyi", "CONTROL_TYPE_LAST");
                                if (videoPlayer != null) {
                                    // Rewind 10 s, clamped at the start. For example, at 7000 ms,
                                    // 7000 - 10000 is not above 0, so it seeks to 0.
                                    if (videoPlayer.getCurrentPosition() - 10 * 1000 > 0) {
                                        videoPlayer.seekTo(videoPlayer.getCurrentPosition() - 10 * 1000);  //后退10s
                                    } else {
                                        videoPlayer.seekTo(0);
                                    }
                                }
                                break;
                            case 4:
                                OooOO0.OooO0o0("wangyi", "CONTROL_TYPE_NEXT");
                                if (videoPlayer != null) {
                                    // Forward 10 s, clamped at the end. For example, at 55000 ms
                                    // of 60000 ms, 65000 exceeds the duration, so it seeks to
                                    // 60000.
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
            // Leaving the small window sets playState to 2. The next onResume consumes it and
            // skips auto-play and audio focus once, and onConfigurationChanged ignores rotations
            // until it is reset to 0.
            viewModel.playState.set(2);
            // With finishOnExit set, closing the small window ends the activity instead of
            // returning to the full screen.
            if (viewModel.finishOnExit.get()) {
                Log.i("wangyi", "进入了");
                finish();
            } else {
                // This applies only on API 31 exactly, and only when BaseApplication.OooO0oO is
                // set. The flag is left for AppApplication to act on at the next resume.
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
        // This is the first resume after leaving picture-in-picture. playState is reset so later
        // resumes run the normal path, and nothing is restarted here.
        if (viewModel.playState.get() == 2) {
            viewModel.playState.set(0);
            return;
        }
        // Audio focus is requested with no listener, so focus loss is not reported back here.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (videoPlayer != null) {
            // The trial timer runs only for a recommended entry. This mirrors onPause, which
            // disposes adTimer2 only in that case.
            if (recommendEntity != null) {
                tickTrialTimer();
            }
            // Playback stays paused while the share overlay (with share state 1), the reward-ad
            // overlay or the network dialog is up. The ad refresh timer is also not restarted
            // then.
            if ((AppPreferences.getShareState() == 1 && binding.playerView.getShareStateVisibilty())
                    || binding.playerView.getAdRewardVisibilty() || isNetDialogShowing()) {
            } else {
                // playState 1 or keepPlaying keeps the player from being restarted automatically
                // on return.
                if (viewModel.playState.get() != 1 && !viewModel.keepPlaying.get()) {
                    videoPlayer.play();
                }
                // onPause disposes and nulls adTimer, so a null here means it must be scheduled
                // again.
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
        // The timer restarts at every onStart, not only at creation, so the measured time covers
        // the current visible session.
        startTime = System.currentTimeMillis();
    }
}
