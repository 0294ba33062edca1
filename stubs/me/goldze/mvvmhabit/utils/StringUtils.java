// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) StringUtils, written from the app's calls.
package me.goldze.mvvmhabit.utils;

public class StringUtils {
    /** True for null or "" (spaces count as content). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
