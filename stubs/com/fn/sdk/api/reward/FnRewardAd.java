// Stands in for the Fn ad SDK's reward ad: a load always reports onError (no ad), so no reward is ever given.
package com.fn.sdk.api.reward;

import android.app.Activity;

import com.fn.sdk.api.NoAd;

public class FnRewardAd {

    public void loadAd(Activity activity, String adId, FnRewardAdListener listener) {
        NoAd.report(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE, NoAd.ADAPTER));
    }
}
