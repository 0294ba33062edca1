/*
 * Wraps FnFullScreenVideoAd: each load creates a new SDK ad object for the ad code given to the
 * constructor and passes its lifecycle events to the RewardVideoListener in callback. The callback
 * field is read when each event arrives. So setCallback may be called before or after load, and
 * events that come after release are dropped because callback is null. reload simply runs load
 * again.
 */
package com.norvezo.general.util.adset;

import android.app.Activity;

import com.fn.sdk.api.fullScreenVideo.FnFullScreenAdListener;
import com.fn.sdk.api.fullScreenVideo.FnFullScreenVideoAd;
import com.norvezo.general.util.adcsj.RewardVideoListener;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * Loads a full-screen video by ad code and forwards SDK events to a RewardVideoListener.
 */
public class FullScreenVideoAdLoader {

    private Activity activity;
    private String adCode;
    public RewardVideoListener callback;

    private FnFullScreenVideoAd videoAd;

    public FullScreenVideoAdLoader(Activity activity, String adCode) {
        this.activity = activity;
        this.adCode = adCode;
    }


    /**
     * 加载全屏视频广告
     */
    public void load() {
        KLog.e("wangyi", "adset代码位：" + adCode);


        // Each load replaces videoAd with a new instance, and the earlier instance is no longer
        // referenced from here.
        videoAd = new FnFullScreenVideoAd();
        videoAd.setAdDirection(1);
        videoAd.loadFullAd(activity, adCode, new FnFullScreenAdListener() {
            // Play-end events are ignored, as are skip events further down.
            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onPlayStart() {
                KLog.d("wangyi", "onZjFullAdShow---");

                if (callback != null)
                    callback.onAdClose();

            }

            @Override
            public void onLoad() {
                KLog.d("wangyi", "onZjFullAdLoaded---");
                if (callback != null)
                    callback.onRewardVideoCached();


            }

            // Only the numeric code is forwarded. The message is only logged, and the third
            // argument is unused.
            @Override
            public void onError(int i, String s, String s1) {
                KLog.d("wangyi", "onZjFullAdError---" + i + "---" + s);

                if (callback != null)
                    callback.onError(i);
            }

            @Override
            public void onClose() {
                KLog.d("wangyi", "onZjFullAdClosed---");

                if (callback != null)
                    callback.onAdShow();
            }

            @Override
            public void onClick() {
                KLog.d("wangyi", "onZjFullAdClicked---");
                if (callback != null)
                    callback.onAdClick();
            }

            @Override
            public void onSkipped() {

            }

        });
    }


    /**
     * 销毁
     */
    public void release() {
        // After this, any event still delivered by the SDK listener finds callback null and is
        // dropped.
        if (callback != null) {
            callback = null;
        }
        if (videoAd != null) {
            videoAd = null;
        }
    }


    public void setCallback(RewardVideoListener callback) {
        this.callback = callback;
    }


    /**
     * 重新获取广告
     */
    public void reload() {
        load();
    }
}
