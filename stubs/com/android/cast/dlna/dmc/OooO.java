// Stands in for the DLNA cast library's device registry listener under its obfuscated name.
package com.android.cast.dlna.dmc;

import androidx.annotation.NonNull;

import org.fourthline.cling.model.meta.Device;

public interface OooO {

    void OooO0O0(@NonNull Device<?, ?, ?> device);

    void OooO00o(@NonNull Device<?, ?, ?> device);
}
