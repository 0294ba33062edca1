package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.databinding.DialogClingOpenFloatBinding;
import com.norvezo.general.databinding.PopLayoutVideoCommentItemBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.RewardAdHelper;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adgdt.NativeAdListener;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.floatUtil.FloatPermissionChecker;
import com.norvezo.general.videodata.VideoDataSource;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.BarrageHorizonalDialog;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.dialog.SharePopup;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.EpisodeListPopup;
import com.norvezo.general.widgets.dialog.InfoPopup;
import com.norvezo.general.widgets.dialog.SpeedDialog;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.SpeedPopup;
import com.norvezo.general.widgets.dialog.MoreOptionsPopup;
import com.norvezo.general.widgets.dialog.SourcePopup;
import com.norvezo.general.widgets.dialog.DialogFactory;
import master.flame.danmaku.controller.OooOO0;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.Oooo000;
import me.goldze.mvvmhabit.utils.o000oOoO;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.whole.PlayerEngine;
import vpmodule.ys.library.widget.VideoPlayerView;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:视频播放
 */
public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_set_num) {
            if (videoList != null) {
                // Type_pid values 1, 2, 4 and 31 open the episode list. Value 3 opens the dialog
                // that also shows cover and name. Any other value opens nothing.
                if (recommendEntity.getType_pid() == 1 || recommendEntity.getType_pid() == 2 || recommendEntity.getType_pid() == 4 || recommendEntity.getType_pid() == 31) {
                    filterDialog = new EpisodeListPopup(this, videoList, viewModel.collectionIndex.get());
                    filterDialog.showAtLocation(binding.episodeAnchor, Gravity.RIGHT, 0, 0);
                } else if (recommendEntity.getType_pid() == 3) {
                    shareDialog = new SpeedDialog(this, videoList, recommendEntity.getCoverUrl(), recommendEntity.getVod_name(), viewModel.collectionIndex.get());
                    shareDialog.showAtLocation(binding.episodeAnchor, Gravity.RIGHT, 0, 0);
                }
            }
        } else if (i == R.id.rl_source) {
            if (m3u8Entries != null) {
                // The source popup opens only when at least one source entry exists.
                if (m3u8Entries.size() > 0) {
                    danmuSettingDialog = new SourcePopup(this, m3u8Entries, viewModel.selectedIndex.get(), timeText);
                    danmuSettingDialog.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
                }
            }
        } else if (i == R.id.exo_player_error_btn_id) {
            if (needReload) {
                // A playerState of 1 is answered with a plain reload, with the state set to 2
                // first. In any other state, the network is checked before the source is rebuilt.
                if (viewModel.playerState.get() == 1) {
                    viewModel.playerState.set(2);
                    videoPlayer.reload();
                } else if (NetworkUtil.isNetworkAvailable(this)) {
                    // When the selected source is not type 3, playback falls back to the current
                    // episode's own URL through a fresh data source. The selection then moves to
                    // the first type 3 entry, if there is one. This reads m3u8Entries at
                    // selectedIndex, so the list must be non-empty and the index in range.
                    if (m3u8Entries.get(viewModel.selectedIndex.get()).getType() != 3) {
                        videoPlayer.stop();
                        wholePlayer.setDataSource(new VideoDataSource(this, null));
                        // A lastPosition of 0 or less means there is no saved point, so playback
                        // starts from the beginning.
                        if (lastPosition > 0) {
                            videoPlayer.seekTo(lastPosition);
                        }
                        videoPlayer.setVideoUrl(videoList.get(currentIndex).getVod_url());
                        videoPlayer.play();
                        for (int j = 0; j < m3u8Entries.size(); j++) {
                            if (m3u8Entries.get(j).getType() == 3) {
                                viewModel.selectedIndex.set(j);
                                break;
                            }
                        }
                    } else {
                        // For a type 3 source, the player is released and the view model builds a
                        // new one. Loading is shown in place of the error until that player
                        // reports back.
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
                if (m3u8Entries.get(viewModel.selectedIndex.get()).getType() != 3) {
                    videoPlayer.stop();
                    wholePlayer.setDataSource(new VideoDataSource(this, null));
                    if (lastPosition > 0) {
                        videoPlayer.seekTo(lastPosition);
                    }
                    videoPlayer.setVideoUrl(videoList.get(currentIndex).getVod_url());
                    videoPlayer.play();
                    for (int j = 0; j < m3u8Entries.size(); j++) {
                        if (m3u8Entries.get(j).getType() == 3) {
                            viewModel.selectedIndex.set(j);
                            break;
                        }
                    }
                } else {
                    binding.playerView.showNetworkError();
                }
            }
        } else if (i == R.id.iv_barrage) {
            // The vertical toggle (backIcon) and the horizontal one (castIcon) are kept in step
            // through their "select"/"unSelect" tags, so both icons and both tags change together.
            // Each tag must already be set before the first click, or this equals call has nothing
            // to compare.
            if (backIcon.getTag().equals("select")) {
                backIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                adHintView.setVisibility(View.GONE);
                backIcon.setTag("unSelect");
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                castIcon.setVisibility(View.GONE);
                castIcon.setTag("unSelect");
                if (null != danmakuView) {
                    danmakuView.OooO0O0();
                }
            } else {
                backIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                adHintView.setVisibility(View.VISIBLE);
                backIcon.setTag("select");
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                cornerImage.setVisibility(View.GONE);
                castIcon.setTag("select");
                if (null != danmakuView) {
                    danmakuView.show();
                }
            }
        } else if (i == R.id.iv_barrage_horizontal) {
            if (castIcon.getTag().equals("select")) {
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                cornerImage.setVisibility(View.GONE);
                castIcon.setTag("unSelect");
                backIcon.setImageResource(R.drawable.ic_video_detail_danmu);
                adHintView.setVisibility(View.GONE);
                backIcon.setTag("unSelect");
                if (null != danmakuView) {
                    danmakuView.OooO0O0();
                }
            } else {
                // Barrage history is requested only once for this activity, and only from the
                // horizontal toggle. The vertical toggle at the top of this method shows the
                // danmaku view without loading it.
                if (!collectionLoaded) {
                    viewModel.loadBarrageHistory(videoId, castTime);
                    collectionLoaded = true;
                }
                castIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                cornerImage.setVisibility(View.VISIBLE);
                castIcon.setTag("select");
                backIcon.setImageResource(R.drawable.ic_video_detail_danmu_open);
                adHintView.setVisibility(View.VISIBLE);
                backIcon.setTag("select");
                if (null != danmakuView) {
                    danmakuView.show();
                }
            }
        } else if (i == R.id.iv_barrage_write_horizontal) {
            barrageHorizontalDialog = new BarrageHorizonalDialog(this);
            barrageHorizontalDialog.show();
            barrageHorizontalDialog.setListener(new BarrageHorizonalDialog.SubmitListener() {
                @Override
                public void onSubmit(String content) {
                    if (videoPlayer != null) {
                        // The player position is sent with the barrage, so submission needs a
                        // player.
                        barrageHorizontalDialog.dismiss();
                        viewModel.sendBarrage(videoId, castTime, content, videoPlayer.getPosition());
                    }
                }
            });
        } else if (i == R.id.tv_barrage) {
            barrageDialog = new BarrageDialog(this, this);
            barrageDialog.show();
            // Playback pauses while the barrage dialog is open, and the dismiss listener resumes
            // it.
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
                        // Dismissing first also fires the dismiss listener, which resumes
                        // playback. The barrage is sent with the current player position, so
                        // nothing is sent without a player.
                        barrageDialog.dismiss();
                        viewModel.sendBarrage(videoId, castTime, content, videoPlayer.getPosition());
                    }
                }
            });
        } else if (i == R.id.rl_speed) {
            // The speed popup is built on first use and reused after that. It keeps the player and
            // title view it was given at that point.
            if (speedPopup == null) {
                speedPopup = new SpeedPopup(this, videoPlayer, titleText);
            }
            speedPopup.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
        } else if (i == R.id.exo_player_restart_id) {
            deleteVideo();
        } else if (i == R.id.iv_video_more) {
            // currentIndex must be a valid index into videoList, since the title of that entry is
            // read here.
            bottomDialog2 = new MoreOptionsPopup(this, this, recommendEntity, viewModel, binding.playerView, infoPopup, castTime, videoList.get(currentIndex).getTitle());
            bottomDialog2.showAtLocation(binding.rootView, Gravity.RIGHT, 0, 0);
        } else if (i == R.id.iv_back) {
            // On Android 12 only, a backgrounded app moves its task to the back before the
            // activity finishes.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                if (BaseApplication.OooO0oO) {
                    o000oOoO.OooO0OO("应用已经进入后台");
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
                    showVarietyCastDialog();
                }
            } else {
                showVarietyCastDialog();
            }
        }
    }

    private ImageView fullscreenIcon;

    private ImageView castIcon;

    private ImageView backIcon;

    private ImageView fastForwardIcon;

    private TextView timeText;

    private VideoPlayer videoPlayer;

    // 弹幕
    private BarrageDialog barrageDialog;
    private RelativeLayout landscapeHeader;

    private SourcePopup danmuSettingDialog;
    private EpisodePopup loginDialog;
    private VideoDownloadPopup adDialog2;

    private SpeedDialog shareDialog;
    private EpisodeListPopup filterDialog;
    private SharePopup moreDialog;
    private ExtraListPopup extraPopup;

    // 更多
    private MoreOptionsPopup bottomDialog2;

    private InfoPopup infoPopup;

    // 倍速
    private SpeedPopup speedPopup;

    private TextView adHintView;

    private TextView titleText;
    private RecommandVideosEntity recommendEntity;

    private Dialog tipDialog;

    private OooOO0 danmakuView;

    private int castTime;
    private int videoId;
    private List<VideoBean> videoList = new ArrayList<>();
    private int currentIndex = 0;
    private boolean collectionLoaded = false;

    // 横屏弹幕
    private BarrageHorizonalDialog barrageHorizontalDialog;
    private ImageView cornerImage;

    // 广点通广告
    private NativeExpressAdLoader gdtAdLoader = null;
    private RelativeLayout adContainer;
    private boolean adPlaying = false;

    // 广点通激励视频广告
    private RewardVideoLoader gdtAd = null;

    private IntervalTimer adTimer = null;
    private IntervalTimer adTimer2 = null;

    private CommentListAdapter commentAdapter;

    private DialogClingOpenFloatBinding clingFloatBinding = null;

    /**
     * 画中画参数构造器
     */
    private PictureInPictureParams.Builder pipParamsBuilder = null;
    private PopLayoutVideoCommentItemBinding commentItemBinding;

    private AppCompatTextView pipHintText;

    /**
     * The tip dialog is built once, from clingFloatBinding's root, and reused after that.
     * clingFloatBinding must be set before the first call with true. A call with false before any
     * show does nothing.
     */
    public void toggleTipDialog(boolean status) {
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

    /**
     * This engine is created during construction, before onCreate, using the application instance
     * rather than the activity.
     */
    PlayerEngine wholePlayer = new PlayerEngine(BaseApplication.getInstance(), playerListener);

    public void handlePlayerError(boolean wifi, boolean reload, String errorMsg) {
        if (videoPlayer != null) {
            // Errors are handled only while a type 3 source is selected. For any other source,
            // this method just hides the hint.
            if (m3u8Entries.get(viewModel.selectedIndex.get()).getType() == 3) {
                if (reload && !Oooo000.OooO00o(errorMsg)) {
                    // An "Unable to connect" message is recorded app-wide in
                    // AppApplication.connectionFailed, and the hint stays visible. Any other
                    // message, or a call without reload, hides it.
                    if (errorMsg.contains("Unable to connect")) {
                        AppApplication.connectionFailed = true;
                        pipHintText.setVisibility(View.VISIBLE);
                    } else {
                        pipHintText.setVisibility(View.GONE);
                    }
                } else {
                    pipHintText.setVisibility(View.GONE);
                }
                // While the episode URL is already playing, the error is stepped past by seeking
                // 10000 ahead, e.g. 45000 becomes 55000. A negative position restarts at 0. When a
                // different URL is loaded, it is switched back to the episode URL, but only when
                // wifi is true.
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
     * This list holds the source entries. The selectedIndex in the view model points into it.
     */
    public List<M3U8JsonEntry> m3u8Entries = new ArrayList<>();
    public boolean pausedByUser = false;

    /**
     * 显示信息流广告
     */
    public void showInfoAd(AdInfoDetailEntry adInfoDetailEntry) {
        // An ad reward of 0 (a new user) gets no feed ad unless the entry allows ads for new users.
        if (0 == AppPreferences.getAdReward() && 0 == adInfoDetailEntry.getNew_user_has_ad()) {
            return;
        }
        // 信息流
        AdNumShowDao.getInstance().updatePlayInfoTdNum(AdNumShowDao.getInstance().getNum(12) + 1);
        gdtAdLoader = new NativeExpressAdLoader(this);
        gdtAdLoader.loadAd(binding.adGdtContainer, adInfoDetailEntry);
        gdtAdLoader.setListener(new NativeAdListener() {
            @Override
            public void onADClick() {
                //点击上报
                AdReporter.reportAdEvent(3, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, adInfoDetailEntry.getAd_id(), 1, 0, 0);
                me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("zhangsan", "信息流广告-被点击");
            }

            @Override
            public void onADClose() {
                me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("zhangsan", "关闭onADClose");
                binding.adGdtContainer.removeAllViews();
                viewModel.adShowing.set(false);
            }

            @Override
            public void onAdShow() {
                viewModel.adShowing.set(true);
                //展示上报
                AdReporter.reportAdEvent(2, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, adInfoDetailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onSuccess() {
                AdReporter.reportAdEvent(4, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, adInfoDetailEntry.getAd_id(), 1, 0, 0);
            }

            @Override
            public void onError(int error) {
                // On failure, the SDK error code takes the place of the ad id in the report.
                AdReporter.reportAdEvent(1, adInfoDetailEntry.getAd_type(), adInfoDetailEntry.getAd_source_id(), 8, error, 0, 0, 0);
            }

        });
    }

    /**
     * 显示广点通激励视频广告
     */
    public void showRewardOnPlayer(boolean showAd, boolean VpnCtrl, AdInfoDetailEntry adInfo, Activity activity, VideoPlayerView videoPlayer, int username, int ts, View emptyCollectionButton, Handler mHandler, VideoPlayer videoPlayer1, int selectedPosition) {
        // Any running ad timer is cancelled and dropped before a new reward flow starts, so two
        // timers never run at once.
        if (null != adTimer) {
            adTimer.cancel();
            adTimer = null;
        }

        // With VpnCtrl set and the entry not flagged for new-user ads, the reward ad is skipped
        // and the video plays directly.
        if (VpnCtrl && adInfo.getNew_user_has_ad() != 1) {
            playCurrentVideo();
        } else {
            gdtAd = new RewardVideoLoader(this, adInfo.getSdk_ad_id());
            RewardAdHelper.playGdtRewardOnPlayer(showAd, gdtAd, adInfo, activity, videoPlayer, username, ts, emptyCollectionButton, mHandler, selectedPosition);
        }
    }

    private boolean needReload = false;

    @Override
    public void onBackPressed() {
        // The activity finishes here only when the player reports that playback has finished. The
        // danmaku view is released either way.
        if (videoPlayer != null) {
            if (videoPlayer.isFinished()) {
                finish();
            }
        }

        if (danmakuView != null) {
            danmakuView.release();
            // The view is nulled so the toggles in onClick skip it through their null checks.
            danmakuView = null;
        }
        // On Android 12 (API 31) only, the task is moved to the back when the app has been flagged
        // as backgrounded.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            if (BaseApplication.OooO0oO) {
                o000oOoO.OooO0OO("应用已经进入后台");
                moveTaskToBack(true);
            }
        }
    }
}
