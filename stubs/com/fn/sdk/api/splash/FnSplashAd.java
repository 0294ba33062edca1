// Stands in for the Fn ad SDK's splash ad: a load always reports onError (no ad), so nothing is shown.
package com.fn.sdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.sdk.api.NoAd;

public class FnSplashAd {

    public void loadAd(Activity activity, ViewGroup container, String adId, FnSplashAdListener listener) {
        NoAd.report(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE, NoAd.ADAPTER));
    }
}
