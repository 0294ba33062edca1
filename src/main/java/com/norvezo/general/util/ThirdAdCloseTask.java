/*
 * Ends the countdown wait eight seconds after ThirdAdClickListener opened its popup. It sets
 * isAdDismissed. While isAdLoaded is still false, it closes the popup when it was opened, releases
 * the loader, clears every pending handler callback and reports code 10. A popup still showing is
 * then closed whether or not the ad loaded.
 */
package com.norvezo.general.util;

/**
 * 广告关闭任务
 */
class ThirdAdCloseTask implements Runnable {
    private final ThirdAdClickListener listener;

    /**
     * 构造函数
     *
     * @param listener 广告点击监听器
     */
    ThirdAdCloseTask(ThirdAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 设置超时标志
        listener.isAdDismissed[0] = true;
        // 如果广告未加载
        if (!listener.isAdLoaded[0]) {
            // 1. 弹窗处于显示状态，关闭弹窗
            if (listener.isAdPlaying[0]) {
                // Guarded by null and visibility, so a popup already closed elsewhere is neither
                // stopped nor dismissed again.
                if (listener.adCountdownPopup != null && listener.adCountdownPopup.isShowing()) {
                    listener.adCountdownPopup.countdownTimer.stop();
                    listener.adCountdownPopup.dismiss();
                }
            }
            // 2. 释放广告加载器资源
            if (listener.rewardVideoLoader != null)
                listener.rewardVideoLoader.release();
            // 3. 移除所有handler回调
            listener.handler.removeCallbacksAndMessages(null);

            // 4. 上报事件
            AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 10, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
        }
        // 5. 广告弹窗正在显示，关闭弹窗
        if (listener.adCountdownPopup != null && listener.adCountdownPopup.isShowing()) {
            listener.adCountdownPopup.countdownTimer.stop();
            listener.adCountdownPopup.dismiss();
        }
    }
}
