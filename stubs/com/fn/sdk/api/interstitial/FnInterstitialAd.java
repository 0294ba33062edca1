// Stands in for the Fn ad SDK's interstitial ad: a load always reports onError (no ad), so nothing is shown.
package com.fn.sdk.api.interstitial;

import android.app.Activity;

import com.fn.sdk.api.NoAd;

public class FnInterstitialAd {

    public void loadAd(Activity activity, String adId, FnInterstitialAdListener listener) {
        NoAd.report(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE, NoAd.ADAPTER));
    }
}
