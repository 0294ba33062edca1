/*
 * Starts a reward-ad wait when its view is clicked. It asks the loader to reload, shows the
 * countdown popup anchored to the clicked view, records the play index and schedules an
 * AdCloseTimeoutTask ten seconds later. The fields are package-visible because that task reads
 * them directly. The boolean[] fields are one-slot holders shared with the code that built this
 * listener, so outside callbacks and the timeout task see the same flags.
 */
package com.norvezo.general.util;

import android.os.Handler;
import android.view.View;

import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

/**
 * 广告弹窗点击监听器
 * 用于处理激励视频广告弹窗的显示逻辑和超时处理
 */
final class AdPopupClickListener implements View.OnClickListener {
    final RewardAdLoader rewardAdLoader;
    /**
     * Only index 0 is used; the array lets this listener, its timeout task and its creator share
     * one mutable flag.
     */
    final boolean[] isManualShow;
    final AdCountdownPopup adCountdownPopup;
    final int playIndex;
    final Handler timeoutHandler;
    final boolean[] isTimeout;
    final boolean[] isRewarded;
    final boolean isRewardVideo;
    final AdInfoDetailEntry detailEntry;
    final int sourcePage;
    final int sourceTab;

    /**
     * 广告加载相关：
     * rewardAdLoader：广告加载器
     * playIndex：广告位置索引
     * 状态控制相关：
     * isManualShow：是否手动触发显示
     * adCountdownPopup：广告倒计时弹窗
     * timeoutHandler：超时处理器
     * isTimeout：是否超时
     * isRewarded：是否获得奖励
     * 业务逻辑相关：
     * isRewardVideo：是否是激励视频
     * detailEntry：广告详细信息
     * sourcePage、sourceTab：广告位置来源信息
     */
    AdPopupClickListener(RewardAdLoader rewardAdLoader,
                         boolean[] isManualShow,
                         AdCountdownPopup adCountdownPopup,
                         int playIndex,
                         Handler timeoutHandler,
                         boolean[] isTimeout,
                         boolean[] isRewarded,
                         boolean isRewardVideo,
                         AdInfoDetailEntry detailEntry,
                         int sourcePage,
                         int sourceTab) {
        this.rewardAdLoader = rewardAdLoader;
        this.isManualShow = isManualShow;
        this.adCountdownPopup = adCountdownPopup;
        this.playIndex = playIndex;
        this.timeoutHandler = timeoutHandler;
        this.isTimeout = isTimeout;
        this.isRewarded = isRewarded;
        this.isRewardVideo = isRewardVideo;
        this.detailEntry = detailEntry;
        this.sourcePage = sourcePage;
        this.sourceTab = sourceTab;
    }

    @Override
    public void onClick(View v) {
        rewardAdLoader.reload();

        // 标记弹窗已显示
        isManualShow[0] = true;
        adCountdownPopup.showAtLocation(v, 0, 0, 0);
        adCountdownPopup.countdownTimer.start();

        // Recorded on every click, before any load result is known.
        AdNumShowDao.getInstance().updatePlayIndex(playIndex);

        // 超时处理
        timeoutHandler.postDelayed(new AdCloseTimeoutTask(this), 10000);
    }
}
