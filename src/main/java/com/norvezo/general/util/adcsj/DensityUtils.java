package com.norvezo.general.util.adcsj;

import android.content.Context;

/**
 * dp and px conversions at the device's density, rounded to whole pixels.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
