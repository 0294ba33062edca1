/*
 * Scales pixel sizes designed for a 1080 by 1920 portrait screen to the real display. The first
 * getInstance call measures the display into static fields. The shorter side becomes the width,
 * and the longer side minus the status bar becomes the height. scaleWidth and scaleHeight both
 * read those values.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenScaler {

    private static ScreenScaler instance;
    public static float screenWidth;
    public static float screenHeight;

    public static float statusBarHeight;

    private ScreenScaler (Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // The fields are static and start at zero, so the display is measured only once.
        if (screenWidth == 0 || screenHeight == 0) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            statusBarHeight = getStatusBarHeight(context);

            // Landscape metrics are swapped. Reported as 1920 by 1080, the width becomes 1080 and
            // the height becomes 1920 minus the status bar.
            if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
                screenWidth = displayMetrics.heightPixels;
                screenHeight = displayMetrics.widthPixels - statusBarHeight;
            } else {
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels - statusBarHeight;
            }
        }
    }

    public static ScreenScaler getInstance (Context context) {
        if (instance == null) {
            instance = new ScreenScaler(context);
        }

        return instance;
    }

    private int getStatusBarHeight(Context context) {
        // Falls back to 48 pixels when the reflective lookup fails.
        return readSystemDimen(context, "com.android.internal.R$dimen", "status_bar_height", 48);
    }

    private int readSystemDimen (Context context, String className, String fieldName, int defaultValue) {
        try {
            Class<?> clazz = Class.forName(className);
            Object obj = clazz.newInstance();
            // Reads the resource id from the field by reflection, then converts that dimension to
            // pixels for this device.
            int resId = Integer.parseInt(clazz.getField(fieldName).get(obj).toString());
            return context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public int scaleHeight (int height) {
        // The design height also leaves out the status bar. With screenHeight 1200 and
        // statusBarHeight 48, a height of 100 gives 100 × 1200 / 1872 = 64.1, rounded to 64.
        return  Math.round((height * screenHeight) / (1920 - statusBarHeight));
    }

    public int scaleWidth (int width) {
        // With screenWidth 720, a width of 100 gives 66.67, rounded to 67.
        return Math.round((width * this.screenWidth) / 1080);
    }
}
