/*
 * Wraps a com.qq.e reward video ad and relays each SDK callback to an optional RewardAdListener.
 * The constructor creates the SDK ad with the adListener field. Loading and showing go through the
 * public rewardVideoAd field, and release drops all three references.
 */
package com.norvezo.general.util.adgdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardVideoLoader {
    public RewardVideoAD rewardVideoAd;
    public RewardAdListener listener;
    /**
     * This is initialized before the constructor body runs, so the SDK is never given a null
     * listener. onADLoad only logs, and onReward discards the SDK's map and calls onReward with no
     * arguments.
     */
    public RewardVideoADListener adListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            Log.i("zhangsan", "onADLoad");
        }

        @Override
        public void onVideoCached() {
            Log.i("zhangsan", "onVideoCached");
            if (listener != null) {
                listener.onVideoCached();
            }
        }

        @Override
        public void onADShow() {
            Log.i("zhangsan", "onADShow");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onADExpose() {
            Log.i("zhangsan", "onADExpose");
            if (listener != null) {
                listener.onADExpose();
            }
        }

        @Override
        public void onReward(Map<String, Object> map) {
            if (listener != null) {
                listener.onReward();
            }
        }

        @Override
        public void onADClick() {
            if (listener != null) {
                listener.onADClick();
            }
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            if (listener != null) {
                listener.onADClose();
            }
        }

        @Override
        public void onError(AdError error) {
            Log.i("zhangsan", "onError");
            if (listener != null) {
                listener.onError(error);
            }
        }
    };

    public RewardVideoLoader(Context context, String id) {
        Log.i("zhangsan", "id为：" + id);
        rewardVideoAd = new RewardVideoAD(context, id, adListener);
    }

    /**
     * The SDK ad keeps the listener object it was given in the constructor, so clearing adListener
     * does not stop callbacks; clearing listener is what stops them reaching the caller.
     * rewardVideoAd is dropped without a destroy call.
     */
    public void release() {
        if (rewardVideoAd != null)
            rewardVideoAd = null;
        if (adListener != null)
            adListener = null;
        if (listener != null)
            listener = null;
    }



    /**
     * The listener can be set or replaced at any time, since each callback reads listener when it
     * fires.
     */
    public void setListener(RewardAdListener _listener) {
        this.listener = _listener;
    }
}
