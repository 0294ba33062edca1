// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BaseApplication, written from the app's calls.
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application sInstance;
    /** Set while the app is in the background; read when leaving picture-in-picture. */
    public static boolean OooO0oO;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        return sInstance;
    }

    /** Same as {@link #getInstance()}. */
    public static Application OooO00o() {
        return sInstance;
    }
}
