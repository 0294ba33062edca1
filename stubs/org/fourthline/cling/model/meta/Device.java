// Stands in for Cling's Device: a casting target known by its friendly name (made as its obfuscated twin OooO0O0).
package org.fourthline.cling.model.meta;

public abstract class Device<DI, D, S> {

    private final DeviceDetails details;

    public Device(String friendlyName) {
        details = new DeviceDetails(friendlyName);
    }

    public DeviceDetails OooOOO0() {
        return details;
    }
}
