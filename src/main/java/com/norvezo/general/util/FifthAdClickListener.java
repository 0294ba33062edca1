/*
 * Click handler that closes an optional PopupWindow, reloads the reward ad, shows the countdown
 * popup and schedules FifthAdTimeoutTask ten seconds later. That task reads this listener's
 * fields, so the same loader, handler, popup and shared flag arrays drive the teardown.
 */
package com.norvezo.general.util;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

final class FifthAdClickListener implements View.OnClickListener {
    final PopupWindow window;
    final RewardAdLoader rewardAdLoader;
    final boolean[] shown;
    final AdCountdownPopup countdownPopup;
    final Handler handler;
    final boolean[] timedOut;
    final boolean[] closed;
    final AdInfoDetailEntry adInfo;

    FifthAdClickListener(PopupWindow popupWindow, RewardAdLoader rewardAdLoader, boolean[] shown, AdCountdownPopup countdownPopup, Handler handler, boolean[] timedOut, boolean[] closed, AdInfoDetailEntry adInfo) {
        this.window = popupWindow;
        this.rewardAdLoader = rewardAdLoader;
        this.shown = shown;
        this.countdownPopup = countdownPopup;
        this.handler = handler;
        this.timedOut = timedOut;
        this.closed = closed;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View view) {
        if (window != null) {
            window.dismiss();
        }
        this.rewardAdLoader.reload();
        this.shown[0] = true;
        // With NO_GRAVITY and offsets 0,0 the popup sits at the top-left of the anchor's window;
        // the clicked view only supplies the window token.
        this.countdownPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        this.countdownPopup.countdownAnimation.start();

        // 10 秒后执行超时收尾
        this.handler.postDelayed(new FifthAdTimeoutTask(this), 10000L);
    }
}
