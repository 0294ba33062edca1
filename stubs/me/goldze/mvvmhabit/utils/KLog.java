// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) KLog, written from the app's calls.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public class KLog {
    /** Error-level log. */
    public static void OooO0o0(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
