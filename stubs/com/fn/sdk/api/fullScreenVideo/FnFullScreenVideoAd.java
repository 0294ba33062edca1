// Stands in for the Fn ad SDK's full-screen video ad: a load always reports onError (no ad), so nothing is shown.
package com.fn.sdk.api.fullScreenVideo;

import android.app.Activity;

import com.fn.sdk.api.NoAd;

public class FnFullScreenVideoAd {

    public void setAdDirection(int direction) {
    }

    public void loadFullAd(Activity activity, String adId, FnFullScreenAdListener listener) {
        NoAd.report(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE, NoAd.ADAPTER));
    }
}
