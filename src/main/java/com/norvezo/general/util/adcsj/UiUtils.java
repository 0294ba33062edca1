/*
 * Returns the screen width and height in pixels as recorded in the context's display metrics.
 */
package com.norvezo.general.util.adcsj;

import android.content.Context;

public class UiUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
