/*
 * Runs the app's start-up screens under Robolectric against a local test backend. Each test
 * launches the screen the manifest names as launcher, or builds a later screen directly, after
 * answering the privacy popup or preloading preferences. It follows the chain of started
 * activities with next, which polls until an intent appears. waitFor advances the main looper's
 * clock 100 ms per round so delayed posts run, and it fails the test if its condition never holds.
 */
package com.norvezo.general.uicommon.login.splash;

import static com.norvezo.general.uicommon.UiWait.find;
import static com.norvezo.general.uicommon.UiWait.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorAgeActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.uicommon.smallvideocontent.MainSmallVideoActivity;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Robolectric application whose shadow records popups and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aFirstStartAsksForConsentAndAgreeingRegistersTheDeviceAndAsksForInterests() throws Exception {
        // First start: no preferences are set, so the consent popup appears.
        SplashActivity splash = launch();
        PopupWindow popup = privacyPopup();
        text(popup.getContentView(), "同意").performClick();

        // Agreeing closes the popup and continues to sex selection; the token is written only once
        // the device registration returns, hence the wait.
        assertFalse(popup.isShowing());
        assertEquals(SelectorSexActivity.class.getName(), next(splash).getComponent().getClassName());
        waitFor(() -> !AppPreferences.getUserToken().isEmpty());
    }

    @Test
    public void cancellingTheConsentClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        text(privacyPopup().getContentView(), "不同意").performClick();

        assertTrue(splash.isFinishing());
        // Five seconds of simulated time lets any delayed navigation run, showing none is
        // scheduled after refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, AppPreferences.getPrivacyPolicy());
    }

    @Test
    public void theShortVideoSwitchForThisChannelOpensTheShortVideoMode() throws Exception {
        // Makes the backend report the short-video switch for this channel, so after consent the
        // splash opens the short-video screen and stores "1" as the flag.
        Backend.setShortVideoChannel("official");
        SplashActivity splash = launch();
        text(privacyPopup().getContentView(), "同意").performClick();

        assertEquals(MainSmallVideoActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals("1", AppPreferences.getIsSmallVideo());
    }

    @Test
    public void pickingSexAndAgeSavesTheProfileAndOpensTheHomeTabWithTheCatalogsChannels() throws Exception {
        // Registering the device first stores a token the profile save can use.
        AppPreferences.setUserToken(RepositoryProvider.getAppRepository().getInitUserDevice(new HashMap<>())
                .blockingGet().getResult().getUser_info().getToken());
        ActivityController<SelectorSexActivity> sex = Robolectric.buildActivity(SelectorSexActivity.class).setup();
        find(sex.get().getWindow().getDecorView(), ImageView.class).performClick();
        // The age screen is built from the intent the sex screen started, so it receives whatever
        // the sex click put into it.
        SelectorAgeActivity picker = Robolectric.buildActivity(SelectorAgeActivity.class, next(sex.get())).setup().get();
        View age = picker.getWindow().getDecorView();
        RecyclerView ages = find(age, RecyclerView.class);
        // The list is measured and laid out by hand so its rows exist as children to click; row 1
        // maps to the 18-23 range checked below.
        ages.measure(0, 0);
        ages.layout(0, 0, 1080, 1920);
        ages.getChildAt(1).performClick();
        text(age, "完成").performClick();

        Intent main = next(picker);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        View home = Robolectric.buildActivity(MainActivity.class, main).setup().get().getWindow().getDecorView();
        // The home tabs come from a backend response, so their texts appear only after it returns.
        waitFor(() -> text(home, "动漫") != null);
        for (String channel : new String[] {"推荐", "电视剧", "电影", "综艺"}) {
            assertNotNull(channel, text(home, channel));
        }
        assertTrue(sex.get().isFinishing());
        assertEquals(1, AppPreferences.getSexSelected());
        MineUserInfo user = RepositoryProvider.getAppRepository().getMineUserInfo(new HashMap<>()).blockingGet().getResult();
        assertEquals(1, user.getSex());
        assertEquals("18-23", user.getBirthday());
    }

    @Test
    public void aLaterStartGoesThroughTheFullScreenAdToTheMainScreen() throws Exception {
        // These flags mark consent, first entry, sex selection and profile update as done, so the
        // splash goes straight to the full-screen ad.
        AppPreferences.setPrivacyPolicy(1);
        AppPreferences.setFirstSplashEnter(1);
        AppPreferences.setSexSelected(1);
        AppPreferences.setIsUpdateUser(1);
        // Re-running onCreate after the flags are set lets the application's start-up work see
        // them.
        app.onCreate();
        SplashActivity splash = launch();
        Intent ad = next(splash);
        assertEquals(SplashADSetFullActivity.class.getName(), ad.getComponent().getClassName());

        Activity adScreen = Robolectric.buildActivity(SplashADSetFullActivity.class, ad).setup().get();
        // One idle lets the ad screen start the main screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Resolves the activity through the package's launch intent, so the cast throws and the test
     * fails if the launcher is not SplashActivity.
     */
    private SplashActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SplashActivity) Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
    }

    private PopupWindow privacyPopup() throws InterruptedException {
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = {null};
        // Once an intent is found it is kept, because the short-circuit stops further calls that
        // would consume the next one.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * At most 250 rounds, about five seconds of wall time and 25 seconds of looper time, before
     * the final assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
