// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) KLog, written from the app's calls.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public class KLog {
    /** Error-level log. */
    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Debug-level log. */
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Info-level log. */
    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
