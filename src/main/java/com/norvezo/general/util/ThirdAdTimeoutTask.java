/*
 * Ten-second fallback for ThirdAdClickListener2. Unless handled is set, it stops the countdown,
 * clears every pending handler callback, shows the reward video and reports with code 10, using
 * zero for position and show type.
 */
package com.norvezo.general.util;

class ThirdAdTimeoutTask implements Runnable {
    final ThirdAdClickListener2 outer;

    ThirdAdTimeoutTask(ThirdAdClickListener2 thirdAdClickListener2) {
        this.outer = thirdAdClickListener2;
    }

    public void run() {
        this.outer.timedOut[0] = true;
        if (!this.outer.handled[0]) {
            if (this.outer.shown[0]) {
                this.outer.countdownPopup.countdownAnimation.stop();
                this.outer.countdownPopup.dismiss();
            }
            this.outer.handler.removeCallbacksAndMessages(null);
            if (this.outer.rewardVideoAd != null) {
                this.outer.rewardVideoAd.showAd();
            }
            com.norvezo.general.util.AdReporter.report(6, this.outer.adInfo.getAd_type(), this.outer.adInfo.getAd_source_id(), 10, this.outer.adInfo.getAd_id(), 1, 0, 0);
        }
        // This check runs even when handled is set, so a countdown that is still visible gets
        // dismissed.
        if (this.outer.countdownPopup != null && this.outer.countdownPopup.isShowing()) {
            this.outer.countdownPopup.countdownAnimation.stop();
            this.outer.countdownPopup.dismiss();
        }
    }
}
