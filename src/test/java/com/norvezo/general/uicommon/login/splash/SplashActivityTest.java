package com.norvezo.general.uicommon.login.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppPreferences.setPrivacyPolicy(1);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aFirstStartRegistersTheDeviceAndAsksForInterests() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent next = null;
        for (int i = 0; i < 250 && (next == null || AppPreferences.getUserToken().isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (next == null) {
                next = shadow.getNextStartedActivity();
            }
        }
        assertEquals(SelectorSexActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPreferences.getUserToken().isEmpty());
    }
}
