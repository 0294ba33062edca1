package com.norvezo.general.androidupnp.util;

import android.text.TextUtils;

import org.fourthline.cling.model.meta.Device;

public class ClingDeviceUtil {

    /**
     * A device that cannot be cast to: missing, or without details or a name.
     */
    public static boolean isInvalid(Device device) {
        return device == null || device.OooOOO0() == null || TextUtils.isEmpty(device.OooOOO0().OooO0Oo());
    }
}
