// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) CustomActivityOnCrash, written from the app's calls.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CustomActivityOnCrash {
    /** getConfigFromIntent: the restart settings travel as the intent's extras. */
    public static Bundle OooOo00(Intent intent) {
        return intent.getExtras();
    }

    /** restartApplication: starts the app anew from its launcher activity and closes this one. */
    public static void Oooo00o(Activity activity, Bundle config) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            if (config != null) {
                intent.putExtras(config);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
