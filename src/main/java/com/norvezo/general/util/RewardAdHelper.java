/*
 * Loads and shows rewarded video ads from three loader types, RewardVideoLoader, RewardVideoAd and
 * RewardAdLoader, and ties their callbacks to a loading tip with a timeout, a download popup, a
 * player overlay, a short video row or a background click. Each call keeps its state in
 * one-element boolean arrays, so the anonymous callbacks, delayed Runnables and click or action
 * listeners built here can read and write the same flags after the method returns. A cache, an
 * error or, where one is posted, a timer stops the waiting animation, clears the Handler and hides
 * the waiting UI. Callbacks report through AdReporter.report and record rewards in AppPreferences,
 * AdNumShowDao and RxBus events.
 */
package com.norvezo.general.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ddgu.mcooing.dky.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.event.BooleanEvent;
import com.norvezo.general.event.BooleanPairEvent;
import com.norvezo.general.event.IntEvent;
import com.norvezo.general.event.ReloadEvent;
import com.norvezo.general.exo.ExoVideoView;
import com.norvezo.general.uicommon.mine.share.ExtensionShareActivity;
import com.norvezo.general.uicommon.smallvideocontent.adapter.ShortVideoListAdapter;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.util.adcsj.RewardVideoListener;
import com.norvezo.general.util.adgdt.RewardAdListener;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;
import com.norvezo.general.widgets.dialog.AdDownloadPopup;

import vpmodule.ys.library.widget.VideoPlayerView;

/**
 * All methods are static and the class keeps no fields; every call makes fresh flag arrays, so two
 * calls share state only through the loader, Handler, popup or views they are handed.
 */
public class RewardAdHelper {

