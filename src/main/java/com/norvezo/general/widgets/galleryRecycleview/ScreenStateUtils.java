/*
 * Asks the system PowerManager whether the device is interactive, which is true while the screen
 * is on.
 */
package com.norvezo.general.widgets.galleryRecycleview;

import android.content.Context;
import android.os.PowerManager;

public class ScreenStateUtils {

    public static boolean isScreenOn2(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();
    }
}
