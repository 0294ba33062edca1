// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) Utils, written from the app's calls.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import me.goldze.mvvmhabit.base.BaseApplication;

public class Utils {
    /** The application context. */
    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
