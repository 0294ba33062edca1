// Stands in for the Fn ad SDK's delivery of "no ad": every load reports it through the listener's onError on the main thread.
package com.fn.sdk.api;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {

    public static final int CODE = 404;
    public static final String MESSAGE = "no ad";
    public static final String ADAPTER = "";

    private NoAd() {
    }

    public static void report(Runnable onError) {
        new Handler(Looper.getMainLooper()).post(onError);
    }
}
