/*
 * Accepts an activity, an ad id and a reward listener, but none of its methods act on them.
 */
package com.norvezo.general.util.adcsj;

import android.app.Activity;

public class RewardVideoAd {
    public RewardVideoAd(Activity activity, String adId) {

    }
    public void loadAd() {

    }
    public void showAd() {

    }

    public void release() {

    }

    public void setRewardListener(RewardVideoListener rewardVideoListener) {

    }


}
