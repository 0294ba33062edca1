/*
 * Ends a reward-video wait eight seconds after RewardAdClickListener.onClick posts it. It sets the
 * shared timeout flag. If the shared completion flag is still false, it closes the countdown popup
 * when one was opened, releases the loader, clears the handler, posts a failed BooleanPairEvent
 * keyed by isRewardVideo and reports a failure. A popup still showing is closed at the end whether
 * or not the wait completed.
 */
package com.norvezo.general.util;

import com.norvezo.general.event.BooleanPairEvent;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 激励视频广告关闭任务
 * 处理广告展示超时后的自动关闭流程
 */
class RewardAdCloseTask implements Runnable {
    private final RewardAdClickListener listener;

    /**
     * 构造函数
     * 
     * @param listener RewardAdClickListener实例
     */
    RewardAdCloseTask(RewardAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 标记已超时
        listener.isTimeout[0] = true;
        // 未完成
        if (!listener.isCompleted[0]) {
            // 关闭弹窗
            if (listener.isManualShow[0]) {
                // Checking for null and visibility first means a popup already closed by another
                // path is left alone.
                if (listener.adCountdownPopup != null && listener.adCountdownPopup.isShowing()) {
                    listener.adCountdownPopup.countdownTimer.stop();
                    listener.adCountdownPopup.dismiss();
                }
            }
            // 释放广告加载器资源
            if (listener.rewardVideoLoader != null)
                listener.rewardVideoLoader.release();
            // Removes every pending callback on this handler, including close tasks posted by
            // repeated clicks.
            listener.timeoutHandler.removeCallbacksAndMessages(null);
            RxBus.getDefault().post(new BooleanPairEvent(listener.isRewardVideo, false));

            // 根据是否是激励视频上报不同的事件
            if (listener.isRewardVideo) {
                // isRewardVideo true reports code 13 and false reports code 4; the other arguments
                // match in both branches.
                AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 13, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            } else {
                AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 4, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            }
        }
        // 关闭弹窗
        if (listener.adCountdownPopup != null && listener.adCountdownPopup.isShowing()) {
            listener.adCountdownPopup.countdownTimer.stop();
            listener.adCountdownPopup.dismiss();
        }
    }
}