    //加载提示激励广（优量汇）
    public static void showGdtRewardWithLoading(PopupWindow popup, LinearLayout loadingTipLayout, AnimationDrawable loadingAnimation, RewardVideoLoader rewardVideoLoader, AdInfoDetailEntry item, Activity context, Handler mHandler, int position) {
        // Shows a RewardVideoLoader ad behind an inline loading tip and gives it 8000 ms to cache.
        // The flags are one-element arrays so the listener and the delayed Runnable can change
        // them after this method returns: isCache marks a finished load, isLoadingShow that the
        // tip is up, isLoadTimeOut that the timer has fired. The caller's Handler carries the
        // timer, so its pending messages are cleared whenever the load settles.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isLoadTimeOut = {false};
        final RewardVideoLoader final_rewardVideoLoader = rewardVideoLoader;
        final AdInfoDetailEntry adInfo = item;
        // adNum is the sixth argument of each success report here; error reports put the SDK error
        // code in the fifth slot and 0 in the sixth, and position fills the fourth slot of every
        // report.
        final int adNum = 1;
        // The listener is set before loadAD is called below, so even a callback raised during that
        // call finds it in place.
        final_rewardVideoLoader.setListener(new RewardAdListener() {
            @Override
            public void onVideoCached() {
                isCache[0] = true;
                // The ad is shown only while the tip is up and the timer has not fired. If the
                // cache lands after the 8 s timeout, the Runnable has already hidden the tip and
                // released the loader, so only isCache and the report change.
                if (isLoadingShow[0] && !isLoadTimeOut[0]) {
                    loadingTipLayout.setVisibility(View.GONE);
                    loadingAnimation.stop();
                    // Cancels the pending timeout Runnable; because mHandler belongs to the
                    // caller, any other message the caller posted on it is dropped too.
                    mHandler.removeCallbacksAndMessages(null);
                    if (final_rewardVideoLoader != null) {
                        final_rewardVideoLoader.rewardVideoAd.showAD(context);
                    }
                }
                // Reported on every cache, whether or not the ad was shown above.
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
                Log.e("zhangsan", "激励视频广告收到数据");
            }

            @Override
            public void onADClose() {
                Log.e("zhangsan", "激励视频广告关闭");
                if (final_rewardVideoLoader != null) {
                    // Closing the ad ends the flow: the loader is released, the popup passed in is
                    // dismissed and an IntEvent carrying position tells subscribers which item
                    // finished.
                    final_rewardVideoLoader.release();
                }
                popup.dismiss();
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new IntEvent(position));
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }

            @Override
            public void onAdShow() {
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
                Log.e("zhangsan", "激励视频广告展示");
            }

            @Override
            public void onError(AdError adError) {
                // isLoadingShow is set before the timer is posted, so once the tip is up the error
                // path hides it and cancels the timeout; no ad is shown after a failure.
                if (isLoadingShow[0]) {
                    loadingTipLayout.setVisibility(View.GONE);
                    loadingAnimation.stop();
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
                // The SDK error code takes the place of the ad id, and the ad count is 0 on
                // failure.
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), position, adError.getErrorCode(), 0, 0, 0);
                Log.i("zhangsan", "激励视频广告加载失败:" + adError.getErrorMsg());
            }

            @Override
            public void onVideoComplete() {
                Log.e("zhangsan", "onVideoComplete：视频播放完成 ");
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward() {

            }
        });
        // When the loader holds no RewardVideoAD nothing is loaded; the tip still appears and,
        // with no cache callback, the Runnable ends it after 8000 ms and reports code 6.
        RewardVideoAD rewardVideoAd = final_rewardVideoLoader.rewardVideoAd;
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAD();
        }
        // isCache can be true here only if onVideoCached ran inside the loadAD call above; then
        // the ad is shown at once and no tip or timer is used.
        if (isCache[0] && final_rewardVideoLoader != null) {
            final_rewardVideoLoader.rewardVideoAd.showAD(context);
        } else {
            // isLoadTimeOut is reset before the timer starts so the cache callback treats the load
            // as still in time.
            isLoadingShow[0] = true;
            isLoadTimeOut[0] = false;
            loadingTipLayout.setVisibility(View.VISIBLE);
            loadingAnimation.start();
            // Timeout path. isLoadTimeOut is set first, so an onVideoCached arriving later will
            // not show the ad. If nothing cached in 8 s, the tip is hidden, the loader released,
            // the Handler cleared and code 6 reported; if the cache or an error came first, their
            // removeCallbacksAndMessages call has already cancelled this Runnable.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLoadTimeOut[0] = true;
                    if (!isCache[0]) {
                        // In this method isLoadingShow is already true whenever the timer runs,
                        // because it is set just before posting and not cleared.
                        if (isLoadingShow[0]) {
                            loadingTipLayout.setVisibility(View.GONE);
                            loadingAnimation.stop();
                        }
                        if (final_rewardVideoLoader != null) {
                            final_rewardVideoLoader.release();
                        }
                        mHandler.removeCallbacksAndMessages(null);
                        AdReporter.report(6, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
                    }
                }
            }, 8000L);
        }
    }

    //下载次数激励广（穿山甲）
    public static void showCsjRewardAdWithDialog(RewardVideoAd rewardAd, View parent, AdInfoDetailEntry item, AdDownloadPopup downloadPopup, Activity context, int showActId, int index) {
        // Starts a RewardVideoAd load, shows the download popup over parent and hands the shared
        // flags to SecondAdShowListener, which drives the popup's action. No line in this method
        // sets isLoadingShow, isLoadTimeOut or isClose to true and no timer is posted; the
        // listener gets the same arrays and the same mHandler, so the callbacks below see whatever
        // it writes. The fourth report argument is 5 throughout, and showActId and index fill the
        // last two.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isLoadTimeOut = {false};
        // The popup is boxed in a one-element array like the flags; it is not reassigned here.
        final AdDownloadPopup[] popup = {downloadPopup};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        // A new Handler created here, bound to the calling thread's Looper; it is given only to
        // the action listener, so clearing it cannot touch the caller's messages.
        final Handler mHandler = new Handler();
        final boolean[] isClose = {false};
        final RewardVideoAd final_rewardAd = rewardAd;
        final_rewardAd.setRewardListener(new RewardVideoListener() {

            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                // On a cache while waiting and in time, pending messages are cleared, the popup
                // animation stopped and the popup dismissed; the null check covers a popup whose
                // loadingAnimation is null.
                if (isLoadingShow[0] && !isLoadTimeOut[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (popup[0].loadingAnimation != null) {
                        popup[0].loadingAnimation.stop();
                    }
                    if (popup[0].isShowing()) {
                        popup[0].dismiss();
                    }
                }
                // Reported on every cache with slot 5, even when no wait state was active.
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdShow() {
                // Grants the download quota: the per-ad amount getAdDownloadNum is added to the
                // stored total, e.g. 3 held plus 5 per ad gives 8, then a toast states the amount
                // and the AdNumShowDao tally under key 9 goes up by one.
                AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数") ;
                AdNumShowDao.getInstance().updateDownloadWxNum(AdNumShowDao.getInstance().getNum(9) + 1);
                Log.i("zhangsan", "激励视频广告关闭");
                if (final_rewardAd != null) {
                    final_rewardAd.showAd();
                }
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClose() {
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onError(int i) {
                // Failure handling runs only when the popup's animation is not running and isClose
                // is false. A counter in AppPreferences softens repeated failures: with 0 stored,
                // the user sees the failure toast and 1 is stored; on the next such failure 1 is
                // found, the counter resets to 0 and the quota is granted anyway. The counter is
                // shared with the other download dialog methods, so their failures count together.
                if (!(popup[0] != null && popup[0].loadingAnimation.isRunning()) && !isClose[0]) {
                    if (AppPreferences.getAdMyDownloadNumFail() == 1) {
                        AppPreferences.setAdMyDownloadNumFail(0);
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数") ;
                        AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
                    } else {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("视频广告加载失败");
                        AppPreferences.setAdMyDownloadNumFail(AppPreferences.getAdMyDownloadNumFail() + 1);
                    }
                    popup[0].dismiss();
                }
                if (final_rewardAd != null) {
                    final_rewardAd.showAd();
                }
                // The error code replaces the ad id and the ad count is 0.
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 5, i, 0, showActId, index);
                Log.e("zhangsan", "Callback --> onError: " + i);

            }

            @Override
            public void onRewardVerify() {

            }

        });
        // The load starts before the popup appears, so a fast cache arriving while no wait state
        // is set only records isCache and reports.
        if (final_rewardAd != null) {
            final_rewardAd.loadAd();
        }
        popup[0].showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        // The action listener is installed after the popup is shown and receives the ad itself,
        // the handler and every flag array.
        popup[0].setActionListener(new SecondAdShowListener(isLoadingShow, popup[0], mHandler, isClose, isLoadTimeOut, isCache, item, showActId, index, rewardAd));
    }

    //下载次数激励广（优量汇）
    public static void showGdtRewardAdWithDialog(RewardVideoLoader rewardVideoLoader, View parent, AdInfoDetailEntry item, AdDownloadPopup downloadPopup, Context context, int showActId, int index) {
        // Same download-popup flow for a RewardVideoLoader, with FeedAdListener as the popup's
        // action listener. On a cache while waiting and in time, this method itself shows the ad
        // if the popup is still visible; the quota is granted when the ad closes. As in the
        // RewardVideoAd dialog, no line here sets isLoadingShow, isLoadTimeOut or isClose to true;
        // they change only through the shared arrays.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isLoadTimeOut = {false};
        final AdDownloadPopup[] popup = {downloadPopup};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        final Handler mHandler = new Handler();
        final boolean[] isClose = {false};
        // Unlike the RewardVideoAd dialog, the popup is shown before the listener is set and
        // before the load starts.
        downloadPopup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        final RewardVideoLoader final_rewardVideoLoader = rewardVideoLoader;
        final_rewardVideoLoader.setListener(new RewardAdListener() {
            @Override
            public void onVideoCached() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isLoadTimeOut[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (popup[0].loadingAnimation != null) {
                        popup[0].loadingAnimation.stop();
                    }
                    if (popup[0].isShowing()) {
                        // Shows the ad, then clears the loader's rewardVideoAd field so later code
                        // reading it sees null, and dismisses the popup afterwards.
                        final_rewardVideoLoader.rewardVideoAd.showAD();
                        final_rewardVideoLoader.rewardVideoAd = null;
                        popup[0].dismiss();

                    }
                }
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClose() {
                // Grants the quota on close with the same arithmetic as the RewardVideoAd variant
                // and bumps the AdNumShowDao tally under key 10.
                AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数") ;
                AdNumShowDao.getInstance().updateDownloadTdNum(AdNumShowDao.getInstance().getNum(10) + 1);
                Log.i("zhangsan", "激励视频广告关闭");
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);

            }

            @Override
            public void onAdShow() {
                Log.i("zhangsan", "onAdShow");
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onError(AdError adError) {
                // Same shared failure counter as the RewardVideoAd dialog: 0 stored shows the
                // failure toast and stores 1, 1 stored resets to 0 and grants the quota.
                if (!(popup[0] != null && popup[0].loadingAnimation.isRunning()) && !isClose[0]) {
                    if (AppPreferences.getAdMyDownloadNumFail() == 1) {
                        AppPreferences.setAdMyDownloadNumFail(0);
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数") ;
                        AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
                    } else {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("视频广告加载失败");
                        AppPreferences.setAdMyDownloadNumFail(AppPreferences.getAdMyDownloadNumFail() + 1);
                    }
                    popup[0].dismiss();
                }
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 5, adError.getErrorCode(), 0, showActId, index);

            }
        });
        // If the loader has no RewardVideoAD, no load starts and only the popup and its action
        // listener are set up.
        RewardVideoAD rewardVideoAd = final_rewardVideoLoader.rewardVideoAd;
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAD();
        }
        // Passes the original loader parameter, the same object as final_rewardVideoLoader.
        popup[0].setActionListener(new FeedAdListener(isCache, rewardVideoLoader, popup[0], isLoadingShow, mHandler, isClose, isLoadTimeOut, item, showActId, index));

    }

    //下载次数激励广（google）
    public static void showGoogleRewardAdWithDialog(RewardAdLoader loader, View parent, AdInfoDetailEntry item, AdDownloadPopup downloadPopup, Activity context, int showActId, int index) {
        // Download-popup flow for a RewardAdLoader. The reward depends on isRewardVerify, which
        // only onRewardVerify sets; onAdShow grants the quota when it is true and otherwise asks
        // the user to watch again. This method calls no load method itself; the loader goes to
        // AdShowListener together with the flag arrays and the private Handler.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isLoadTimeOut = {false};
        final AdDownloadPopup[] popup = {downloadPopup};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        final Handler mHandler = new Handler();
        final boolean[] isClose = {false};
        final boolean[] isRewardVerify = {false};
        final RewardAdLoader final_loader = loader;
        final_loader.setCallback(new RewardVideoListener() {
            @Override
            public void onError(int errorCode) {
                if (!(popup[0] != null && popup[0].loadingAnimation.isRunning()) && !isClose[0]) {
                    if (AppPreferences.getAdMyDownloadNumFail() == 1) {
                        AppPreferences.setAdMyDownloadNumFail(0);
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数") ;
                        AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
                    } else {
                        me.goldze.mvvmhabit.utils.ToastUtils.showShort("视频广告加载失败");
                        AppPreferences.setAdMyDownloadNumFail(AppPreferences.getAdMyDownloadNumFail() + 1);
                    }
                    popup[0].dismiss();
                }
                if (final_loader != null) {
                    final_loader.release();
                }
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 5, errorCode, 0, showActId, index);
                Log.e("zhangsan", "Callback --> onError: " + errorCode);
            }

            @Override
            public void onAdShow() {
                // Grants the quota only after a verified reward, e.g. 2 held plus 5 per ad gives
                // 7, bumps the AdNumShowDao tally under key 103 and releases the loader; without
                // verification nothing is added and the loader is not released.
                if (isRewardVerify[0]) {
                    AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数") ;
                    AdNumShowDao.getInstance().updateDownloadGoogleNum(AdNumShowDao.getInstance().getNum(103) + 1);
                    if (final_loader != null) {
                        final_loader.release();
                    }
                } else {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("未获得奖励，请重新观看广告");
                }
                // Reported with code 5 whether or not the reward was verified.
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
                Log.i("zhangsan", "激励视频广告关闭");
            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClose() {
                // This close callback also marks isCache and, while waiting and in time, stops the
                // animation and dismisses the popup, the steps the cache callbacks of the other
                // dialog variants take.
                isCache[0] = true;
                if (isLoadingShow[0] && !isLoadTimeOut[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (popup[0].loadingAnimation != null) {
                        popup[0].loadingAnimation.stop();
                    }
                    if (popup[0].isShowing()) {
                        popup[0].dismiss();
                    }
                }
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onRewardVerify() {
                isRewardVerify[0] = true;
            }

            @Override
            public void onRewardVideoCached() {
                // The cache callback here only records isCache and reports; dismissing the popup
                // is left to the close callback.
                isCache[0] = true;
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 5, adInfo.getAd_id(), adNum, showActId, index);
            }
        });
        // The popup is shown after the callback is set, then AdShowListener is installed with the
        // loader, Handler and flags.
        downloadPopup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        popup[0].setActionListener(new AdShowListener(loader, isLoadingShow, popup[0], mHandler, isClose, isLoadTimeOut, isCache, item, showActId, index));
    }

    //播放器激励广（穿山甲）
    public static void playCsjRewardOnPlayer(boolean isCenter, RewardVideoAd rewardAd, AdInfoDetailEntry item, Activity context, VideoPlayerView playerView, int showActId, int index, View bgView, Handler mHandler, int videoIndex) {
        // Wires a RewardVideoAd to the video player overlay: the player gets play state 0, a new
        // AdCountdownPopup is built, the ad click view gets SecondAdClickListener with the ad,
        // flags and caller's Handler, and the share view opens ExtensionShareActivity. isCenter
        // selects the report slot, 13 when true and 4 when false, and the AdNumShowDao key, 51 or
        // 7. Results go out over RxBus as BooleanPairEvent(isCenter, success), with BooleanEvent
        // for two error codes.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClose = {false};
        // Copy of isCenter captured by the callbacks; some callbacks test isCenter directly, and
        // the two hold the same value.
        boolean isAddEventFirstRequest = isCenter;
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        final RewardVideoAd final_rewardAd = rewardAd;
        playerView.setPlayState(0);
        final AdCountdownPopup countdownPopup = new AdCountdownPopup(context);
        final_rewardAd.setRewardListener(new RewardVideoListener() {
            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                // Uses isClose instead of a timeout flag. No line here sets isLoadingShow or
                // isClose, so the countdown is taken down here only after a holder of the shared
                // arrays, such as the click listener, has set isLoadingShow.
                if (isLoadingShow[0] && !isClose[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    countdownPopup.dismiss();
                }
                // isAddEventFirstRequest picks the report slot, 13 for the centered ad and 4
                // otherwise; the same split appears in the callbacks below.
                if (isAddEventFirstRequest) {
                    AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onAdShow() {
                // Counts the view: PlayViewNum goes up by one, FirstEnterDay is set to 1 and
                // AdLookTime to 0, then ReloadEvent and BooleanPairEvent(isCenter, true) are
                // posted. No reward check is made here, unlike the RewardAdLoader player variant.
                AppPreferences.setPlayViewNum(AppPreferences.getPlayViewNum() + 1);
                AppPreferences.setFirstEnterDay(1);
                AppPreferences.setAdLookTime(0);
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new ReloadEvent());
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, true));
                if (isAddEventFirstRequest) {
                    AdNumShowDao.getInstance().updatePlayCenterWxNum(AdNumShowDao.getInstance().getNum(51) + 1);
                    AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdNumShowDao.getInstance().updatePlayWxNum(AdNumShowDao.getInstance().getNum(7) + 1);
                    AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
                final_rewardAd.showAd();
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onAdClose() {
                if (isAddEventFirstRequest) {
                    AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onAdClick() {
                if (isCenter) {
                    AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onError(int i) {

                if (isLoadingShow[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (countdownPopup != null) {
                        countdownPopup.countdownAnimation.stop();
                        countdownPopup.dismiss();
                    }
                }
                // Chooses the event: when AppPreferences.getAdErrorCode() is 0 and the SDK code is
                // 40016 or 40006, only BooleanEvent(isCenter) is posted; any other code, or a
                // nonzero stored value, posts BooleanPairEvent(isCenter, false). For example code
                // 40006 with 0 stored gives BooleanEvent(true) for a centered ad.
                if (AppPreferences.getAdErrorCode() == 0) {
                    if (i == 40016 || i == 40006) {
                        me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanEvent(isCenter));
                    } else {
                        me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, false));
                    }
                } else {
                    me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, false));
                }

                if (isCenter) {
                    AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 13, i, 0, showActId, index);
                } else {
                    AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 4, i, 0, showActId, index);
                }

                final_rewardAd.showAd();
            }
        });

        // This method issues no loadAd call; the ad object goes to SecondAdClickListener along
        // with the countdown popup, videoIndex and every flag array.
        context.findViewById(R.id.iv_ad_click_player).setOnClickListener(new SecondAdClickListener(final_rewardAd, isLoadingShow, countdownPopup, videoIndex, mHandler, isClose, isCache, isAddEventFirstRequest, item, showActId, index));
        // The share button opens ExtensionShareActivity from the given Activity.
        context.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExtensionShareActivity.class);
                context.startActivity(intent);
            }
        });
    }

    //播放器激励广（google）
    public static void playGoogleRewardOnPlayer(boolean isCenter, RewardAdLoader loader, AdInfoDetailEntry item, Activity context, VideoPlayerView playerView, int showActId, int index, View bgView, Handler mHandler, int videoIndex) {
        // RewardAdLoader version of the player flow with AdPopupClickListener. onRewardVerify sets
        // isRewardVerify; onAdShow applies the reward effects, the AdNumShowDao tally (key 106
        // centered, 102 otherwise) and the release only when it is true. onAdClose marks isCache
        // and dismisses the countdown while it is up and isClosePopup is false. Errors post
        // BooleanPairEvent(isCenter, false) and release the loader.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClosePopup = {false};
        boolean isAddEventFirstRequest = isCenter;
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        final RewardAdLoader final_loader = loader;

        final boolean[] isRewardVerify = {false};

        playerView.setPlayState(0);
        final AdCountdownPopup countdownPopup = new AdCountdownPopup(context);
        final_loader.setCallback(new RewardVideoListener() {
            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                if (isAddEventFirstRequest) {
                    AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onAdShow() {
                // Without verification the user only gets a toast to watch again, no success event
                // is posted and the loader is not released.
                if (isRewardVerify[0]) {
                    AppPreferences.setPlayViewNum(AppPreferences.getPlayViewNum() + 1);
                    AppPreferences.setFirstEnterDay(1);
                    AppPreferences.setAdLookTime(0);
                    me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new ReloadEvent());
                    me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, true));
                } else {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("未获得奖励，请重新观看广告");
                }
                // Tally key and report slot follow isAddEventFirstRequest: 106 and 13 when
                // centered, 102 and 4 otherwise; code 5 is reported whether or not the reward was
                // verified.
                if (isAddEventFirstRequest) {
                    if (isRewardVerify[0]) {
                        AdNumShowDao.getInstance().updatePlayCenterGoogleNum(AdNumShowDao.getInstance().getNum(106) + 1);
                        final_loader.release();
                    }
                    AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    if (isRewardVerify[0]) {
                        AdNumShowDao.getInstance().updatePlayGoogleNum(AdNumShowDao.getInstance().getNum(102) + 1);
                        final_loader.release();
                    }
                    AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onRewardVerify() {
                isRewardVerify[0] = true;
            }

            @Override
            public void onAdClose() {
                // The close callback plays the part the cache callback has in the other player
                // variants: it marks isCache and takes down the countdown.
                isCache[0] = true;
                if (isLoadingShow[0] && !isClosePopup[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    countdownPopup.dismiss();
                }
                if (isAddEventFirstRequest) {
                    AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onAdClick() {
                if (isCenter) {
                    AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onError(int i) {
                if (isLoadingShow[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (countdownPopup != null) {
                        countdownPopup.countdownAnimation.stop();
                        countdownPopup.dismiss();
                    }
                }
                // No error-code split here: every failure posts BooleanPairEvent(isCenter, false).
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, false));
                if (isCenter) {
                    AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 13, i, 0, showActId, index);
                } else {
                    AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 4, i, 0, showActId, index);
                }
                final_loader.release();
            }
        });
        // AdPopupClickListener receives isAddEventFirstRequest, equal to isCenter, together with
        // the loader, countdown popup and flags.
        context.findViewById(R.id.iv_ad_click_player).setOnClickListener(new AdPopupClickListener(loader, isLoadingShow, countdownPopup, videoIndex, mHandler, isClosePopup, isCache, isAddEventFirstRequest, item, showActId, index));
        context.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExtensionShareActivity.class);
                context.startActivity(intent);
            }
        });

    }

    //播放器激励广（优量汇）
    public static void playGdtRewardOnPlayer(boolean isCenter, RewardVideoLoader rewardVideoLoader, AdInfoDetailEntry item, Activity context, VideoPlayerView playerView, int showActId, int index, View bgView, Handler mHandler, int videoIndex) {
        // RewardVideoLoader version of the player flow with RewardAdClickListener. A cache that
        // arrives while the countdown is up and not closed dismisses it and shows the ad at once.
        // The reward effects, the AdNumShowDao tally (key 52 centered, 8 otherwise) and the loader
        // release happen on close, with no verification flag. Errors post
        // BooleanPairEvent(isCenter, false) and release the loader.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClosePopup = {false};
        boolean isAddEventFirstRequest = isCenter;
        final RewardVideoLoader final_rewardVideoLoader = rewardVideoLoader;
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        playerView.setPlayState(0);
        final AdCountdownPopup countdownPopup = new AdCountdownPopup(context);
        final_rewardVideoLoader.setListener(new RewardAdListener() {
            @Override
            public void onVideoCached() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isClosePopup[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    // The countdown is dismissed and the caller's Handler cleared before showAD,
                    // so nothing still pending on that Handler runs while the ad plays.
                    countdownPopup.dismiss();
                    mHandler.removeCallbacksAndMessages(null);
                    if (final_rewardVideoLoader != null) {
                        final_rewardVideoLoader.rewardVideoAd.showAD(context);
                    }
                }
                if (isAddEventFirstRequest) {
                    AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
                Log.e("zhangsan", "激励视频广告收到数据");

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
                if (isCenter) {
                    AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClose() {
                Log.e("zhangsan", "激励视频广告关闭");
                // Close counts the view as rewarded: PlayViewNum goes up by one, the success event
                // and ReloadEvent are posted, FirstEnterDay becomes 1 and AdLookTime 0.
                AppPreferences.setPlayViewNum(AppPreferences.getPlayViewNum() + 1);
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, true));
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new ReloadEvent());
                AppPreferences.setFirstEnterDay(1);
                AppPreferences.setAdLookTime(0);
                if (isAddEventFirstRequest) {
                    AdNumShowDao.getInstance().updatePlayCenterTdNum(AdNumShowDao.getInstance().getNum(52) + 1);
                    AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdNumShowDao.getInstance().updatePlayTdNum(AdNumShowDao.getInstance().getNum(8) + 1);
                    AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
            }

            @Override
            public void onAdShow() {
                if (isAddEventFirstRequest) {
                    AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 13, adInfo.getAd_id(), adNum, showActId, index);
                } else {
                    AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 4, adInfo.getAd_id(), adNum, showActId, index);
                }

                Log.e("zhangsan", "激励视频广告展示");

            }

            @Override
            public void onVideoComplete() {
                Log.e("zhangsan", "onVideoComplete：视频播放完成 ");
            }

            @Override
            public void onError(AdError adError) {
                // The Handler, animation and popup are cleaned up only when the countdown was
                // shown; the loader is released in every error case.
                if (isLoadingShow[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    countdownPopup.countdownAnimation.stop();
                    countdownPopup.dismiss();
                }
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(isCenter, false));
                if (isCenter) {
                    AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 13, adError.getErrorCode(), 0, showActId, index);
                } else {
                    AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 4, adError.getErrorCode(), 0, showActId, index);
                }
                Log.i("zhangsan", "激励视频广告加载失败11:" + adError.getErrorMsg() + "--" + adError.getErrorCode());
            }
        });
        // RewardAdClickListener gets isCenter directly and the original loader parameter.
        context.findViewById(R.id.iv_ad_click_player).setOnClickListener(new RewardAdClickListener(rewardVideoLoader, isLoadingShow, isClosePopup, countdownPopup, videoIndex, mHandler, isCache, isCenter, item, showActId, index));
        context.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExtensionShareActivity.class);
                context.startActivity(intent);
            }
        });

    }

    //短视频激励广（google）
    public static void playShortVideoReward(RewardAdLoader loader, AdInfoDetailEntry item, Activity context, ExoVideoView videoView, int showActId, int index, Handler mHandler, ShortVideoListAdapter.VideoHolder holder, AdCountdownPopup countdownPopup, int videoIndex) {
        // Short-video row version with a RewardAdLoader: the countdown popup is supplied by the
        // caller rather than built here. Rewards follow the verified pattern: onAdShow applies
        // them only after onRewardVerify, posting BooleanPairEvent(false, true) and bumping the
        // AdNumShowDao tally under key 102, the same key the non-centered player variant uses.
        // Every report uses 10 as the fourth argument.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClosePopup = {false};
        final RewardAdLoader final_loader = loader;
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;

        final boolean[] isRewardVerify = {false};

        // The row switches to its ad layout as soon as this method runs, before any callback,
        // hiding the player and bottom layouts.
        holder.binding.adLayout.setVisibility(View.VISIBLE);
        holder.binding.playerLayout.setVisibility(View.GONE);
        holder.binding.bottomLayout.setVisibility(View.GONE);

        loader.setCallback(new RewardVideoListener() {
            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);

            }

            @Override
            public void onAdShow() {
                if (isRewardVerify[0]) {
                    AppPreferences.setPlayViewNum(AppPreferences.getPlayViewNum() + 1);
                    AppPreferences.setFirstEnterDay(1);
                    AppPreferences.setAdLookTime(0);
                    me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new ReloadEvent());
                    me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(false, true));
                } else {
                    me.goldze.mvvmhabit.utils.ToastUtils.showShort("未获得奖励，请重新观看广告");
                }

                // The reward check runs twice: once for the preferences and events, once for the
                // tally and the loader release.
                if (isRewardVerify[0]) {
                    AdNumShowDao.getInstance().updatePlayGoogleNum(AdNumShowDao.getInstance().getNum(102) + 1);
                    final_loader.release();
                }
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClose() {
                isCache[0] = true;
                // Close marks isCache and dismisses the caller's countdown only while it is up and
                // isClosePopup is false.
                if (isLoadingShow[0] && !isClosePopup[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    countdownPopup.dismiss();
                }
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onRewardVerify() {
                isRewardVerify[0] = true;
            }

            @Override
            public void onError(int i) {
                if (isLoadingShow[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (countdownPopup != null) {
                        countdownPopup.countdownAnimation.stop();
                        countdownPopup.dismiss();
                    }
                }
                // Failure posts BooleanPairEvent(false, false), reports with the error code and
                // releases the loader.
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new BooleanPairEvent(false, false));
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 10, i, 0, showActId, index);
                loader.release();
            }
        });

        // FourthAdClickListener receives the loader, countdown popup, videoIndex and flags; the
        // share view again opens ExtensionShareActivity.
        context.findViewById(R.id.iv_ad_click_player).setOnClickListener(new FourthAdClickListener(loader, isLoadingShow, countdownPopup, videoIndex, mHandler, isClosePopup, isCache, item, showActId, index));
        context.findViewById(R.id.iv_ad_share_click_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExtensionShareActivity.class);
                context.startActivity(intent);
            }
        });



    }

    //加载提示激励广（穿山甲）
    public static void showCsjRewardWithLoading(PopupWindow popup, LinearLayout loadingTipLayout, AnimationDrawable loadingAnimation, AdInfoDetailEntry item, Activity context, Handler mHandler, int position) {
        // RewardVideoAd version of the loading-tip flow. The ad is created here from the item's
        // SDK id and loaded, then the tip is raised with a 10000 ms timer on the caller's Handler.
        // A cache hides the tip while in time; the popup is dismissed and IntEvent(position)
        // posted from onAdShow. All reports carry position in the fourth slot and 0 in the last
        // two.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isLoadTimeOut = {false};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;

        // String concatenation converts the SDK id for the RewardVideoAd constructor.
        RewardVideoAd rewardAd = new RewardVideoAd(context, "" + adInfo.getSdk_ad_id());
        rewardAd.setRewardListener(new RewardVideoListener() {
            @Override
            public void onError(int i) {
                if (isLoadingShow[0]) {
                    loadingTipLayout.setVisibility(View.GONE);
                    loadingAnimation.stop();
                    mHandler.removeCallbacksAndMessages(null);
                }
                rewardAd.showAd();
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), position, i, 0, 0, 0);

            }

            @Override
            public void onAdShow() {
                Log.i("zhangsan", "激励视频广告关闭");
                rewardAd.showAd();
                popup.dismiss();
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new IntEvent(position));
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);

            }

            @Override
            public void onAdClose() {
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }

            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isLoadTimeOut[0]) {
                    loadingTipLayout.setVisibility(View.GONE);
                    loadingAnimation.stop();
                    mHandler.removeCallbacksAndMessages(null);
                }

                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }
        });
        rewardAd.loadAd();
        // isCache is true here only if the cache callback ran inside loadAd; then no tip or timer
        // is set up.
        if (!isCache[0]) {
            isLoadingShow[0] = true;
            loadingTipLayout.setVisibility(View.VISIBLE);
            loadingAnimation.start();
            // Timeout after 10 s: isLoadTimeOut is set so a later cache leaves the tip alone, and
            // if nothing has cached the tip is hidden, the Handler cleared and code 6 reported.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLoadTimeOut[0] = true;
                    if (!isCache[0]) {
                        if (isLoadingShow[0]) {
                            loadingTipLayout.setVisibility(View.GONE);
                            loadingAnimation.stop();
                        }
                        if (rewardAd != null) {
                            rewardAd.showAd();
                        }
                        mHandler.removeCallbacksAndMessages(null);
                        AdReporter.report(6, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
                    }
                }
            }, 10000);
        }

    }

    //加载提示激励广（adset）
    public static void showAdsetRewardWithLoading(PopupWindow popup, LinearLayout loadingTipLayout, AnimationDrawable loadingAnimation, AdInfoDetailEntry item, Activity context, Handler mHandler, int position) {
        // RewardAdLoader version of the loading-tip flow: the loader is built from the SDK id, the
        // tip and animation start, then reload() begins loading and a 10000 ms timer is posted.
        // The tip and timer are set up unconditionally, and it is the close callback that marks
        // isCache and hides the tip while in time; the cache callback only records isCache.
        // onAdShow releases the loader, dismisses the popup and posts IntEvent(position).
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isLoadTimeOut = {false};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;

        RewardAdLoader loader = new RewardAdLoader(context, adInfo.getSdk_ad_id() + "");
        loader.setCallback(new RewardVideoListener() {
            @Override
            public void onError(int i) {
                if (isLoadingShow[0]) {
                    loadingTipLayout.setVisibility(View.GONE);
                    loadingAnimation.stop();
                    mHandler.removeCallbacksAndMessages(null);
                }
                loader.release();
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), position, i, 0, 0, 0);
            }

            @Override
            public void onAdShow() {
                Log.i("zhangsan", "激励视频广告关闭");
                loader.release();
                popup.dismiss();
                me.goldze.mvvmhabit.bus.RxBus.getDefault().post(new IntEvent(position));
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);

            }

            @Override
            public void onAdClose() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isLoadTimeOut[0]) {
                    loadingTipLayout.setVisibility(View.GONE);
                    loadingAnimation.stop();
                    mHandler.removeCallbacksAndMessages(null);
                }
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }

            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
            }
        });

        // The wait state is set before reload(), so a callback raised during reload() already sees
        // isLoadingShow true.
        isLoadingShow[0] = true;
        loadingTipLayout.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        loader.reload();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadTimeOut[0] = true;
                // A close or cache before the timer fires sets isCache, so the timeout then only
                // marks isLoadTimeOut; if neither came, the tip is hidden, the loader released,
                // the Handler cleared and code 6 reported.
                if (!isCache[0]) {
                    if (isLoadingShow[0]) {
                        loadingTipLayout.setVisibility(View.GONE);
                        loadingAnimation.stop();
                    }
                    if (loader != null) {
                        loader.release();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    AdReporter.report(6, adInfo.getAd_type(), item.getAd_source_id(), position, adInfo.getAd_id(), adNum, 0, 0);
                }
            }
        }, 10000);
    }

    //点击激励广（穿山甲）
    public static void bindCsjRewardClick(PopupWindow popup, AdInfoDetailEntry item, Activity context, View bgView, Handler mHandler, int showActId, int index) {
        // Binds a RewardVideoAd to a background view click: the ad is created and loaded at once,
        // and the click goes to ThirdAdClickListener2 with the popup, countdown popup, Handler,
        // flags and the ad. A cache while the countdown is up and not closed stops its animation,
        // clears the Handler and dismisses it. onAdShow bumps the AdNumShowDao tally under key 15
        // and calls AdReporter.reportReward(showActId). Reports use 10 as the fourth argument.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClosePopup = {false};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;

        final AdCountdownPopup countdownPopup = new AdCountdownPopup(context);

        RewardVideoAd rewardAd = new RewardVideoAd(context, "" + adInfo.getSdk_ad_id());
        rewardAd.setRewardListener(new RewardVideoListener() {
            @Override
            public void onError(int i) {
                if (isLoadingShow[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (countdownPopup != null) {
                        countdownPopup.countdownAnimation.stop();
                        countdownPopup.dismiss();
                    }
                }
                rewardAd.showAd();
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 10, i, 0, showActId, index);

            }

            @Override
            public void onAdShow() {

                AdNumShowDao.getInstance().updateUpdateWxNum(AdNumShowDao.getInstance().getNum(15) + 1);
                rewardAd.showAd();
                AdReporter.reportReward(showActId);
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);

            }

            @Override
            public void onAdClose() {
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isClosePopup[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    countdownPopup.dismiss();
                }
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);

            }

            @Override
            public void onRewardVerify() {

            }
        });
        // Loading starts at bind time, before any click, so the ad may already be cached when the
        // user taps; the click listener can read that through the shared isCache array.
        rewardAd.loadAd();
        bgView.setOnClickListener(new ThirdAdClickListener2(popup, isCache, isLoadingShow, countdownPopup, mHandler, isClosePopup, rewardAd, item));
    }

    //点击激励广（优量汇）
    public static void bindGdtRewardClick(PopupWindow popup, RewardVideoLoader rewardVideoLoader, AdInfoDetailEntry item, Activity context, View bgView, Handler mHandler, int showActId, int index) {
        // RewardVideoLoader version of the click flow with ThirdAdClickListener. On a cache while
        // the countdown is up and not closed, the countdown is dismissed and the ad shown from
        // here. On close the AdNumShowDao tally under key 16 goes up, the loader is released and
        // reportReward(showActId) is sent. Loading starts at bind time when the loader holds a
        // RewardVideoAD.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClosePopup = {false};
        final RewardVideoLoader final_rewardVideoLoader = rewardVideoLoader;
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;
        final AdCountdownPopup countdownPopup = new AdCountdownPopup(context);
        final_rewardVideoLoader.setListener(new RewardAdListener() {
            @Override
            public void onVideoCached() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isClosePopup[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    countdownPopup.dismiss();
                    mHandler.removeCallbacksAndMessages(null);
                    if (final_rewardVideoLoader != null) {
                        final_rewardVideoLoader.rewardVideoAd.showAD(context);
                    }
                }
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
                Log.e("zhangsan", "激励视频广告收到数据");

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClose() {
                Log.e("zhangsan", "激励视频广告关闭");
                AdNumShowDao.getInstance().updateUpdateTdNum(AdNumShowDao.getInstance().getNum(16) + 1);
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
                AdReporter.reportReward(showActId);
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdShow() {
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);

                Log.e("zhangsan", "激励视频广告展示");

            }

            @Override
            public void onVideoComplete() {
                Log.e("zhangsan", "onVideoComplete：视频播放完成 ");
            }

            @Override
            public void onError(AdError adError) {
                // The error path stops and dismisses the countdown only if it was shown, then
                // releases the loader in every case.
                if (isLoadingShow[0]) {
                    countdownPopup.countdownAnimation.stop();
                    countdownPopup.dismiss();
                }
                if (final_rewardVideoLoader != null) {
                    final_rewardVideoLoader.release();
                }
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 10, adError.getErrorCode(), 0, showActId, index);
                Log.i("zhangsan", "激励视频广告加载失败:" + adError.getErrorMsg());
            }
        });

        RewardVideoAD rewardVideoAd = final_rewardVideoLoader.rewardVideoAd;
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAD();
        }
        // The listener receives the original loader parameter, the Activity and every flag array.
        bgView.setOnClickListener(new ThirdAdClickListener(popup, isCache, rewardVideoLoader, context, isLoadingShow, isClosePopup, countdownPopup, mHandler, item, showActId, index));
    }

    //点击激励广（google）
    public static void bindAdsetRewardClick(PopupWindow popup, AdInfoDetailEntry item, Activity context, View bgView, Handler mHandler, int showActId, int index) {
        // RewardAdLoader version of the click flow with FifthAdClickListener. The loader is built
        // here from the SDK id, but no load call is made in this method; the loader is handed to
        // the listener. Close marks isCache and takes down the countdown while it is up and not
        // closed; onAdShow releases the loader and sends reportReward(showActId); errors clear the
        // countdown if shown and release the loader.
        final boolean[] isCache = {false};
        final boolean[] isLoadingShow = {false};
        final boolean[] isClosePopup = {false};
        final AdInfoDetailEntry adInfo = item;
        final int adNum = 1;

        final AdCountdownPopup countdownPopup = new AdCountdownPopup(context);

        RewardAdLoader loader = new RewardAdLoader(context, adInfo.getSdk_ad_id() + "");
        loader.setCallback(new RewardVideoListener() {
            @Override
            public void onError(int i) {
                if (isLoadingShow[0]) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (countdownPopup != null) {
                        countdownPopup.countdownAnimation.stop();
                        countdownPopup.dismiss();
                    }
                }
                loader.release();
                AdReporter.report(1, adInfo.getAd_type(), item.getAd_source_id(), 10, i, 0, showActId, index);

            }

            @Override
            public void onAdShow() {
                loader.release();
                AdReporter.reportReward(showActId);
                AdReporter.report(5, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);

            }

            @Override
            public void onAdClose() {
                isCache[0] = true;
                if (isLoadingShow[0] && !isClosePopup[0]) {
                    if (countdownPopup.countdownAnimation != null) {
                        countdownPopup.countdownAnimation.stop();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    countdownPopup.dismiss();
                }
                AdReporter.report(2, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);
            }

            @Override
            public void onRewardVideoCached() {
                isCache[0] = true;
                AdReporter.report(4, adInfo.getAd_type(), item.getAd_source_id(), 10, adInfo.getAd_id(), adNum, showActId, index);

            }

            @Override
            public void onRewardVerify() {

            }
        });
        // The listener gets the popup, loader, countdown popup, Handler and flag arrays, so its
        // changes to isLoadingShow and isClosePopup are what the callbacks above test.
        bgView.setOnClickListener(new FifthAdClickListener(popup, loader, isLoadingShow, countdownPopup, mHandler, isClosePopup, isCache, item));
    }
}
