/*
 * Starts the local backend, points the API client at it, fetches the ad config into
 * AppApplication, and builds MainActivity. The test then checks that tabs switch between the home
 * and mine pages, and when the splash ad screen is started again. setUp keeps a fixed order: the
 * base URL is set before the client and service are rebuilt, and the ad config is fetched from the
 * backend before the activity is built.
 */
package com.norvezo.general.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ddgu.mcooing.dky.R;
import com.norvezo.backend.Backend;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.uicommon.hometable.HomePageFragment;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.uicommon.login.splash.SplashGDTActivity;
import com.norvezo.general.uicommon.mine.MineFragment;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.widgets.tab.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> main;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        // The value returned by Backend.start(0) is used as the port in the base URL.
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppApplication.adConfig = RepositoryProvider.getAppRepository().getAdInfo().blockingGet().getResult();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work posted to the main looper during setup, so intents it triggers are
        // recorded before they are drained.
        shadowOf(Looper.getMainLooper()).idle();
        shadow = shadowOf(main.get());
        // Drains every activity started during setup. The assertions below then see only intents
        // started by the test itself.
        while (shadow.getNextStartedActivity() != null) {
        }
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aTabShowsItsPageAndPickingItAgainKeepsItShown() {
        // The tab bar is reached as the third child of the fragment container's parent.
        TabLayout tabs = (TabLayout) ((ViewGroup) main.get().findViewById(R.id.mFragmentContainerLayout).getParent()).getChildAt(2);
        tabs.getChildAt(3).performClick();
        // The same tab is tapped a second time. The mine page must stay shown, and the home page
        // must stay hidden.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(HomePageFragment.class.getSimpleName()).isHidden());
        assertFalse(main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName()).isHidden());
    }

    @Test
    public void theSplashAdShowsAgainOnlyWhenTheAppComesBackFromTheBackground() {
        // Another activity is created, stopped and destroyed while main is stopped. Restarting
        // main after that must not start the splash screen.
        ActivityController<SelectorSexActivity> other = Robolectric.buildActivity(SelectorSexActivity.class).setup();
        main.pause().stop();
        other.pause().stop().destroy();
        main.restart().start().resume();
        assertNull(shadow.getNextStartedActivity());

        // This time main alone goes to the background and comes back. That must start
        // SplashGDTActivity with the boolean extra "flag" set to true.
        main.pause().stop().restart().start().resume();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(SplashGDTActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("flag", false));
    }
}
