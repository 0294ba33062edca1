/*
 * Dismisses an earlier popup when clicked. It then either shows an already loaded reward video on
 * the given activity, or opens the countdown popup at the clicked view and posts a
 * ThirdAdCloseTask eight seconds later. That task reads these package-visible fields directly. The
 * boolean[] fields are one-slot flags shared with the building code, so a load callback that sets
 * isAdLoaded during the wait changes how the task ends it.
 */
package com.norvezo.general.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adgdt.RewardVideoLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

/**
 * 广告点击监听器
 * 关闭上一个弹窗后播放广告或显示倒计时弹窗
 */
final class ThirdAdClickListener implements View.OnClickListener {
    /**
     * May be null; onClick dismisses it only when present.
     */
    final PopupWindow previousAdPopup;
    final boolean[] isAdLoaded;
    final RewardVideoLoader rewardVideoLoader;
    final Activity activity;
    final boolean[] isAdPlaying;
    final boolean[] isAdDismissed;
    final AdCountdownPopup adCountdownPopup;
    final Handler handler;
    final AdInfoDetailEntry detailEntry;
    final int sourcePage;
    final int sourceTab;

    ThirdAdClickListener(PopupWindow previousAdPopup,
                         boolean[] isAdLoaded,
                         RewardVideoLoader rewardVideoLoader,
                         Activity activity,
                         boolean[] isAdPlaying,
                         boolean[] isAdDismissed,
                         AdCountdownPopup adCountdownPopup,
                         Handler handler,
                         AdInfoDetailEntry detailEntry,
                         int sourcePage,
                         int sourceTab) {
        this.previousAdPopup = previousAdPopup;
        this.isAdLoaded = isAdLoaded;
        this.rewardVideoLoader = rewardVideoLoader;
        this.activity = activity;
        this.isAdPlaying = isAdPlaying;
        this.isAdDismissed = isAdDismissed;
        this.adCountdownPopup = adCountdownPopup;
        this.handler = handler;
        this.detailEntry = detailEntry;
        this.sourcePage = sourcePage;
        this.sourceTab = sourceTab;
    }

    @Override
    public void onClick(View v) {
        // 关闭上一个弹窗
        if (previousAdPopup != null)
            previousAdPopup.dismiss();
        //播放广告
        if (isAdLoaded[0]) {
            // Showing needs both the loaded flag and a non-null loader. For example, isAdLoaded
            // true with a null loader falls through and still opens the countdown popup.
            if (rewardVideoLoader != null) {
                rewardVideoLoader.rewardVideoAd.showAD(activity);
                // Returning here skips the popup and the close task, so nothing times out a video
                // shown directly.
                return;
            }
        }
        // isAdPlaying records that the popup was opened. isAdDismissed is reset because an earlier
        // close task leaves it true.
        isAdPlaying[0] = true;
        isAdDismissed[0] = false;
        adCountdownPopup.showAtLocation(v, 0, 0, 0);

        adCountdownPopup.countdownTimer.start();

        handler.postDelayed(new ThirdAdCloseTask(this), 8000);
    }
}
