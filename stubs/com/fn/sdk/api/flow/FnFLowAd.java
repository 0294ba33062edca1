// Stands in for the Fn ad SDK's feed ad: a load always reports onError (no ad), so nothing is shown.
package com.fn.sdk.api.flow;

import android.app.Activity;

import com.fn.sdk.api.NoAd;

public class FnFLowAd {

    public void setAdCount(int count) {
    }

    public void loadAd(Activity activity, String adId, FnFlowAdListener listener) {
        NoAd.report(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE, NoAd.ADAPTER));
    }
}
