// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) ToastUtils, written from the app's calls.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

/** Toasts from any thread, on the main thread. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    static void show(CharSequence text, int duration) {
        MAIN.post(() -> Toast.makeText(BaseApplication.getInstance(), text, duration).show());
    }
}
