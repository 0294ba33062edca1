/*
 * Runs ten seconds after the click. Unless the shared closed flag is set, it stops the countdown,
 * clears the handler, releases the loader and reports with code 10, using zero for position and
 * show type.
 */
package com.norvezo.general.util;

class FifthAdTimeoutTask implements Runnable {
    final FifthAdClickListener outer;

    FifthAdTimeoutTask(FifthAdClickListener fifthAdClickListener) {
        this.outer = fifthAdClickListener;
    }

    public void run() {
        this.outer.timedOut[0] = true;
        if (!this.outer.closed[0]) {
            if (this.outer.shown[0]) {
                this.outer.countdownPopup.countdownAnimation.stop();
                this.outer.countdownPopup.dismiss();
            }
            this.outer.handler.removeCallbacksAndMessages(null);
            if (this.outer.rewardAdLoader != null) {
                this.outer.rewardAdLoader.release();
            }
            com.norvezo.general.util.AdReporter.report(6, this.outer.adInfo.getAd_type(), this.outer.adInfo.getAd_source_id(), 10, this.outer.adInfo.getAd_id(), 1, 0, 0);
        }
        // Runs whatever closed holds, so a countdown still visible after a close is dismissed as
        // well.
        if (this.outer.countdownPopup != null && this.outer.countdownPopup.isShowing()) {
            this.outer.countdownPopup.countdownAnimation.stop();
            this.outer.countdownPopup.dismiss();
        }
    }
}
