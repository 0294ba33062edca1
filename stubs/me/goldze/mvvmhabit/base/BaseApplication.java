// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BaseApplication, written from the app's calls.
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BaseApplication extends Application {
    private static Application sInstance;
    /** Set while the app is in the background; read when leaving picture-in-picture. */
    public static boolean OooO0oO;
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(Application application) {
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                OooO0oO = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                OooO0oO = startedActivities == 0;
            }

            // Empty in this stub, whereas the library's BaseApplication adds each created activity
            // to AppManager here (and removes it on destroy); in this stub BaseActivity does that
            // itself.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Application getInstance() {
        return sInstance;
    }
}
