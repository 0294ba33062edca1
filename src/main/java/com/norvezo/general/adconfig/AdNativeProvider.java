package com.norvezo.general.adconfig;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Makes the Pangle (CSJ) loader for a screen's ads.
 */
public class AdNativeProvider {

    public static TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}
