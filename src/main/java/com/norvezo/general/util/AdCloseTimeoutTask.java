/*
 * Ends a reward-ad wait ten seconds after AdPopupClickListener.onClick posts it, reading and
 * writing that listener's fields directly. It always sets the shared timeout flag. If isRewarded
 * is still false, it closes the countdown popup when one was opened, clears the handler, posts a
 * failed BooleanPairEvent, releases the loader and reports a failure. A popup still showing is
 * closed at the end in every case.
 */
package com.norvezo.general.util;

import com.norvezo.general.event.BooleanPairEvent;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 广告关闭超时任务
 * 处理广告展示超时后的自动关闭流程
 */
class AdCloseTimeoutTask implements Runnable {

    /**
     * All state this task touches comes through this reference and is read when run() executes,
     * not when the task is posted, so a reward flagged during the wait is seen.
     */
    private final AdPopupClickListener listener;

    /**
     * 构造函数
     * 
     * @param listener AdPopupClickListener实例
     */
    AdCloseTimeoutTask(AdPopupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 标记已超时
        listener.isTimeout[0] = true;

        // A reward that already arrived skips all failure handling, and only the final popup check
        // below still runs.
        if (!listener.isRewarded[0]) {
            // 关闭弹窗
            if (listener.isManualShow[0]) {
                listener.adCountdownPopup.countdownTimer.stop();
                listener.adCountdownPopup.dismiss();
            }

            // Passing null removes every pending callback and message on this Handler, not only
            // this task, so anything else posted to the same handler is dropped too.
            listener.timeoutHandler.removeCallbacksAndMessages(null);
            RxBus.getDefault().post(new BooleanPairEvent(listener.isRewardVideo, false));

            // 释放广告加载器资源
            if (listener.rewardAdLoader != null)
                listener.rewardAdLoader.release();

            // 根据是否是激励视频上报不同的事件
            if (listener.isRewardVideo) {
                // The report code is 13 when isRewardVideo is true and 4 otherwise; the other
                // arguments are the same in both branches.
                AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 13, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            } else {
                AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 4, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            }
        }

        // 确保弹窗被关闭
        if (listener.adCountdownPopup != null && listener.adCountdownPopup.isShowing()) {
            listener.adCountdownPopup.countdownTimer.stop();
            listener.adCountdownPopup.dismiss();
        }
    }
}
