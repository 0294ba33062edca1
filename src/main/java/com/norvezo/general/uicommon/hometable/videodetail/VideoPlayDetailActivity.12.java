package com.norvezo.general.uicommon.hometable.videodetail;

import android.content.BroadcastReceiver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.VideoDetailVerifyEntry;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.util.JsonUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.dialog.DetailPopup;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.galleryRecycleview.ScreenStateUtils;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.OooOO0;
import me.goldze.mvvmhabit.utils.Oooo000;
import vpmodule.ys.library.video.VideoPlayer;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel>
        implements View.OnClickListener {
    private VideoPlayer videoPlayer;
    private RecommandVideosEntity recommendEntity;
    private VideoDownloadPopup downloadPopup;
    private EpisodePopup episodePopup;
    private DetailPopup detailPopup;
    private int castTime;
    private int videoId;
    private RelativeLayout containerLayout;
    private OooOO0 danmakuView;
    private BroadcastReceiver broadcastReceiver;
    private WebView webView;
    private List<VideoBean> videoList = new ArrayList<>();
    private int lastIndex = -1;
    private int currentIndex = 0;
    private long startTime = System.currentTimeMillis();
    private boolean adPlaying = false;
    private IntervalTimer adTimer = null;
    private IntervalTimer adTimer2 = null;
    public boolean autoPlay = true;
    public int currentPage = 0;
    private Handler handler = new Handler();

    /**
     * 滑动验证
     */
    public class SlideVerifyJsInterface {

        /**
         * Page JavaScript calls this with the slider result, and not on the UI thread.
         */
        @JavascriptInterface
        public void getSlideVerifyData(String str) {
            // A payload that fails to parse reloads the page, so the slider can be tried again.
            if (JsonUtils.isJsonValid(str, VideoDetailVerifyEntry.class)) {
                VideoDetailVerifyEntry entry = JsonUtils.fromJson(str, VideoDetailVerifyEntry.class);
                viewModel.verifyViewVisible.set(false);
                viewModel.verifyLayoutVisible.set(false);
                // When autoPlay is true, the check unlocks the detail as a whole. Otherwise it is
                // submitted for the current episode, with its token and time, so currentIndex must
                // be a valid index into videoList.
                if (autoPlay) {
                    viewModel.playVerifyVisible.set(false);
                    viewModel.verifyPassed.set(true);
                    if (Oooo000.OooO00o(AppPreferences.getPublicSysConf())) {
                        viewModel.loadSysConf();
                    } else {
                        if (AppApplication.port < 7000) {
                            AppApplication.initLocalPort();
                        }
                        viewModel.submitSlideVerify(videoId, entry.getSession_id(), entry.getSig(), entry.getNc_token(), "", "", autoPlay);
                    }
                } else {
                    viewModel.submitVideoVerify(videoList.get(currentIndex).getVod_token(), videoList.get(currentIndex).getCur_time(), entry.getSession_id(), entry.getSig(), entry.getNc_token(), "", "", videoId, videoList.get(currentIndex).getId(), currentPage);
                }
            } else {
                webView.reload();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Screen-off handling runs only on API 26 and above, and only in playMode 1. With the
        // screen off, playback, ad timers and danmaku are paused or released. With the screen
        // still on, only the history is saved and stopRecorded is flagged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
                        // adTimer2 is released only when recommendEntity is set.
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
                    updatePlayButton(R.drawable.ic_play_arrow_24dp, "", 2, 2);
                } else {
                    me.goldze.mvvmhabit.utils.OooOO0.OooO0o0("devuser", "进入了onstop记录");
                    saveWatchHistory();
                    viewModel.stopRecorded.set(true);
                }
            }
        }
        // Only visits of at least 10 seconds count. For example, 25,000 ms since startTime adds
        // 25,000 to the stored ad look time.
        if (System.currentTimeMillis() - startTime >= 10 * 1000L) {
            AppPreferences.setAdLookTime(System.currentTimeMillis() - startTime + AppPreferences.getAdLookTime());
            // A play record is reported only once playback has moved past position zero.
            if (videoPlayer != null && videoPlayer.getPlayer() != null && videoPlayer.getPlayer().getContentPosition() > 0) {
                // Values are whole seconds, truncated. A position of 95,400 ms reports 95, and
                // progress is the wall-clock time since startTime rather than the playback
                // position.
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
        // The refresh runs only when ad position 13 has entries. An existing timer is reused, and
        // it ticks every 3 × 60 × 1000 = 180,000 ms.
        if (AppApplication.adConfig.getAd_position_13() != null && AppApplication.adConfig.getAd_position_13().size() > 0) {
            if (adTimer == null) {
                adTimer = new IntervalTimer();
            }
            adTimer.startTicker(3 * 60 * 1000L, aLong -> {
                onAdTimerTick(aLong);
            });
        }
    }

    /**
     * 观看历史
     */
    public void saveWatchHistory() {
        if (videoPlayer != null && videoPlayer.getPlayer() != null &&
                videoPlayer.getPlayer().getContentPosition() >= 0) {
            // History needs a loaded entity and a non-empty episode list. A position of zero is
            // saved only while an ad is playing.
            if (recommendEntity != null
                    && videoList.size() > 0 &&
                    (videoPlayer.getPlayer().getContentPosition() > 0 || adPlaying)) {
                VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
                entry.setId(recommendEntity.getId());
                entry.setName(recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle());
                entry.setCoverUrl(recommendEntity.getVod_pic());
                entry.setVideoDesc(videoList.get(currentIndex).getOrginal_url());
                entry.setVideoType(recommendEntity.getType_pid());
                // P2P episodes store vod_url, and the others store orginal_url.
                if (videoList.get(currentIndex).getIs_p2p() == 1) {
                    entry.setUrl(videoList.get(currentIndex).getVod_url());
                } else {
                    entry.setUrl(videoList.get(currentIndex).getOrginal_url());
                }
                entry.setUpdateTime(System.currentTimeMillis());
                entry.setCurrent(currentIndex);
                // When the duration is unknown or not positive, both position and duration are
                // stored as zero.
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
