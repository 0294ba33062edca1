package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.databinding.DialogAderrorCodeBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.entity.table.VideoSkipEntry;
import com.norvezo.general.util.AdTimer;
import com.norvezo.general.util.AppUtils;
import com.norvezo.general.util.UserConfig;
import com.norvezo.general.widgets.dialog.BarrageDialog;
import com.norvezo.general.widgets.dialog.CommentDialog;
import com.norvezo.general.widgets.dialog.DialogFactory;
import com.norvezo.general.widgets.dialog.EpisodePopup;
import com.norvezo.general.widgets.dialog.TipDialog;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.Oooo000;
import me.goldze.mvvmhabit.utils.ToastUtils;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.widget.VideoPlayerView;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {
    private VideoPlayer videoPlayer;
    private RecommandVideosEntity recommendEntity;
    private TipDialog tipDialog;
    private EpisodePopup episodePopup;
    private CommentDialog commentDialog;
    private BarrageDialog barrageDialog;
    private int castTime;
    private int videoId;
    private VideoSkipEntry skipEntry;
    private TextView adHintView;
    private Dialog crashDialog;
    private TextView hintView;
    private List<VideoBean> videoList = new ArrayList<>();
    private int selectedIndex = -1;
    private int currentIndex = 0;
    private long startTime = System.currentTimeMillis();
    private boolean adPlaying = false;
    private AdTimer adTimer = null;
    private AdTimer adTimer2 = null;
    private DialogAderrorCodeBinding adErrorBinding = null;
    private boolean autoPlay = false;
    public boolean bindPhoneMode = true;
    public int currentPage = 0;
    private Handler handler = new Handler();

    public void playVideo() {
        buildPlayList();
        // The head-skip value is in seconds and seekTo takes milliseconds, so a progress_head of
        // 90 seeks to 90000.
        if (skipEntry != null && skipEntry.getProgress_head() > 0) {
            videoPlayer.seekTo(skipEntry.getProgress_head() * 1000);
        } else {
            videoPlayer.seekTo(0);
        }
        binding.playerView.setBottomVisibility(View.GONE);
        viewModel.clickPos.set(currentIndex);
        viewModel.updateEpisode(recommendEntity.getType_pid(), currentIndex);
        //把标题也传进去
        binding.playerView.setTitle(recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle());
        viewModel.loadEpisodeInfo(videoId, videoList.get(currentIndex).getCollection());
        // The refresh timer is rescheduled only while the reward overlay is hidden; the old timer
        // is cancelled first so at most one stays pending.
        if (!binding.playerView.getAdRewardVisibilty()) {
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
            scheduleAdRefresh();
        }
        // Shared titles skip every ad check once the share switch is 1, including the VIP and
        // daily-limit branches below.
        if (recommendEntity != null && recommendEntity.getIs_share() == 1) {
            if (UserConfig.getShareSwitch() == 1) {
                playCurrentVideo();
                return;
            }
        }
        // Runs before the daily watch count and VIP state below are read.
        AppUtils.refreshDailyState();
        if (UserConfig.isVip()) {//假如是会员
            clearAdViews();
            playCurrentVideo();
        } else {
            if (UserConfig.getAdWatchCount() < UserConfig.getAdWatchMax()) {//说明广告没达到每天最多观看次数
                // The key is plain string concatenation, so videoId 12 with castTime 3 gives
                // "123".
                if (!VideoAdLookDao.getInstance().isExist("" + videoId + castTime)) {//假如没有看过
                    // An episode flagged is_ad == 1 always takes the pre-play ad path, ignoring
                    // the configured ad type.
                    if (videoList.get(currentIndex).getIs_ad() == 1) {//这集有广告
                        showAdBeforePlay();
                    } else {
                        if (UserConfig.getAdType() == 1) {
                            tryShowVideoAd();
                        } else {
                            tryShowRewardAd();
                        }
                    }
                } else {//假如看过了，则查看是否自动播放广告
                    // A seen episode plays without an ad only when auto-play ads are off;
                    // otherwise the same ad path as an unseen episode runs.
                    if (UserConfig.getAutoPlayAd() == 0) {//自动播放广告为关
                        clearAdViews();
                        playCurrentVideo();
                    } else {//自动播放广告为开
                        if (UserConfig.getAdType() == 1) {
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
        if (videoList != null && videoList.size() > 0) {
            // On the last episode only a toast is shown; currentIndex, castTime and the player are
            // left unchanged.
            if (currentIndex >= videoList.size() - 1) {
                ToastUtils.OooO0OO("已经播放到最后一集");
            } else {
                adPlaying = true;
                currentIndex++;
                // castTime must follow the new episode before playback resumes, because the
                // ad-seen key and ad calls use it.
                castTime = videoList.get(currentIndex).getCollection();
                videoPlayer.reset();
                viewModel.watchProgress.set(0);
                // Cancelling the second timer keeps it from firing against the episode that was
                // just replaced.
                if (adTimer2 != null) {
                    adTimer2.cancel();
                    adTimer2 = null;
                }
                binding.playerView.setLoadingVisibility(View.VISIBLE);
                reportPlayEvent(2);
            }
        }
    }
    public void playSelectedEpisode() {
        buildPlayList();
        if (skipEntry != null && skipEntry.getProgress_head() > 0) {
            videoPlayer.seekTo(skipEntry.getProgress_head() * 1000);
        } else {
            videoPlayer.seekTo(0);
        }
        // Same flow as playVideo, except that this path marks playback as user-chosen through
        // autoPlay.
        autoPlay = true;
        binding.playerView.setBottomVisibility(View.GONE);
        viewModel.clickPos.set(currentIndex);
        viewModel.updateEpisode(recommendEntity.getType_pid(), currentIndex);
        //把标题也传进去
        binding.playerView.setTitle(recommendEntity.getVod_name() + " " + videoList.get(currentIndex).getTitle());
        viewModel.loadEpisodeInfo(videoId, videoList.get(currentIndex).getCollection());
        if (!binding.playerView.getAdRewardVisibilty()) {
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
            scheduleAdRefresh();
        }
        if (recommendEntity != null && recommendEntity.getIs_share() == 1) {
            if (UserConfig.getShareSwitch() == 1) {
                playCurrentVideo();
                return;
            }
        }
        AppUtils.refreshDailyState();
        if (UserConfig.isVip()) {//假如是会员
            clearAdViews();
            playCurrentVideo();
        } else {
            if (UserConfig.getAdWatchCount() < UserConfig.getAdWatchMax()) {//说明广告没达到每天最多观看次数
                if (!VideoAdLookDao.getInstance().isExist("" + videoId + castTime)) {//假如没有看过
                    if (videoList.get(currentIndex).getIs_ad() == 1) {//这集有广告
                        showAdBeforePlay();
                    } else {
                        if (UserConfig.getAdType() == 1) {
                            tryShowVideoAd();
                        } else {
                            tryShowRewardAd();
                        }
                    }
                } else {//假如看过了，则查看是否自动播放广告
                    if (UserConfig.getAutoPlayAd() == 0) {//自动播放广告为关
                        clearAdViews();
                        playCurrentVideo();
                    } else {//自动播放广告为开
                        if (UserConfig.getAdType() == 1) {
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
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.common_text_blue));
        viewModel.phone.set("");
        viewModel.verifyCode.set("");
        // Only the code field has a watcher, so editing just the phone field does not re-evaluate
        // the submit button.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when both the phone and the code bindings are non-empty.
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
                if (Oooo000.OooO00o(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.OooO0OO("手机号不能为空");
                    return;
                }
                if (!AppUtils.isMobile(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.OooO0OO("手机号格式不对");
                    return;
                }
                // Disabling this button is what lets submit go ahead, since submit returns early
                // while it is still enabled.
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
                viewModel.sendVerifyCode(VideoPlayDetailActivity.this, binding.etPhone.getText().toString().trim(), binding.tvGetCode);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Oooo000.OooO00o(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.OooO0OO("手机号不能为空");
                    return;
                }
                if (!AppUtils.isMobile(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.OooO0OO("手机号格式不对");
                    return;
                }
                if (Oooo000.OooO00o(binding.etCode.getText().toString().trim())) {
                    ToastUtils.OooO0OO("验证码不能为空");
                    return;
                }
                // A code must have been requested first; the request leaves this button disabled.
                if (binding.tvGetCode.isEnabled()) {
                    return;
                }
                if (bindPhoneMode) {
                    // Without a token, only a token request is made and nothing is submitted; the
                    // user has to tap submit again.
                    if (Oooo000.OooO00o(UserConfig.getToken())) {
                        viewModel.requestToken();
                        return;
                    }
                    // A local port below 7000 is set up again before binding.
                    if (AppApplication.port < 7000) {
                        AppApplication.initLocalPort();
                    }
                    viewModel.bindPhone(videoId, "", "", "", binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), bindPhoneMode);

                } else {

                    // On page 4 the verify-error overlay is swapped for the loading view before
                    // the request goes out.
                    if (currentPage == 4) {
                        binding.playerView.setVerifyErrorState(View.GONE);
                        binding.playerView.setLoadingVisibility(View.VISIBLE);
                    }
                    // The current episode's token and position are sent, so currentIndex must
                    // point at a valid episode.
                    viewModel.verifyPlay(videoList.get(currentIndex).getVod_token(), videoList.get(currentIndex).getCur_time(), "", "", "", binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString().trim(), videoId, videoList.get(currentIndex).getId(), currentPage);
                }
            }
        });
    }

    public void tryShowVideoAd() {
        // With the interval switch off an ad always tries to show. Otherwise time since startTime
        // plus the stored elapsed value must reach the interval: 60000 since start plus 30000
        // against 120000 falls short, so the episode plays with no ad.
        if (UserConfig.getAdIntervalSwitch() == 0 || System.currentTimeMillis() - startTime + UserConfig.getAdElapsed() >= UserConfig.getAdInterval()) {
            // While the reward overlay is up this returns with neither an ad nor playback started.
            if (binding.playerView.getAdRewardVisibilty()) return;
            showPosition4Ad(false, false, this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            clearAdViews();
            playCurrentVideo();
        }
    }
    public void tryShowRewardAd() {
        if (UserConfig.getAdIntervalSwitch() == 0 || System.currentTimeMillis() - startTime + UserConfig.getAdElapsed() >= UserConfig.getAdInterval()) {
            // Unlike tryShowVideoAd, this does not check whether the reward overlay is already
            // visible.
            showPosition4Ad(false, true, this, binding.playerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            clearAdViews();
            playCurrentVideo();
        }
    }
    public void showAdFromPosition13(boolean isReward,boolean isPlay,boolean isMiss,List<AdInfoDetailEntry> mAdInfoDetailList, Activity activity, VideoPlayerView playerView, int castId,int castTime, View loadView, Handler handler, VideoPlayer player, int posIndex){
        // The entry is read from the position-13 list, while wrapping below uses the size of
        // mAdInfoDetailList.
        AdInfoDetailEntry entry= AppApplication.adConfig.getAd_position_13().get(posIndex);
        // Each source id has its own shown-count key. Source ids other than 1, 2 and 5 show
        // nothing.
        if (entry.getAd_source_id() == 1) {
            // A num of 0 or less means no cap, so the entry is played directly.
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(51);
                // When the shown count has reached num, the next entry is tried, wrapping to index
                // 0 after the last.
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAd13Source1(isReward,isPlay,isMiss,entry,activity, playerView, castId, castTime,loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    showAdFromPosition13(isReward,isPlay,isMiss,mAdInfoDetailList,activity, playerView, castId, castTime, loadView, handler, player,posIndex);
                }
            } else {
                playAd13Source1(isReward,isPlay,isMiss,entry,activity, playerView, castId, castTime, loadView, handler, player,posIndex);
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
                    showAdFromPosition13(isReward,isPlay,isMiss,mAdInfoDetailList, activity,playerView, castId, castTime, loadView, handler, player, posIndex);
                }
            } else {
                playWithAd(isReward,isPlay,isMiss, entry,activity, playerView,castId, castTime,loadView, handler, player, posIndex);
            }
        } else if (entry.getAd_source_id() == 5) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(106);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAd13Source5( isReward,isPlay,isMiss, entry,activity, playerView,castId, castTime,loadView, handler, player, posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    showAdFromPosition13(isReward,isPlay,isMiss,mAdInfoDetailList, activity, playerView,castId, castTime, loadView, handler, player, posIndex);
                }
            } else {
                playAd13Source5(isReward,isPlay,isMiss,entry, activity,playerView,castId, castTime, loadView, handler, player, posIndex);
            }
        }
    }
    public void showAdFromPosition4(boolean isReward,boolean isPlay, List<AdInfoDetailEntry> mAdInfoDetailList, Activity activity, VideoPlayerView playerView, int castId,int castTime, View loadView, Handler handler, VideoPlayer player, int posIndex) {
        // Same rotation as position 13, with its own count keys per source and no isMiss flag.
        AdInfoDetailEntry entry = AppApplication.adConfig.getAd_position_4().get(posIndex);
        if (entry.getAd_source_id() == 1) {
            // A num of 0 or less skips the count check and plays this entry.
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(7);
                // An exhausted entry moves on to the next index, wrapping to 0 at the end of the
                // list.
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAd4Source1(isReward,isPlay,entry,activity, playerView,castId, castTime,loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    showAdFromPosition4(isReward,isPlay,mAdInfoDetailList, activity, playerView, castId, castTime, loadView, handler, player, posIndex);
                }
            } else {
                playAd4Source1(isReward,isPlay,entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
            }
        } else if (entry.getAd_source_id() == 2) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(8);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAd4Source2(isReward,isPlay, entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    showAdFromPosition4(isReward,isPlay,mAdInfoDetailList, activity, playerView, castId, castTime, loadView, handler, player, posIndex);
                }
            } else {
                playAd4Source2(isReward,isPlay, entry,activity, playerView,castId, castTime, loadView, handler, player,posIndex);
            }
        } else if (entry.getAd_source_id() == 5) {
            if (entry.getNum() > 0) {
                int count = AdNumShowDao.getInstance().getNum(102);
                if (entry.getNum() > count) {// 当前设定的广告数目大于已经展示的广告数目，展示
                    playAd4Source5( isReward,isPlay,entry, activity,playerView, castId, castTime,loadView, handler, player, posIndex);
                } else {
                    // 展示下一个广告
                    posIndex++;
                    if (posIndex == mAdInfoDetailList.size()) {
                        posIndex = 0;
                    }
                    showAdFromPosition4(isReward,isPlay,mAdInfoDetailList, activity, playerView, castId, castTime, loadView, handler, player, posIndex);
                }
            } else {
                playAd4Source5(isReward,isPlay,entry,  activity,playerView,castId, castTime, loadView, handler, player, posIndex);
            }
        }
    }
    public void showLoading(boolean isShow) {
        // The report is sent on every call, whether the dialog is shown or hidden.
        com.norvezo.general.adconfig.AdConfig.report(BaseApplication.OooO00o(), UserConfig.getUserId());
        if (isShow) {
            // The dialog is built once and reused, so adErrorBinding must be set before the first
            // show.
            if (crashDialog == null)
                crashDialog = DialogFactory.createDialog(this, adErrorBinding.getRoot(), false);
            crashDialog.show();
        } else {
            if (crashDialog != null)
                crashDialog.dismiss();
        }
    }
}
