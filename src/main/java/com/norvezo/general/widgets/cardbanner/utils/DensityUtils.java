package com.norvezo.general.widgets.cardbanner.utils;

import android.content.Context;

public class DensityUtils {

    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Like a dimension pixel size: truncated, but at least 1 px for a non-zero value.
     */
    public static int toPixelSize(Context context, int dp) {
        int px = (int) (dp * context.getResources().getDisplayMetrics().density);
        return px == 0 && dp != 0 ? (dp > 0 ? 1 : -1) : px;
    }

    public static int toDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
