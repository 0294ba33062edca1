package com.norvezo.general.util.adgdt;

import com.qq.e.comm.util.AdError;

/**
 * 广告加载器监听接口<br>
 */
public interface RewardAdListener {
    /**
     * 视频缓存成功
     */
    public void onVideoCached();

    /**
     * 视频开始播放
     */
    public void onAdShow();

    /**
     * 广告物料曝光回调
     */
    public void onADExpose();

    /**
     * 视频播放完成
     */
    public void onVideoComplete();

    /**
     * 用户点击广告素材
     */
    public void onADClick();

    /**
     * 视频播放页关闭回调
     */
    public void onADClose();

    /**
     * 视频播放出错
     * @param error
     */
    public void onError(AdError error);

    /**
     * 广告奖励有效回调，直接发放奖励
     */
    public void onReward();
}
