/*
 * Ends the loading wait started by a FeedAdListener tap, ten seconds later. It always marks the
 * shared flags as timed out and completed. If the ad still has not loaded, it reports failure code
 * 5 and advances a stored failure counter that grants the stored download allowance on every
 * second failure. It then closes the popup, releases the loader and clears the handler whether or
 * not the ad loaded.
 */
package com.norvezo.general.util;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 信息流广告超时任务
 * 处理广告加载超时后的清理工作和日志上报
 */
class FeedAdTimeoutTask implements Runnable {
    private final FeedAdListener listener;

    /**
     * 构造函数
     * 
     * @param listener 广告监听器实例
     */
    FeedAdTimeoutTask(FeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.isTimeout[0] = true;
        listener.isCompleted[0] = true;

        // Read at run time, so an ad that loaded during the ten seconds skips the failure report
        // and the counter update.
        if (!listener.isAdLoaded[0]) {
            AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 5, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            // 我的下载
            if (AppPreferences.getAdMyDownloadNumFail() == 1) {
                // 重置为0
                AppPreferences.setAdMyDownloadNumFail(0);
                // 已获取XX次下载次数
                ToastUtils.showShort("已获取" + AppPreferences.getAdDownloadNum() + "次下载次数");
                // 总次数
                AppPreferences.setAdMyDownloadNum(AppPreferences.getAdMyDownloadNum() + AppPreferences.getAdDownloadNum());
            } else AppPreferences.setAdMyDownloadNumFail(AppPreferences.getAdMyDownloadNumFail() + 1);
        }
        // 弹窗未被关闭
        if (listener.adDownloadPopup != null && listener.adDownloadPopup.isShowing()) {
            if (listener.adDownloadPopup.loadingAnimation != null) {
                listener.adDownloadPopup.loadingAnimation.stop();
            }
            listener.adDownloadPopup.dismiss();
        }
        if (listener.rewardVideoLoader != null) {
            listener.rewardVideoLoader.release();
        }
        if (listener.timeoutHandler != null) {
            // Clears every pending callback on this handler, including other timeout tasks posted
            // by repeated taps.
            listener.timeoutHandler.removeCallbacksAndMessages(null);
        }
    }
}
