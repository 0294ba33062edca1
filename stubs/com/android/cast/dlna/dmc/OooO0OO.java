// Stands in for the DLNA cast library's DLNACastManager under its obfuscated name: its search finds only the devices added through addDevice.
package com.android.cast.dlna.dmc;

import android.os.Handler;
import android.os.Looper;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.o000oOoO;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.OooO0O0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Only devices registered through addDevice are ever offered to listeners, because this stub runs
 * no network search, whereas the library finds DLNA devices on the local network.
 */
public final class OooO0OO {

    public static final OooO0OO OooO00o = new OooO0OO();

    private final List<OooO0O0<?, ?, ?>> devices = new ArrayList<>();
    private final List<OooO> listeners = new ArrayList<>();
    private final Set<Device<?, ?, ?>> connected = new HashSet<>();

    private OooO0OO() {
    }

    public void addDevice(OooO0O0<?, ?, ?> device) {
        devices.add(device);
        for (OooO listener : new ArrayList<>(listeners)) {
            listener.OooO0O0(device);
        }
    }

    public void OooOOOO(OooO listener) {
        listeners.add(listener);
        for (OooO0O0<?, ?, ?> device : devices) {
            listener.OooO0O0(device);
        }
    }

    public void OooOOoo(OooO listener) {
        listeners.remove(listener);
    }

    public DeviceControl OooO(Device<?, ?, ?> device, o000oOoO listener) {
        OooO0O0<?, ?, ?> target = (OooO0O0<?, ?, ?>) device;
        post(() -> {
            if (devices.contains(target)) {
                connected.add(target);
                listener.OooO00o(target);
            } else {
                listener.OooO0OO(target);
            }
        });
        return new DeviceControl(device);
    }

    public void OooOO0(Device<?, ?, ?> device) {
        connected.remove(device);
    }

    public boolean isConnected(Device<?, ?, ?> device) {
        return connected.contains(device);
    }

    public void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
