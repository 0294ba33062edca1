/*
 * Checks that SecurityChecker reports no compromise for the app context as built, and reports one
 * when the package name is changed through a ContextWrapper or when the application info carries
 * FLAG_DEBUGGABLE.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityCheckerTest {

    @Test
    public void onlyTheAppAsBuiltPasses() {
        Context app = BaseApplication.getInstance();
        assertFalse(SecurityChecker.getChecker(app).isCompromised());

        // Only getPackageName is overridden; every other call still goes to the real application.
        Context repackaged = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.clone";
            }
        };
        assertTrue(SecurityChecker.getChecker(repackaged).isCompromised());

        // Done last because it alters the application's info itself rather than a wrapper around
        // it.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(SecurityChecker.getChecker(app).isCompromised());
    }
}
