/*
 * Ten-second follow-up to SecondAdShowListener that sets timedOut and closed. If no reward was
 * flagged, it reports with code 5 and steps the persisted failure counter. It then dismisses the
 * popup, clears the handler queue and shows the reward video.
 */
package com.norvezo.general.util;

class SecondAdTimeoutTask implements Runnable {
    final SecondAdShowListener outer;

    SecondAdTimeoutTask(SecondAdShowListener secondAdShowListener) {
        this.outer = secondAdShowListener;
    }

    public void run() {
        this.outer.timedOut[0] = true;
        this.outer.closed[0] = true;
        if (!this.outer.rewarded[0]) {
            com.norvezo.general.util.AdReporter.report(6, this.outer.adInfo.getAd_type(), this.outer.adInfo.getAd_source_id(), 5, this.outer.adInfo.getAd_id(), 1, this.outer.position, this.outer.showType);
            // A counter of 1 is reset to 0, a toast is shown and AdDownloadNum is added to
            // AdMyDownloadNum; any other value is incremented, so 0 becomes 1 with nothing added.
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
            this.outer.handler.removeCallbacksAndMessages(null);
        }
        // The video is shown after the popup and the pending callbacks are gone, whether or not a
        // reward was flagged.
        if (this.outer.rewardVideoAd != null) {
            this.outer.rewardVideoAd.showAd();
        }
    }
}
