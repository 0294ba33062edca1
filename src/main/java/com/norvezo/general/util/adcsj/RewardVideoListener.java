/*
 * Reward video callbacks: cached, shown, clicked, closed, reward verified, and error with a code.
 */
package com.norvezo.general.util.adcsj;

// 激励视频回调接口
public interface RewardVideoListener {
    void onRewardVideoCached();
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onRewardVerify();
    void onError(int code);
}
