// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) status-bar helper, under the obfuscated name the app uses.
package me.goldze.mvvmhabit.utils;

import android.app.Activity;

public class OooOo {
    /** Status-bar setup whose exact effect the callers don't reveal: leaves the window as it is. */
    public static void OooO0O0(Activity activity) {
    }

    /** Status-bar mode whose exact effect the callers don't reveal: leaves the window as it is. */
    public static void OooO00o(Activity activity, boolean dark) {
    }
}
