// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) ToastUtils under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

/** Same as {@link ToastUtils}, plus the long toast. */
public class o000oOoO extends ToastUtils {
    public static void OooO0Oo(String text) {
        show(text, Toast.LENGTH_LONG);
    }
}
