// Stands in for the DLNA cast library's DeviceControl: a stand-in device takes a URL or a stop while it is connected.
package com.android.cast.dlna.dmc.control;

import com.android.cast.dlna.dmc.OooO0OO;

import org.fourthline.cling.model.meta.Device;

import kotlin.Unit;

public class DeviceControl {

    private final Device<?, ?, ?> device;

    public DeviceControl(Device<?, ?, ?> device) {
        this.device = device;
    }

    public void OooO0O0(String url, String title, o0OoOo0<Unit> callback) {
        report(callback);
    }

    public void OooO00o(o0OoOo0<Unit> callback) {
        report(callback);
    }

    private void report(o0OoOo0<Unit> callback) {
        OooO0OO.OooO00o.post(() -> {
            if (OooO0OO.OooO00o.isConnected(device)) {
                callback.onSuccess(Unit.INSTANCE);
            } else {
                callback.onFailure("device not connected");
            }
        });
    }
}
