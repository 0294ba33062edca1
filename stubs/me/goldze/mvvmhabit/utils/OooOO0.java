// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) KLog under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/** Same as {@link KLog}, plus two more levels. */
public class OooOO0 extends KLog {
    /** Debug-level log. */
    public static void OooO0Oo(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Info-level log. */
    public static void OooO0O0(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
