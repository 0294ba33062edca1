// Stands in for the DLNA cast library's ServiceActionCallback under its obfuscated name.
package com.android.cast.dlna.dmc.control;

import androidx.annotation.NonNull;

public interface o0OoOo0<T> {

    void onSuccess(T result);

    void onFailure(@NonNull String message);
}
