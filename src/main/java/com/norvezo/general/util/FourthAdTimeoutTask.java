/*
 * Ten-second fallback for FourthAdClickListener. Unless closed is set, it stops the countdown,
 * clears the handler queue, posts an event, releases the loader and reports with code 10 using the
 * listener's position and show type.
 */
package com.norvezo.general.util;

import com.norvezo.general.event.BooleanPairEvent;

import me.goldze.mvvmhabit.bus.RxBus;

class FourthAdTimeoutTask implements Runnable {
    final FourthAdClickListener outer;

    FourthAdTimeoutTask(FourthAdClickListener fourthAdClickListener) {
        this.outer = fourthAdClickListener;
    }

    public void run() {
        this.outer.timedOut[0] = true;
        if (!this.outer.closed[0]) {
            if (this.outer.shown[0]) {
                this.outer.countdownPopup.countdownAnimation.stop();
                this.outer.countdownPopup.dismiss();
            }
            this.outer.handler.removeCallbacksAndMessages(null);
            // Subscribers on the default bus receive BooleanPairEvent(false, false), and only on
            // this not-closed path.
            RxBus.getDefault().post(new BooleanPairEvent(false, false));
            if (this.outer.rewardAdLoader != null) {
                this.outer.rewardAdLoader.release();
            }
            com.norvezo.general.util.AdReporter.report(6, this.outer.adInfo.getAd_type(), this.outer.adInfo.getAd_source_id(), 10, this.outer.adInfo.getAd_id(), 1, this.outer.position, this.outer.showType);
        }
        // Runs even when closed is set, dismissing a countdown that is still showing.
        if (this.outer.countdownPopup != null && this.outer.countdownPopup.isShowing()) {
            this.outer.countdownPopup.countdownAnimation.stop();
            this.outer.countdownPopup.dismiss();
        }
    }
}
