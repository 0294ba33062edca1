/*
 * Click handler that always dismisses the given PopupWindow. Only while the shared handled flag is
 * false does it show the countdown popup and schedule ThirdAdTimeoutTask ten seconds later. The
 * task reads this listener's fields, so handled, shown and timedOut are state shared with whoever
 * created the arrays.
 */
package com.norvezo.general.util;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adcsj.RewardVideoAd;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

final class ThirdAdClickListener2 implements View.OnClickListener {
    final PopupWindow window;
    final boolean[] handled;
    final boolean[] shown;
    final AdCountdownPopup countdownPopup;
    final Handler handler;
    final boolean[] timedOut;
    final RewardVideoAd rewardVideoAd;
    final AdInfoDetailEntry adInfo;

    ThirdAdClickListener2(PopupWindow popupWindow, boolean[] handled, boolean[] shown, AdCountdownPopup countdownPopup, Handler handler, boolean[] timedOut, RewardVideoAd rewardVideoAd, AdInfoDetailEntry adInfo) {
        this.window = popupWindow;
        this.handled = handled;
        this.shown = shown;
        this.countdownPopup = countdownPopup;
        this.handler = handler;
        this.timedOut = timedOut;
        this.rewardVideoAd = rewardVideoAd;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        if (this.window != null) {
            window.dismiss();
        }
        // If handled is already true, a click only closes the window and no timeout is posted.
        if (!this.handled[0]) {
            this.shown[0] = true;
            this.countdownPopup.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
            this.countdownPopup.countdownAnimation.start();

            // 10 秒后执行超时收尾
            handler.postDelayed(new ThirdAdTimeoutTask(this), 10000L);
        }
    }
}
