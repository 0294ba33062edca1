/*
 * Checks under Robolectric that AppApplication starts with no ad config and, when onCreate runs
 * again, reloads the AdInfoEntry stored through PrefsStore.
 */
package com.norvezo.general.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startUpRestoresTheAdConfigTheSplashSaved() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertTrue(AppApplication.adConfig.getAd_position_1() == null);
        assertTrue(AppApplication.port >= 7000);

        // Parsed from JSON into the same shape the app stores: one entry at the first ad position
        // with id 7, source 2 and num 3.
        AdInfoEntry saved = new Gson().fromJson("{\"ad_position_1\":[{\"ad_id\":7,\"ad_source_id\":2,\"num\":3}]}", AdInfoEntry.class);
        PrefsStore.putObject(app, saved);
        // onCreate is called by hand after saving so the restore runs against the stored object.
        // adConfig is static, so the test reads the result from the class.
        app.onCreate();

        assertEquals(7, AppApplication.adConfig.getAd_position_1().get(0).getAd_id());
        assertEquals(2, AppApplication.adConfig.getAd_position_1().get(0).getAd_source_id());
        assertEquals(3, AppApplication.adConfig.getAd_position_1().get(0).getNum());
    }
}
