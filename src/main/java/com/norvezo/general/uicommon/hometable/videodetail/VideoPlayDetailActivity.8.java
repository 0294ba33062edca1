package com.norvezo.general.uicommon.hometable.videodetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.data.local.VideoShareDao;
import com.norvezo.general.databinding.ActivityVideoPlayDetailBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.M3U8JsonEntry;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.entity.VideoBean;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AdTiming;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.adcsj.AdCallback;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.util.adset.InterstitialAdLoader;
import com.norvezo.general.videodata.VideoDataSource;
import com.norvezo.general.widgets.dialog.DialogFactory;
import com.norvezo.general.widgets.dialog.ExtraListPopup;
import com.norvezo.general.widgets.dialog.VideoActionDialog;
import com.norvezo.general.widgets.dialog.VideoBottomDialog;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.base.BaseApplication;
import vpmodule.ys.library.video.VideoPlayer;
import vpmodule.ys.library.whole.PlayerEngine;
import vpmodule.ys.library.widget.VideoPlayerView;

public class VideoPlayDetailActivity extends BaseActivity<ActivityVideoPlayDetailBinding, VideoPlayDetailViewModel> implements View.OnClickListener {

    private VideoPlayer videoPlayer;
    private RecommandVideosEntity recommendEntity;
    private VideoBottomDialog bottomDialog;
    private ExtraListPopup extraPopup;
    private VideoActionDialog bottomDialog2;
    private int castTime;
    private Dialog loadingDialog;
    private int videoId;
    private TextView adHintView;
    AdInfoDetailEntry adInfo;
    private BroadcastReceiver broadcastReceiver;
    private WebView webView;
    private List<VideoBean> videoList = new ArrayList<>();
    private int currentIndex = 0;
    private BannerAdLoader csjAd2 = null;
    private FlowAdLoader adSetAd = null;
    private InterstitialAdLoader adHelper = null;
    PlayerEngine wholePlayer = new PlayerEngine(BaseApplication.getInstance(), playerListener);
    public List<M3U8JsonEntry> m3u8Entries = new ArrayList<>();
    private Handler handler = new Handler();

