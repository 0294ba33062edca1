/*
 * Loads a rewarded video for the ad code given at construction through FnRewardAd, and passes SDK
 * events to a RewardVideoListener. A single listener held in a field is handed to every new
 * FnRewardAd that load creates, and reload simply runs load again. The callback is checked when
 * each event arrives, so events that come before setCallback or after release are dropped. release
 * clears the callback, the listener and the ad reference.
 */
package com.norvezo.general.util.adset;

import android.app.Activity;
import android.util.Log;

import com.fn.sdk.api.reward.FnRewardAd;
import com.fn.sdk.api.reward.FnRewardAdListener;
import com.norvezo.general.util.adcsj.RewardVideoListener;

public class RewardAdLoader {

    private Activity activity;
    private String adCode;
    public RewardVideoListener callback;

    private FnRewardAd rewardAd;

    public RewardAdLoader(Activity activity, String adCode) {
        this.activity = activity;
        this.adCode = adCode;
    }


    /**
     * 加载激励视频广告
     */
    public void load() {
        Log.i("wangyi", "adZJ代码位：" + adCode);
        // Each load creates a new SDK ad object and replaces the one held before it.
        rewardAd = new FnRewardAd();
        rewardAd.loadAd(activity, adCode, listener);
    }

    /**
     * 销毁
     */
    public void release() {
        if (callback != null) {
            callback = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (rewardAd != null) {
            rewardAd = null;
        }
    }

    public void setCallback(RewardVideoListener callback) {
        this.callback = callback;
    }

    /**
     * Cached, complete and show events only log, or do nothing at all. Only loaded, expose, error,
     * reward, click and close reach the callback.
     */
    FnRewardAdListener listener = new FnRewardAdListener() {
        @Override
        public void onLoaded() {
            Log.e("wangyi", "onLoaded---");
            if (callback != null)
                callback.onRewardVideoCached();

        }

        @Override
        public void onCached() {
            Log.e("wangyi", "onCached---");

        }

        @Override
        public void onExpose() {
            Log.e("wangyi", "onExpose---");
            if (callback != null)
                callback.onAdClose();

        }

        // Only the numeric code reaches the callback. The message is logged and adn is not used.
        @Override
        public void onError(int code, String msg, String adn) {
            Log.e("wangyi", "onError---" + msg + "---" + code);

            if (callback != null)
                callback.onError(code);

        }

        @Override
        public void onComplete() {

        }

        // tradeId is not passed on, so the listener only learns that a reward was granted.
        @Override
        public void onReward(String tradeId) {
            Log.e("wangyi", "onReward---");
            if (callback != null)
                callback.onRewardVerify();
        }

        @Override
        public void onShow() {
            Log.e("wangyi", "onShow---");

        }

        @Override
        public void onClick() {
            Log.e("wangyi", "onClick---");

            if (callback != null)
                callback.onAdClick();
        }

        @Override
        public void onClose() {
            Log.e("wangyi", "onClose---");
            if (callback != null)
                callback.onAdShow();

        }

    };


    /**
     * 重新获取广告
     */
    public void reload() {
        load();
    }
}
