/*
 * Ends a reward-ad wait ten seconds after SecondAdClickListener.onClick posts it. It marks the
 * shared timeout flag. If isVideoComplete is still false, it closes the popup when it was opened,
 * clears the handler, posts a failed BooleanPairEvent, calls showAd on the ad object and reports
 * code 13 or 4 according to isSend. A popup still visible is closed at the end in every case.
 */
package com.norvezo.general.util;

import com.norvezo.general.event.BooleanPairEvent;

import me.goldze.mvvmhabit.bus.RxBus;

/**
 * 广告关闭任务
 * 实现Runnable接口，用于处理广告超时后的自动关闭逻辑
 */
class SecondAdCloseTask implements Runnable {
    private final SecondAdClickListener listener;

    /**
     * 构造函数
     *
     * @param listener 广告点击监听器，用于访问其内部状态
     */
    SecondAdCloseTask(SecondAdClickListener listener) {
        this.listener = listener; // 初始化监听器引用
    }


    @Override
    public void run() {
        // 标记广告播放已超时
        listener.isTimeout[0] = true;

        // 如果视频未完成播放
        if (!listener.isVideoComplete[0]) {
            // 如果弹窗正在显示中
            if (listener.isPopupShowing[0]) {
                // 停止倒计时并关闭弹窗
                listener.adCountdownPopup.countdownTimer.stop();
                listener.adCountdownPopup.dismiss();
            }

            // 移除所有回调和消息
            listener.handler.removeCallbacksAndMessages(null);

            // 通过事件总线发送事件
            RxBus.getDefault().post(new BooleanPairEvent(listener.isSend, false));

            // This timeout path asks the ad object to show rather than releasing anything. The
            // event posted above and the report below still record the wait as failed.
            if (listener.rewardVideoAd != null) {
                listener.rewardVideoAd.showAd();
            }

            // 根据isSend上报不同类型的事件
            if (listener.isSend) {
                AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 13, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            } else {
                AdReporter.report(6, listener.detailEntry.getAd_type(), listener.detailEntry.getAd_source_id(), 4, listener.detailEntry.getAd_id(), 1, listener.sourcePage, listener.sourceTab);
            }
        }

        // 确保弹窗被关闭（即使视频已完成播放但弹窗未关闭）
        if (listener.adCountdownPopup != null && listener.adCountdownPopup.isShowing()) {
            listener.adCountdownPopup.countdownTimer.stop();
            listener.adCountdownPopup.dismiss();
        }
    }
}
