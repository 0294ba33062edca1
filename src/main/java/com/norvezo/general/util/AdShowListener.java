/*
 * Reacts to the AdDownloadPopup action by asking the reward loader to reload, swapping the popup
 * from its ad layout to its reward layout with the loading animation running, and scheduling
 * AdShowTimeoutTask ten seconds later. The one-element boolean arrays are shared by reference with
 * the code that built this listener, so flags written here or by the timeout task are visible
 * there too.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdDownloadPopup;

final class AdShowListener implements AdDownloadPopup.ActionListener {
    final RewardAdLoader rewardAdLoader;
    /**
     * Single-slot holders: writing index 0 changes the caller's own array, which is how state
     * passes between these callbacks.
     */
    final boolean[] shown;
    final AdDownloadPopup downloadPopup;
    final Handler handler;
    final boolean[] timedOut;
    final boolean[] closed;
    final boolean[] rewarded;
    final AdInfoDetailEntry adInfo;
    final int position;
    final int showType;

    AdShowListener(RewardAdLoader rewardAdLoader, boolean[] shown, AdDownloadPopup downloadPopup, Handler handler, boolean[] timedOut, boolean[] closed, boolean[] rewarded, AdInfoDetailEntry adInfo, int position, int showType) {
        this.rewardAdLoader = rewardAdLoader;
        this.shown = shown;
        this.downloadPopup = downloadPopup;
        this.handler = handler;
        this.timedOut = timedOut;
        this.closed = closed;
        this.rewarded = rewarded;
        this.adInfo = adInfo;
        this.position = position;
        this.showType = showType;
    }

    @Override
    public void onAction(boolean isClickOk, RelativeLayout adLayout, LinearLayout rewardLayout, Context context) {
        // The reload starts before the views change; the timeout task later releases this same
        // loader.
        this.rewardAdLoader.reload();
        this.shown[0] = true;
        rewardLayout.setVisibility(View.VISIBLE);
        adLayout.setVisibility(View.GONE);
        // The animation may be null, and the timeout task stops it under the same check.
        final AnimationDrawable animationDrawable=this.downloadPopup.loadingAnimation;
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        // 10 秒后执行超时收尾
        this.handler.postDelayed(new AdShowTimeoutTask(this), 10000L);
    }
}
