/*
 * Action handler for AdDownloadPopup that switches from the ad layout to the reward layout, starts
 * the loading animation if present and schedules SecondAdTimeoutTask ten seconds later. It holds a
 * RewardVideoAd rather than a loader and reloads nothing here; the video is shown from the timeout
 * task. Flag arrays are shared by reference with the creator.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.widgets.dialog.AdDownloadPopup;

final class SecondAdShowListener implements AdDownloadPopup.ActionListener {
    final boolean[] shown;
    final AdDownloadPopup downloadPopup;
    final Handler handler;
    final boolean[] timedOut;
    final boolean[] closed;
    final boolean[] rewarded;
    final AdInfoDetailEntry adInfo;
    final int position;
    final int showType;
    final RewardVideoAd rewardVideoAd;

    SecondAdShowListener(boolean[] shown, AdDownloadPopup downloadPopup, Handler handler, boolean[] timedOut, boolean[] closed, boolean[] rewarded, AdInfoDetailEntry adInfo, int position, int showType, RewardVideoAd rewardVideoAd) {
        this.shown = shown;
        this.downloadPopup = downloadPopup;
        this.handler = handler;
        this.timedOut = timedOut;
        this.closed = closed;
        this.rewarded = rewarded;
        this.adInfo = adInfo;
        this.position = position;
        this.showType = showType;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onAction(boolean isClickOk, RelativeLayout adLayout, LinearLayout rewardLayout, Context context) {
        // Only shown is written here; timedOut, closed and rewarded are set or read by the timeout
        // task and any other holder of these arrays.
        this.shown[0] = true;
        rewardLayout.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.GONE);
        final AnimationDrawable animationDrawable=this.downloadPopup.loadingAnimation;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        // 10 秒后执行超时收尾
        this.handler.postDelayed(new SecondAdTimeoutTask(this), 10000L);
    }
}
