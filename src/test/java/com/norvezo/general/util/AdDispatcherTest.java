/*
 * Exercises AdDispatcher's rotation through the ad_position_1 list, which is built from JSON with
 * Gson, and asserts which activity each step starts. setUp sets the load-ad and update-user
 * preferences to 1 and grants location, phone-state and storage permissions before each test. The
 * splash tests read the next started intent from the SplashActivity shadow after showNextSplashAd,
 * and the banner test counts banners added to a shared list. Show counts kept in AdNumShowDao are
 * raised between steps so that entries reach the cap given by their num field.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.splash.SplashADSetActivity;
import com.norvezo.general.uicommon.login.splash.SplashActivity;
import com.norvezo.general.uicommon.login.splash.SplashCommonCSJActivity;
import com.norvezo.general.uicommon.login.splash.SplashGDTActivity;
import com.norvezo.general.widgets.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    @Before
    public void setUp() {
        AppPreferences.setLoadAdShow(1);
        AppPreferences.setIsUpdateUser(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theSplashRotationStartsPastTheLastSourceAndWrapsPastOneWhoseCapIsReached() {
        // Three entries in order, with caps of 2, 0 and 1 in their num fields.
        AppApplication.adConfig = config("[{'ad_id':1,'ad_source_id':2,'num':2,'new_user_has_ad':1},"
                + "{'ad_id':2,'ad_source_id':1,'num':0,'new_user_has_ad':1},{'ad_id':3,'ad_source_id':5,'num':1,'new_user_has_ad':1}]");
        SplashActivity splash = startedSplash();
        AdNumShowDao.getInstance().updateSplashTdNum(1);
        AdNumShowDao.getInstance().updateSplashGoogleNum(1);

        // The first splash and a freshly built one start different ad activities, so the rotation
        // position carries over from one SplashActivity instance to the next.
        assertEquals(SplashCommonCSJActivity.class.getName(), nextSplashAd(splash));
        assertEquals(SplashGDTActivity.class.getName(), nextSplashAd(startedSplash()));
        assertEquals(0, AdNumShowDao.getInstance().getNum(21));
    }

    @Test
    public void aSplashRotationWhoseEntriesAllReachedTheirCapHandsOnToTheMainScreen() {
        AppApplication.adConfig = config("[{'ad_id':1,'ad_source_id':2,'num':1,'new_user_has_ad':1},"
                + "{'ad_id':3,'ad_source_id':5,'num':1,'new_user_has_ad':1}]");
        SplashActivity splash = startedSplash();
        // The next test shows that these two counters are the ones compared with the caps of the
        // ad_id 1 and 3 entries: with num 1 on both and both raised to 1, nothing is left and
        // MainActivity starts.
        AdNumShowDao.getInstance().updateSplashTdNum(1);
        AdNumShowDao.getInstance().updateSplashGoogleNum(1);

        assertEquals(MainActivity.class.getName(), nextSplashAd(splash));
    }

    @Test
    public void aSourceWithNoAdHandsTheSplashOnToTheMainScreenAtOnce() {
        // One entry with an sdk_ad_id; showNextSplashAd starts SplashADSetActivity, and that
        // screen, getting no ad, goes on to MainActivity.
        AppApplication.adConfig = config("[{'ad_id':2,'ad_source_id':5,'sdk_ad_id':'s5','num':0,'new_user_has_ad':1}]");
        SplashActivity splash = startedSplash();
        AdDispatcher.showNextSplashAd(splash, AppApplication.adConfig.getAd_position_1());

        // The started intent is built into a real activity so its setup runs; the 100 ms idle lets
        // its posted work finish before its next started intent is read.
        Activity adScreen = Robolectric.buildActivity(SplashADSetActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(adScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBannerLeftOutWhileTheAdSettingIsOffPassesTheRotationOn() {
        // With load-ad-show at 2 and a history row inserted, one of the two calls adds no banner,
        // yet the other adds one, so a skipped entry moves the rotation on instead of stalling it.
        AppPreferences.setLoadAdShow(2);
        AdNumShowDao.getInstance().insertHistory();
        AppApplication.adConfig = config("[{'ad_id':1,'ad_source_id':1,'num':0,'new_user_has_ad':1},"
                + "{'ad_id':2,'ad_source_id':5,'num':0,'new_user_has_ad':1}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<BannerView.Banner> banners = new ArrayList<>();
        AdDispatcher.showNextRotationBanner(activity, banners, AppApplication.adConfig.getAd_position_1());
        AdDispatcher.showNextRotationBanner(activity, banners, AppApplication.adConfig.getAd_position_1());
        assertEquals(1, banners.size());
    }

    /**
     * Wraps the array as ad_position_1 and turns single quotes into double quotes, so the JSON
     * literals above need no escaping.
     */
    private static AdInfoEntry config(String position1) {
        return new Gson().fromJson(("{'ad_position_1':" + position1 + "}").replace('\'', '"'), AdInfoEntry.class);
    }

    private static SplashActivity startedSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Advances the rotation one step and returns the started class name; getNextStartedActivity
     * also removes that intent from the shadow's queue.
     */
    private static String nextSplashAd(SplashActivity splash) {
        AdDispatcher.showNextSplashAd(splash, AppApplication.adConfig.getAd_position_1());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
