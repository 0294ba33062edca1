package com.norvezo.general.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ddgu.mcooing.dky.R;

/**
 * Tells whether this copy of the app was tampered with: rebuilt under another package name, made
 * debuggable, or running beside a hooking framework.
 */
public class SecurityChecker {

    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"};

    private final Context context;

    private SecurityChecker(Context context) {
        this.context = context;
    }

    public static SecurityChecker getChecker(Context context) {
        return new SecurityChecker(context);
    }

    public boolean isCompromised() {
        return !context.getPackageName().equals(R.class.getPackage().getName())
                || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                || hasHookFramework();
    }

    private boolean hasHookFramework() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name);
                return true;
            } catch (ClassNotFoundException e) {
                // not loaded in this process
            }
        }
        return false;
    }
}
