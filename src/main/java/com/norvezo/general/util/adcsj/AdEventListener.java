package com.norvezo.general.util.adcsj;

/**
 * Banner广告事件监听接口
 * 用于处理Banner广告的各种状态回调
 */
public interface AdEventListener {

    // 当广告加载完成并成功显示时触发
    public abstract void onAdLoaded();

    // 当广告被用户点击时触发
    public abstract void onADClick();

    // 当广告展示时触发
    public abstract void onAdShow();

    // 当广告被关闭时触发
    public abstract void onADClose();

    // 剩余时间倒计时更新回调
    public abstract void onCountdown(int remainingSeconds);

}
