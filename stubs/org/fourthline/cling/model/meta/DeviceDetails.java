// Stands in for Cling's DeviceDetails: the device's friendly name.
package org.fourthline.cling.model.meta;

public class DeviceDetails {

    private final String friendlyName;

    DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String OooO0Oo() {
        return friendlyName;
    }
}
