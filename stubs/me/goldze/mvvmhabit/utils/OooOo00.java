// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) status-bar helper, under the obfuscated name the app uses.
package me.goldze.mvvmhabit.utils;

import android.app.Activity;

public class OooOo00 {
    /** Status-bar setup whose exact effect the callers don't reveal: leaves the window as it is. */
    public static void OooO0Oo(Activity activity) {
    }

    /** Status-bar setup whose exact effect the callers don't reveal: leaves the window as it is. */
    public static void OooO0OO(Activity activity) {
    }
}
