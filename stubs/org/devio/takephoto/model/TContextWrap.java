// Stands in for TakePhoto's TContextWrap: the activity a permission is asked from.
package org.devio.takephoto.model;

import android.app.Activity;

public class TContextWrap {

    public final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public static TContextWrap OooO0O0(Activity activity) {
        return of(activity);
    }
}
