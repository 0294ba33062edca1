package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.ddgu.mcooing.dky.R;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.HeaderJsonEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.entity.table.VideoSkipEntry;
import com.norvezo.general.event.VideoSkipEvent;
import com.norvezo.general.event.PositionEvent;
import com.norvezo.general.event.VideoBeanEvent;
import com.norvezo.general.event.TitleProgressEvent;
import com.norvezo.general.event.VideoUrlEvent;
import com.norvezo.general.event.BooleanEvent;
import com.norvezo.general.event.BooleanPairEvent;
import com.norvezo.general.event.LogoutEvent;
import com.norvezo.general.event.ResumeEvent;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.JsonUtils;
import com.norvezo.general.videodata.VideoDataSource;
import com.norvezo.general.widgets.dialog.ClingDeviceDialog;
import com.norvezo.general.widgets.dialog.VideoDownloadPopup;
import com.norvezo.general.widgets.dialog.VarietyDownloadPopup;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.ClingDevicePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.Oooo000;

import vpmodule.ys.library.bean.AdEvent;
import vpmodule.ys.library.utils.ObjectUtil;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.whole.PlayerEngine;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    private VideoPlayer standardVideoController;
    private VideoDownloadPopup videoDownloadPopup;
    private VarietyDownloadPopup varietyDownloadPopup;
    private EpisodePopup pop;
    private int videoId;
    private VideoSkipEntry skipEntry;
    private VideoLookHistoryEntry lookHistory;
    private ImageView fullscreenIcon;
    private Dialog tipDialog;
    public RecommandVideosEntity recommandVideos;
    public HeaderJsonEntry headerEntry;
    private List<VideoBean> videoList = new ArrayList<>();
    private int currentIndex = 0;
    private long startTime = System.currentTimeMillis();
    private FlowAdLoader flowAdManager = null;
    private boolean flowAd = false;
    private boolean skipEnabled = false;
    public boolean isAutoPlay = true;
    public int seekTime = 0;
    PlayerEngine playerEngine = new PlayerEngine(BaseApplication.OooO00o(), defaultDataSource);
    public List<M3U8JsonEntry> hlives = new ArrayList<>();
    public long currentPlayTime = 0L;
    public String currentTitle = "";
    private long tickTimeInMillis = 0L;
    /**
     * The value is in milliseconds, derived from the stored reload count.
     */
    private long tickStartTime = AppPreferences.getReloadCount() * 1000;
    private boolean it = false;
    private ClingDeviceDialog mClingDeviceDialog = null;
    private ClingDevicePopup mClingDeviceDialog0 = null;

    /**
     * A null entry clears skipEntry but leaves skipEnabled as it was.
     */
    private void onVideoSkipEvent(VideoSkipEvent event) throws Exception {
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
        // tipDialog is dismissed in both branches. true also opens the overlay permission settings
        // for this package with request code 1.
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
        // The flag is stored and loading is shown whatever its value.
        flowAd = event.flag;
        showLoading(true);
    }

    /**
     * 观看广告
     */
    private void onAdVideoPlayEvent(BooleanPairEvent pair) throws Exception {
        // The event is ignored unless the reward overlay is visible. first resumes the paused
        // video and second false also resets the ad timing. Otherwise the current video is played
        // again.
        if (binding.videoView.getAdRewardVisibilty()) {
            binding.videoView.setAdRewardState(View.GONE);
            if (standardVideoController != null) {
                if (pair.first) {
                    standardVideoController.onVideoResume();
                    if (!pair.second){
                        startTime = System.currentTimeMillis();
                        AppPreferences.setAdLookTime(AppPreferences.getAdViewTime());
                    }
                } else {
                    playCurrentVideo();
                }
                // The timer restarts only when a controller exists.
                restartTimer();
            }
        }
    }

    private void onFinishRefresh(Void aVoid) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void onLogoutEvent(LogoutEvent logoutEvent) throws Exception {
        if (standardVideoController != null) {
            standardVideoController.startPlayLogic();
        }
    }

    private void onResumeEvent(ResumeEvent event) throws Exception {
        if (binding.videoView.getLeLinkVisibilty()) {
            binding.videoView.setLeLinkState(View.GONE);
            // statePosition must be a valid index into hlives. Only type 3 lines have their play
            // tag adjusted before resuming.
            if (hlives != null && hlives.size() > 0 && hlives.get(viewModel.statePosition.get()).getType() == 3) {
                if (Oooo000.OooO00o(videoList.get(currentIndex).getTc_vod_url())) {
                    if (!standardVideoController.getPlayTag().equals(videoList.get(currentIndex).getVod_url())) {
                        standardVideoController.setPlayTag(videoList.get(currentIndex).getVod_url());
                    }
                } else {
                    if (!standardVideoController.getPlayTag().equals(videoList.get(currentIndex).getTc_vod_url())) {
                        standardVideoController.setPlayTag(videoList.get(currentIndex).getVod_url());
                    }
                }
            }
            standardVideoController.resumePlay();
            // Both cling references are dropped once the LeLink overlay is hidden.
            mClingDeviceDialog = null;
            mClingDeviceDialog0 = null;
        }
    }

    private void onAdPositionEvent(AdEvent event) throws Exception {
        // The interstitial is shown only on a device with a SIM card and a non-empty
        // ad_position_19 list.
        if (ObjectUtil.isHasSimCard(this)) {
            if (AppApplication.adConfig.getAd_position_19() != null && AppApplication.adConfig.getAd_position_19().size() > 0)
                showNextInterstitial(this, AppApplication.adConfig.getAd_position_19());
        }
    }


    private void jumpToUrl(String url) {
        // Jumps are skipped while AppApplication.disableJump is set.
        if (!AppApplication.disableJump)
            JumpUtil.openUrl(this, url);
    }


    private void clickTitleOrTipsTopPlay(TitleProgressEvent titleProgressEvent) {
        // Title clicks always autoplay from the start.
        isAutoPlay = true;
        seekTime = 0;
        if (titleProgressEvent.index == 1) {
            openLink(titleProgressEvent.text);
        } else if (titleProgressEvent.index == 2) {
            bindVerify();
        }
    }

    private void clickTips(TitleProgressEvent titleProgressEvent) {
        // Tip clicks disable autoplay and keep total as seekTime. A total of 4 pauses the video
        // first.
        isAutoPlay = false;
        seekTime = titleProgressEvent.total;
        if (seekTime == 4) {
            standardVideoController.onVideoPause();
        }
        // Index 1 opens the event text as a link. Index 2 starts binding verification.
        if (titleProgressEvent.index == 1) {
            openLink(titleProgressEvent.text);
        } else if (titleProgressEvent.index == 2) {
            bindVerify();
        }
    }

    private void onVideoBeanEvent(VideoBeanEvent event) {
        // A null bean shows the verify error overlay, but only when no other overlay is visible.
        // The click listeners are set again on each such event, so they carry this event's index.
        if (event.bean == null) {
            if (!binding.videoView.getAdRewardVisibilty() && !binding.videoView.getErrorVisibilty() && !binding.videoView.getLeLinkVisibilty() && !binding.videoView.getVerifyErrorStateVisibilty()) {
                // Indexes 4 and 5 pause playback before the overlay appears.
                if (event.index == 4 || event.index == 5) {
                    if (standardVideoController != null) {
                        standardVideoController.onVideoPause();
                    }
                }
                binding.videoView.setLoadingState(View.GONE);
                binding.videoView.setVerifyErrorState(View.VISIBLE);
                //点击验证
                findViewById(R.id.exo_player_verify_error).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.videoView.setVerifyErrorState(View.GONE);
                        binding.videoView.setLoadingState(View.VISIBLE);
                        openVerifyPage(event.index);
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
            // For index 4 or 5, the stored url is refreshed and the timer restarted, then the
            // method returns. That skips the json parsing and the index 1 to 3 dispatch below.
            // Playback resumes only when there is no current player and no overlay is showing.
            if (event.index == 4 || event.index == 5) {
                if (standardVideoController.getCurrentPlayer() == null) {
                    if (!binding.videoView.getAdRewardVisibilty() && !binding.videoView.getLeLinkVisibilty() && !binding.videoView.getVerifyErrorStateVisibilty() && !binding.videoView.getErrorVisibilty()) {
                        if (Oooo000.OooO00o(videoList.get(currentIndex).getTc_vod_url())) {
                            standardVideoController.setPlayTag(ClickUtils.formatUrl(event.bean.getVod_url()) + event.bean.getCk());
                        } else {
                            if (!standardVideoController.getPlayTag().equals(videoList.get(currentIndex).getTc_vod_url())) {
                                standardVideoController.setPlayTag(ClickUtils.formatUrl(event.bean.getVod_url()) + event.bean.getCk());
                            }
                        }
                        if (standardVideoController != null)
                            standardVideoController.resumePlay();
                    }
                }
                // vod_url holds the formatted url with ck appended. The unformatted url is kept in
                // orginal_url.
                videoList.get(currentIndex).setVod_url(ClickUtils.formatUrl(event.bean.getVod_url()) + event.bean.getCk());
                videoList.get(currentIndex).setCk(event.bean.getCk());
                videoList.get(currentIndex).setOrginal_url(event.bean.getVod_url());
                // tickStartTime is in milliseconds: a reload count of 5 gives 5000. Both tick
                // fields are reset before every tickTrialTimer call.
                tickStartTime = AppPreferences.getReloadCount() * 1000;
                tickTimeInMillis = System.currentTimeMillis();
                tickTrialTimer();
                return;
            } else {
                videoList.get(currentIndex).setVod_url(ClickUtils.formatUrl(event.bean.getVod_url()) + event.bean.getCk());
                videoList.get(currentIndex).setCk(event.bean.getCk());
                videoList.get(currentIndex).setOrginal_url(event.bean.getVod_url());
            }
            // An empty or null official_json keeps the list already stored on the item.
            if (event.bean.getOfficial_json() != null && event.bean.getOfficial_json().size() > 0) {
                videoList.get(currentIndex).setOfficial_json(event.bean.getOfficial_json());
            }
            // Both json strings are parsed as List<M3U8JsonEntry> only when Oooo000.OooO00o
            // returns false for them.
            if (!Oooo000.OooO00o(event.bean.getM3u8_json())) {
                videoList.get(currentIndex).setM3u8_json_instance(JsonUtils.fromJsonByType(event.bean.getM3u8_json(), new TypeToken<List<M3U8JsonEntry>>() {
                }.getType()));

            }
            if (!Oooo000.OooO00o(event.bean.getJx_json())) {
                videoList.get(currentIndex).setJx_json_instance(JsonUtils.fromJsonByType(event.bean.getJx_json(), new TypeToken<List<M3U8JsonEntry>>() {
                }.getType()));

            }
            // Index values other than 1, 2 and 3 start no playback but still restart the timer.
            if (event.index == 1) {
                videoPlay();
            } else if (event.index == 2) {
                refreshEpisode();
            } else if (event.index == 3) {
                playVideo();
            }
            tickStartTime = AppPreferences.getReloadCount() * 1000;
            tickTimeInMillis = System.currentTimeMillis();
            tickTrialTimer();
            return;
        }
    }

    private void onPlayStateChanged(Integer playerState) {
        if (playerState == 1) {
            it = true;
            binding.videoView.setErrorState(View.VISIBLE);
            binding.videoView.setLoadingState(View.GONE);
        } else if (playerState == 2) {
            it = false;
            // State 2 opens the verify page with index 5, the same index used by the 4/5 refresh
            // path above.
            openVerifyPage(5);
        }
    }

    private void scrollToPosition(Integer position) {
        binding.recyclerView.scrollToPosition(position);
    }

    private void onListvideosEvents(Void event) {
        // The episode popup opens only when there is at least one line, preselecting the current
        // line and title.
        if (hlives != null && hlives.size() > 0) {
            pop = new EpisodePopup(this, hlives, viewModel.statePosition.get(), currentTitle);
            pop.showAsDropDown(binding.videoView);
        }
    }

    /**
     * A null video means resolving the jx entry at videoUrl.index failed. If that was the last
     * entry, move to the next line in hlives; otherwise retry the same line with the next entry.
     * For example, with 3 jx entries, a failure at index 2 switches line, while a failure at index
     * 0 resolves index 1. When statePosition is already the last line, nothing further is started.
     */
    private void onJumpM3U8PositionEvent(VideoUrlEvent videoUrl) {
        if (videoUrl.video == null) {
            if (videoList.get(currentIndex).getJx_json_instance().size() - 1 == videoUrl.index) {
                //当前线路的解析接口都已失败，切换到下一条线路
                if (hlives != null && hlives.size() - 1 > viewModel.statePosition.get()) {
                    viewModel.statePosition.set(viewModel.statePosition.get() + 1);
                    // Type 1 lines need their jx entries resolved again from index 0. Other types
                    // play the line's own url directly.
                    if (hlives.get(viewModel.statePosition.get()).getType() == 1) {
                        viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), 0);
                    } else {
                        // Each play path sets the data source before startPlayLogic, and seeks
                        // only when a position above 0 was saved. This resumes a line or entry
                        // switch where the previous one stopped.
                        playerEngine.setDataSource(new VideoDataSource(this, null));
                        if (currentPlayTime > 0)
                            standardVideoController.setSeekOnStart(currentPlayTime);
                        standardVideoController.setPlayTag(hlives.get(viewModel.statePosition.get()).getUrl());
                        standardVideoController.startPlayLogic();
                    }
                }
            } else {
                viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), videoUrl.index + 1);
            }
        } else {
            currentTitle = ((M3U8JsonEntry) videoList.get(currentIndex).getJx_json_instance().get(videoUrl.index)).getName();
            if (Oooo000.OooO00o(hlives.get(viewModel.statePosition.get()).getHeader_json())) {
                playerEngine.setDataSource(new VideoDataSource(this, null));
                if (currentPlayTime > 0)
                    standardVideoController.setSeekOnStart(currentPlayTime);
                standardVideoController.setPlayTag(videoUrl.video.url);
                standardVideoController.startPlayLogic();
            } else {
                headerEntry = JsonUtils.fromJson(hlives.get(viewModel.statePosition.get()).getHeader_json(), HeaderJsonEntry.class);
                // Headers are attached only when keywords are present and the resolved url
                // contains them. Every other case plays with no extra headers.
                if (headerEntry != null && !Oooo000.OooO00o(headerEntry.getKeywords())) {
                    if (videoUrl.video.url.contains(headerEntry.getKeywords())) {
                        Map<String, String> map = new HashMap<>();
                        // Only fields for which Oooo000.OooO00o returns false are added, so the
                        // map may end up empty.
                        if (!Oooo000.OooO00o(headerEntry.getUserAgent())) {
                            map.put("User-Agent", headerEntry.getUserAgent());
                        }
                        if (!Oooo000.OooO00o(headerEntry.getOrigin())) {
                            map.put("Origin", headerEntry.getOrigin());
                        }
                        if (!Oooo000.OooO00o(headerEntry.getReferer())) {
                            map.put("Referer", headerEntry.getReferer());
                        }
                        if (!Oooo000.OooO00o(headerEntry.getAuthority())) {
                            map.put("Authority", headerEntry.getAuthority());
                        }
                        playerEngine.setDataSource(new VideoDataSource(this, map));
                        if (currentPlayTime > 0)
                            standardVideoController.setSeekOnStart(currentPlayTime);
                        standardVideoController.setPlayTag(videoUrl.video.url);
                        standardVideoController.startPlayLogic();
                    } else {
                        playerEngine.setDataSource(new VideoDataSource(this, null));
                        if (currentPlayTime > 0)
                            standardVideoController.setSeekOnStart(currentPlayTime);
                        standardVideoController.setPlayTag(videoUrl.video.url);
                        standardVideoController.startPlayLogic();
                    }
                } else {
                    playerEngine.setDataSource(new VideoDataSource(this, null));
                    if (currentPlayTime > 0)
                        standardVideoController.setSeekOnStart(currentPlayTime);
                    standardVideoController.setPlayTag(videoUrl.video.url);
                    standardVideoController.startPlayLogic();
                }
            }
        }
    }

    private void onPositionEvent(PositionEvent event) throws Exception {
        viewModel.statePosition.set(event.position);
        currentTitle = "";
        // While the reward ad overlay is showing, only the chosen line index is stored and
        // playback is left untouched.
        if (binding.videoView.getAdRewardVisibilty()) {
            return;
        }
        if (binding.videoView.getLeLinkVisibilty()) {
            binding.videoView.setLeLinkState(View.GONE);
        }
        // The position is read before release(). Only positive values overwrite currentPlayTime,
        // so a player that never got going keeps the earlier saved position.
        if (standardVideoController.getCurrentPlayer() != null && standardVideoController.getCurrentPlayer().getContentPosition() > 0L) {
            currentPlayTime = standardVideoController.getCurrentPlayer().getContentPosition();
        }
        standardVideoController.release();
        binding.videoView.setLoadingState(View.VISIBLE);
        // loadState is reset to 0 for the new line.
        viewModel.loadState.set(0);
        if (hlives.get(event.position).getType() == 1) {
            // If the jx list is null, no parsing starts and the loading overlay stays visible.
            if (videoList.get(currentIndex).getJx_json_instance() != null) {
                viewModel.parseVideoUrl(this, videoList.get(currentIndex), viewModel.statePosition.get(), 0);
            }
        } else {
            playerEngine.setDataSource(new VideoDataSource(this, null));
            if (currentPlayTime > 0)
                standardVideoController.setSeekOnStart(currentPlayTime);
            standardVideoController.setPlayTag(hlives.get(event.position).getUrl());
            standardVideoController.startPlayLogic();
        }
    }
}
