/*
 * Handles the action button of a download popup for a feed reward video. If the shared isAdLoaded
 * flag is set, it dismisses the popup and shows the loaded video. Otherwise it switches the popup
 * to its loading view and schedules a FeedAdTimeoutTask ten seconds later. That task reads this
 * listener's package-visible fields directly. The boolean[] fields are one-slot flags shared with
 * the creating code, so a load callback elsewhere that sets isAdLoaded changes what the next tap
 * and the timeout task do.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.widgets.dialog.AdDownloadPopup;

/**
 * 广告监听器实现类，用于处理广告下载弹窗的交互事件
 */
final class FeedAdListener implements AdDownloadPopup.ActionListener {
    final boolean[] isAdLoaded;
    final RewardVideoLoader rewardVideoLoader;
    final AdDownloadPopup adDownloadPopup;
    final boolean[] isLoadingShown;
    final Handler timeoutHandler;
    final boolean[] isTimeout;
    final boolean[] isCompleted;
    final AdInfoDetailEntry detailEntry;
    final int sourcePage;
    final int sourceTab;

    /**
     * 构造函数，初始化广告监听器所需的各个组件
     * 
     * @param isAdLoaded 广告是否加载完成标志数组
     * @param rewardVideoLoader 激励视频广告加载器
     * @param adDownloadPopup 广告下载弹窗
     * @param isLoadingShown 加载状态是否显示标志数组
     * @param timeoutHandler 超时处理器
     * @param isTimeout 是否超时标志数组
     * @param isCompleted 广告操作是否完成标志数组
     * @param detailEntry 广告详细信息实体
     * @param sourcePage 广告来源页面
     * @param sourceTab 广告来源TAB
     */
    FeedAdListener(boolean[] isAdLoaded,
                   RewardVideoLoader rewardVideoLoader,
                   AdDownloadPopup adDownloadPopup,
                   boolean[] isLoadingShown,
                   Handler timeoutHandler,
                   boolean[] isTimeout,
                   boolean[] isCompleted,
                   AdInfoDetailEntry detailEntry,
                   int sourcePage,
                   int sourceTab) {
        this.isAdLoaded = isAdLoaded;
        this.rewardVideoLoader = rewardVideoLoader;
        this.adDownloadPopup = adDownloadPopup;
        this.isLoadingShown = isLoadingShown;
        this.timeoutHandler = timeoutHandler;
        this.isTimeout = isTimeout;
        this.isCompleted = isCompleted;
        this.detailEntry = detailEntry;
        this.sourcePage = sourcePage;
        this.sourceTab = sourceTab;
    }

    /**
     * 处理广告操作事件
     * 
     * @param isProgress 未使用
     * @param rlContinue 继续按钮布局
     * @param llLoading 加载中布局
     * @param context 上下文
     */
    @Override
    public void onAction(boolean isProgress, RelativeLayout rlContinue, LinearLayout llLoading, Context context) {
        if (isAdLoaded[0]) {
            // With the loaded flag set but no ad object, for example after an earlier tap already
            // showed and cleared it, the tap does nothing at all.
            if (rewardVideoLoader.rewardVideoAd != null) {
                adDownloadPopup.dismiss();
                rewardVideoLoader.rewardVideoAd.showAD();
                // Clearing the reference makes the ad single-use from here: a second tap with
                // isAdLoaded still true finds null and skips showing.
                rewardVideoLoader.rewardVideoAd = null;
            }
        } else {
            // Set before the loading view appears, so any holder of the shared array sees the wait
            // as started.
            isLoadingShown[0] = true;
            // 展示广告加载中

            llLoading.setVisibility(View.VISIBLE);
            // Hiding the continue layout while showing the loading layout swaps the popup into its
            // loading state. The animation is optional and only started when the popup created
            // one.
            rlContinue.setVisibility(View.GONE);
            if (adDownloadPopup.loadingAnimation != null) {
                adDownloadPopup.loadingAnimation.start();
            }
            // 10秒后执行超时处理
            timeoutHandler.postDelayed(new FeedAdTimeoutTask(this), 10000);
        }
    }
}
