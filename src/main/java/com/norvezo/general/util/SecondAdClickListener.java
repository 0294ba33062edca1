/*
 * Starts a reward-ad wait when its view is clicked. It begins loading the ad, shows the countdown
 * popup at the clicked view, records the play index and posts a SecondAdCloseTask ten seconds
 * later. That task reads these package-visible fields directly. The boolean[] fields are one-slot
 * flags shared with the building code, so isVideoComplete set by ad callbacks elsewhere decides
 * what the task does.
 */
package com.norvezo.general.util;

import android.os.Handler;
import android.view.View;

import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

/**
 * 广告点击监听器
 * 处理广告项的点击事件
 */
final class SecondAdClickListener implements View.OnClickListener {

    final RewardVideoAd rewardVideoAd;
    final boolean[] isPopupShowing;
    final AdCountdownPopup adCountdownPopup;
    final int playIndex;
    final Handler handler;
    final boolean[] isTimeout;
    final boolean[] isVideoComplete;
    /**
     * Sent as the first value of the BooleanPairEvent and used to choose the report code: 13 when
     * true, 4 when false.
     */
    final boolean isSend;
    final AdInfoDetailEntry detailEntry;
    final int sourcePage;
    final int sourceTab;

    SecondAdClickListener(RewardVideoAd rewardVideoAd,
                          boolean[] isPopupShowing,
                          AdCountdownPopup adCountdownPopup,
                          int playIndex,
                          Handler handler,
                          boolean[] isTimeout,
                          boolean[] isVideoComplete,
                          boolean isSend,
                          AdInfoDetailEntry detailEntry,
                          int sourcePage,
                          int sourceTab) {
        this.rewardVideoAd = rewardVideoAd;
        this.isPopupShowing = isPopupShowing;
        this.adCountdownPopup = adCountdownPopup;
        this.playIndex = playIndex;
        this.handler = handler;
        this.isTimeout = isTimeout;
        this.isVideoComplete = isVideoComplete;
        this.isSend = isSend;
        this.detailEntry = detailEntry;
        this.sourcePage = sourcePage;
        this.sourceTab = sourceTab;
    }

    @Override
    public void onClick(View v) {
        // Called without a null check, so rewardVideoAd must be non-null here even though the
        // close task checks it.
        rewardVideoAd.loadAd();

        isPopupShowing[0] = true;
        adCountdownPopup.showAtLocation(v, 0, 0, 0);
        adCountdownPopup.countdownTimer.start();

        AdNumShowDao.getInstance().updatePlayIndex(playIndex);
        // Each click adds a task; the first one that finds the video incomplete removes all other
        // pending callbacks on this handler.
        handler.postDelayed(new SecondAdCloseTask(this), 10000);
    }
}