    //验证
    public void openVerifyPage(String url) {
        // After the first call, the page already loaded is only reloaded, and the url argument is
        // not used.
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
            // Returning true after loading the URL keeps link navigation inside this WebView.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // JavaScript and the bridge are set up before loadUrl, so the page can call
            // SlideVerifyJsInterface from its first load.
            webView.getSettings().setJavaScriptEnabled(true);
            //添加js监听   这样html就能调用客户端
            webView.addJavascriptInterface(new SlideVerifyJsInterface(), "SlideVerifyJsInterface");
            webView.loadUrl(url);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the progress bar is hidden. It is not shown again in this method,
                    // including on later reloads.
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
        if (AppApplication.adConfig.getAd_position_13() == null || AppApplication.adConfig.getAd_position_13().size() <= 0) {
            // With no position 13 entries there is no ad to show, so the paused player resumes
            // directly.
            this.videoPlayer.resumePlay();
            return;
        }
        List<AdInfoDetailEntry> cacheList = AppApplication.adConfig.getAd_position_13();
        int adNum = AdNumShowDao.getInstance().getNum(50);
        // Same rotation as for position 8, read from counter 50. When the counter is at or past
        // the last index, the list restarts at 0.
        if (adNum >= cacheList.size() - 1) {
            // For a reward-state play, an entry with new_user_has_ad == 1 is skipped while the
            // reward overlay is visible. Any other entry first clears the existing ad views.
            if (rewardState) {
                if (cacheList.get(0).getNew_user_has_ad() == 1) {
                    if (binding.videoPlayerView.getAdRewardVisibilty()) {
                        return;
                    }
                } else {
                    clearAdViews();
                }
                // this.videoPlayer is passed on here, not the videoPlayer parameter.
                showAdFromPosition13(flag, flagSpecial, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, 0);
            } else {
                showAdFromPosition13(flag, flagSpecial, rewardState, cacheList, activity, playPositionView, vid, playDuration, adHintView, handler, this.videoPlayer, 0);
            }
        } else {
            if (rewardState) {
                if (cacheList.get(adNum + 1).getNew_user_has_ad() == 1) {
                    if (binding.videoPlayerView.getAdRewardVisibilty()) {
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
        // Same gate as showCsjAd, applied to the adInfo field.
        if (AppPreferences.getAdReward() == 0 && adInfo.getNew_user_has_ad() == 0) {
            return;
        }
        int googleNum = AdNumShowDao.getInstance().getNum(104);
        // Counter 104 goes up before the ad is shown. showPlayInfoAd compares it with the source 5
        // cap.
        AdNumShowDao.getInstance().updatePlayInfoGoogleNum(googleNum + 1);

        adSetAd = new FlowAdLoader(this, this, false);

        adSetAd.show(binding.adContainer, info);
        adSetAd.setCallback(new AdCallback() {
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
                // The container is null-checked before it is cleared.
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
        if (AppApplication.adConfig.getAd_position_8() == null || AppApplication.adConfig.getAd_position_8().size() <= 0) {
            return;
        }
        List<AdInfoDetailEntry> cacheList = AppApplication.adConfig.getAd_position_8();
        int adNum = AdNumShowDao.getInstance().getNum(25);
        // The stored number is read as the last list index used, so the next entry is one past it,
        // wrapping to 0 at the end. With 3 entries, a stored 2 gives 0 and a stored 0 gives 1.
        if (adNum >= cacheList.size() - 1) {
            showPlayInfoAd(cacheList, 0);
        } else {
            showPlayInfoAd(cacheList, adNum + 1);
        }
    }

    public void showPlayAd(AdInfoDetailEntry info, Activity activity, int type) {
        // Interstitials load only while getLoadAdShow() is 1. The showing flag is set before the
        // loader is built, and the loader is given that flag.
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
        int adNum = AdNumShowDao.getInstance().getNum(190);
        // Rotation over interstitial entries using counter 190, with the same wrap to 0.
        if (adNum >= cacheList.size() - 1) {
            showInterstitialAt(mActivity, cacheList, 0);
        } else {
            showInterstitialAt(mActivity, cacheList, adNum + 1);
        }
    }

    public void showInterstitialAt(Activity mActivity, List<AdInfoDetailEntry> cacheList, int adNum) {
        AdInfoDetailEntry adInfo = cacheList.get(adNum);
        // Only source 5 entries are shown here. Entries from other sources record their index and
        // show nothing.
        if (adInfo.getAd_source_id() == 5) {
            if (adInfo.getNum() > 0) {
                // A positive num is a show limit checked against counter 193. Once it is reached,
                // the next entry is tried, wrapping from the last index to 0.
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(193)) {
                    AdNumShowDao.getInstance().updateInterstitialPauseIndex(adNum);
                    showPlayAd(adInfo, mActivity, 19);
                } else {
                    adNum = (adNum + 1) == cacheList.size() ? 0 : adNum + 1;
                    showInterstitialAt(mActivity, cacheList, adNum);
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
        // With no position 4 entries, playback starts at once instead of waiting for an ad.
        if (AppApplication.adConfig.getAd_position_4() == null || AppApplication.adConfig.getAd_position_4().size() <= 0) {
            playCurrentVideo();
            return;
        }
        List<AdInfoDetailEntry> cacheList = AppApplication.adConfig.getAd_position_4();
        int adNum = AdNumShowDao.getInstance().getNum(23);
        // Rotation over position 4 entries using counter 23. It wraps to index 0 when the counter
        // reaches the last index.
        if (adNum >= cacheList.size() - 1) {
            if (rewardState) {
                if (cacheList.get(0).getNew_user_has_ad() == 1) {
                    if (binding.videoPlayerView.getAdRewardVisibilty()) {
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
                    if (binding.videoPlayerView.getAdRewardVisibilty()) {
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
        // The chosen entry is kept in the adInfo field. showCsjAd and showAdsetAd read their gate
        // and report values from this field, not from their parameter.
        adInfo = cacheList.get(adNum);
        if (adInfo.getAd_source_id() == 1) {
            // num > 0 caps how often this entry may show, checked against counter 11. When the cap
            // is reached, the next entry is tried, wrapping to index 0.
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(11)) {
                    AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                    showCsjAd(adInfo);
                } else {
                    adNum++;
                    if (adNum == cacheList.size()) {
                        adNum = 0;
                    }
                    showPlayInfoAd(cacheList, adNum);
                }
            } else {
                AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                showCsjAd(adInfo);
            }
        }
        // This is a separate if, not an else-if. It runs after the source 1 branch, against
        // whatever adInfo holds at that point.
        if (adInfo.getAd_source_id() == 2) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(12)) {
                    AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                    showGdtAd(adInfo);
                } else {
                    int index = adNum + 1;
                    index = (index == cacheList.size()) ? 0 : index;
                    showPlayInfoAd(cacheList, index);
                }
            } else {
                AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                showGdtAd(adInfo);
            }
        } else if (adInfo.getAd_source_id() == 5 && AppPreferences.getLoadAdShow() == 1) {
            if (adInfo.getNum() > 0) {
                if (adInfo.getNum() > AdNumShowDao.getInstance().getNum(104)) {
                    AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                    showAdsetAd(adInfo);
                } else {
                    int index = adNum + 1;
                    index = (index == cacheList.size()) ? 0 : index;
                    showPlayInfoAd(cacheList, index);
                }
            } else {
                AdNumShowDao.getInstance().updatePlayInfoIndex(adNum);
                showAdsetAd(adInfo);
            }
        }
    }


    public void showCsjAd(AdInfoDetailEntry info) {
        // No ad is shown when getAdReward() is 0 and the entry has new_user_has_ad == 0.
        if (AppPreferences.getAdReward() == 0 && adInfo.getNew_user_has_ad() == 0) {
            return;
        }
        // Counter 11 goes up only when the gate passes, before loading. This is the count that
        // showPlayInfoAd compares with the entry's num.
        AdNumShowDao.getInstance().updatePlayInfoWxNum(AdNumShowDao.getInstance().getNum(11) + 1);
        csjAd2 = new BannerAdLoader(this, false);
        csjAd2.loadInto(binding.adContainer, info);
        csjAd2.setListener(new AdCallback() {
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
        buildPlayList();
        // A video already recorded as shared has its share requirement cleared, so the share gate
        // is passed for it.
        if (VideoShareDao.getInstance().isExist(videoId)) {
            recommendEntity.setIs_share(0);
        }
        // Shared videos play directly when the share state is 1, skipping every ad check below.
        if (recommendEntity.getIs_share() == 1 && AppPreferences.getShareState() == 1) {
            playCurrentVideo();
        } else {
            ClickUtils.checkFastClick();
            // Ads apply only when the user is not ad-free and the view count is below the maximum.
            // Otherwise playback starts directly.
            if (!AppPreferences.isFreeAd() && AppPreferences.getPlayViewNum() < AppPreferences.getMaxViewNum()) {
                // The empty string forces string concatenation instead of int addition. videoId 12
                // and castTime 5 give the key "125", not 17.
                boolean isExist = VideoAdLookDao.getInstance().isExist(videoId + "" + castTime);
                if (isExist) {
                    if (AppPreferences.getTodayViewAd() == 0) {
                        if (AppApplication.adConfig.getAd_position_13() != null && AppApplication.adConfig.getAd_position_13().size() > 0) {
                            // An ad is shown only after the look time exceeds
                            // AdTiming.lookTimeLimit. Below that, the video plays at once.
                            if (AppPreferences.getAdLookTime() > AdTiming.lookTimeLimit) {
                                // rewardState is passed as true exactly when getAdReward() is not
                                // 1.
                                if (AppPreferences.getAdReward() == 1) {
                                    showPosition4Ad(false, false, this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
                                } else {
                                    showPosition4Ad(false, true, this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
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
                    // currentIndex must be a valid index into videoList, which buildPlayList fills
                    // just before.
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
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_change, null);
        TextView timeSure = view.findViewById(R.id.tv_time_sure);
        TextView tvCancel = view.findViewById(R.id.tv_time_cancel);
        // The dialog is stored in loadingDialog so the button handlers can dismiss it.
        loadingDialog = DialogFactory.createDialog(this, view, false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Neither outside touches nor back can close the dialog, so one of the two buttons must be
        // used.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        timeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                reportPlayEvent(1);
            }
        });

        // Cancel does exactly what confirm does: it dismisses the dialog and reports play event 1.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                reportPlayEvent(1);
            }
        });
    }

    public void showAdBeforePlay() {
        if (AppPreferences.getAdReward() == 1) {
            // With reward on, nothing happens while the reward overlay is already visible.
            if (binding.videoPlayerView.getAdRewardVisibilty()) {
                return;
            }
            showPosition4Ad(false, false, VideoPlayDetailActivity.this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
        } else {
            showPosition4Ad(false, true, VideoPlayDetailActivity.this, binding.videoPlayerView, videoId, castTime, adHintView, handler, videoPlayer);
        }
    }

    public void playCurrentVideo() {
        // Nothing plays while no source entries are loaded. sourceIndex must be a valid index into
        // m3u8Entries.
        if (m3u8Entries.size() > 0) {
            // Type 1 sources resolve their URL through the view model, and only when the episode
            // has a jx json instance. Otherwise this call does nothing.
            if (m3u8Entries.get(viewModel.sourceIndex.get()).getType() == 1) {
                if (videoList.get(currentIndex).getJx_json_instance() != null) {
                    viewModel.loadJxPlayUrl(this, videoList.get(currentIndex), viewModel.sourceIndex.get(), 0);
                }
            } else if (m3u8Entries.get(viewModel.sourceIndex.get()).getType() == 3) {
                wholePlayer.setListener(new VideoDataSource(VideoPlayDetailActivity.this, null));

                videoPlayer.setPlayUrl(videoList.get(currentIndex).getVod_url());
                videoPlayer.startPrepare();
            } else {
                wholePlayer.setListener(new VideoDataSource(VideoPlayDetailActivity.this, null));
                videoPlayer.setPlayUrl(m3u8Entries.get(viewModel.sourceIndex.get()).getUrl());
                videoPlayer.startPrepare();
            }
        }
    }
}
