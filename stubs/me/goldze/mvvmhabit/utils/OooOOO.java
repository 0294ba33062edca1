// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) dp helper, under the obfuscated name the app uses.
package me.goldze.mvvmhabit.utils;

import android.content.res.Resources;

public class OooOOO {
    /** dp to px. */
    public static int OooO00o(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
