/*
 * Ten-second fallback for AdShowListener that sets timedOut and closed. If no reward was flagged,
 * it reports with code 5 and steps a persisted failure counter. It then dismisses the popup,
 * clears the handler queue and releases the loader.
 */
package com.norvezo.general.util;

class AdShowTimeoutTask implements Runnable {
    final AdShowListener outer;

    AdShowTimeoutTask(AdShowListener adShowListener) {
        this.outer = adShowListener;
    }

    public void run() {
        this.outer.timedOut[0] = true;
        this.outer.closed[0] = true;
        if (!this.outer.rewarded[0]) {
            com.norvezo.general.util.AdReporter.report(6, this.outer.adInfo.getAd_type(), this.outer.adInfo.getAd_source_id(), 5, this.outer.adInfo.getAd_id(), 1, this.outer.position, this.outer.showType);
            // A counter of 1 is reset to 0, a toast shows the amount, and AdDownloadNum is added
            // to AdMyDownloadNum. Any other value is incremented, so starting from 0 the first
            // unrewarded timeout adds nothing and the second adds AdDownloadNum.
            if (AppPreferences.getAdMyDownloadNumFail() == 1) {
                AppPreferences.setAdMyDownloadNumFail(0);
                me.goldze.mvvmhabit.utils.ToastUtils.showShort("已获取"+ AppPreferences.getAdDownloadNum()+"次下载次数");
                AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum()+AppPreferences.getAdDownloadNum());
            } else {
                AppPreferences.setAdMyDownloadNumFail(AppPreferences.getAdMyDownloadNumFail()+1);
            }
        }
        if (this.outer.downloadPopup != null && this.outer.downloadPopup.isShowing()) {
            if (this.outer.downloadPopup.loadingAnimation != null) {
                this.outer.downloadPopup.loadingAnimation.stop();
            }
            this.outer.downloadPopup.dismiss();
        }
        if (this.outer.handler != null) {
            // A null token drops every pending callback and message on this handler, not just this
            // task.
            this.outer.handler.removeCallbacksAndMessages(null);
        }
        if (this.outer.rewardAdLoader != null) {
            this.outer.rewardAdLoader.release();
        }
    }
}
