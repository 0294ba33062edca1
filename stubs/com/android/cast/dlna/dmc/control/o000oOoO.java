// Stands in for the DLNA cast library's OnDeviceControlListener under its obfuscated name; Device and its obfuscated twin both listen.
package com.android.cast.dlna.dmc.control;

import androidx.annotation.NonNull;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.OooO0O0;

public interface o000oOoO {

    default void OooO00o(@NonNull Device<?, ?, ?> device) {
    }

    default void OooO00o(@NonNull OooO0O0<?, ?, ?> device) {
        OooO00o((Device<?, ?, ?>) device);
    }

    default void OooO0OO(@NonNull Device<?, ?, ?> device) {
    }

    default void OooO0OO(@NonNull OooO0O0<?, ?, ?> device) {
        OooO0OO((Device<?, ?, ?>) device);
    }

    void OooO0O0(@NonNull org.fourthline.cling.support.lastchange.OooO0O0<?> value);
}
