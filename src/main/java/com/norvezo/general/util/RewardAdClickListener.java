/*
 * Starts a reward-video wait when its view is clicked. It calls loadAD on the loader's ad if one
 * exists, resets the shared timeout flag, shows the countdown popup at the clicked view, records
 * the play index and schedules a RewardAdCloseTask eight seconds later. That task reads these
 * package-visible fields directly. The boolean[] fields are one-slot flags shared with the code
 * that built this listener, so completion callbacks elsewhere and the close task see the same
 * values.
 */
package com.norvezo.general.util;

import android.os.Handler;
import android.view.View;

import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

/**
 * 激励视频广告点击监听器
 * 用于处理激励视频广告的显示逻辑和超时处理
 */
final class RewardAdClickListener implements View.OnClickListener {
    final RewardVideoLoader rewardVideoLoader;
    final boolean[] isManualShow;
    final boolean[] isTimeout;
    final AdCountdownPopup adCountdownPopup;
    final int playIndex;
    final Handler timeoutHandler;
    /**
     * Read by the close task to choose between the failure path and simply closing a leftover
     * popup.
     */
    final boolean[] isCompleted;
    final boolean isRewardVideo;
    final AdInfoDetailEntry detailEntry;
    final int sourcePage;
    final int sourceTab;

    /**
     * 构造函数
     * 初始化广告点击监听器所需的所有参数
     * 
     * @param rewardVideoLoader 激励视频加载器
     * @param isManualShow 是否手动显示广告标志数组
     * @param isTimeout 是否超时标志数组
     * @param adCountdownPopup 广告倒计时弹窗
     * @param playIndex 广告播放位置索引
     * @param timeoutHandler 超时处理器
     * @param isCompleted 广告完成标志数组
     * @param isRewardVideo 是否是激励视频
     * @param detailEntry 广告详细信息实体
     * @param sourcePage 广告来源页面
     * @param sourceTab 广告来源TAB
     */
    RewardAdClickListener(RewardVideoLoader rewardVideoLoader,
                          boolean[] isManualShow,
                          boolean[] isTimeout,
                          AdCountdownPopup adCountdownPopup,
                          int playIndex,
                          Handler timeoutHandler,
                          boolean[] isCompleted,
                          boolean isRewardVideo,
                          AdInfoDetailEntry detailEntry,
                          int sourcePage,
                          int sourceTab) {
        this.rewardVideoLoader = rewardVideoLoader;
        this.isManualShow = isManualShow;
        this.isTimeout = isTimeout;
        this.adCountdownPopup = adCountdownPopup;
        this.playIndex = playIndex;
        this.timeoutHandler = timeoutHandler;
        this.isCompleted = isCompleted;
        this.isRewardVideo = isRewardVideo;
        this.detailEntry = detailEntry;
        this.sourcePage = sourcePage;
        this.sourceTab = sourceTab;
    }

    /**
     * A null rewardVideoAd skips loading, but the popup, timer and close task still start, so that
     * wait ends through the close task or outside code.
     */
    @Override
    public void onClick(View v) {
        // 点击后加载广告
        if (rewardVideoLoader.rewardVideoAd != null)
            rewardVideoLoader.rewardVideoAd.loadAD();

        // 标记弹窗已显示，重置超时标志
        isManualShow[0] = true;
        // Reset on each click because an earlier RewardAdCloseTask leaves it true; without this, a
        // new wait would start already marked as timed out.
        isTimeout[0] = false;
        adCountdownPopup.showAtLocation(v, 0, 0, 0);
        adCountdownPopup.countdownTimer.start();

        // Recorded on every click, whether or not the ad later loads or completes.
        AdNumShowDao.getInstance().updatePlayIndex(playIndex);

        // 超时处理
        timeoutHandler.postDelayed(new RewardAdCloseTask(this), 8000);
    }
}
