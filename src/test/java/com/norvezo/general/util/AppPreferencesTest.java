/*
 * Checks AppPreferences defaults and setter round trips: the free-ad flag starts false and reads
 * true once set, and the login type starts at 0 and reads back 1 once stored.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void theAdFreeFlagTheServerSetsIsTheOneThePlayersRead() {
        assertFalse(AppPreferences.isFreeAd());
        AppPreferences.setFreeAd(true);
        assertTrue(AppPreferences.isFreeAd());
    }

    @Test
    public void loginTypeIsLoggedOutUntilALoginStoresIt() {
        assertEquals(0, AppPreferences.getLoginType());
        AppPreferences.setLoginType(1);
        assertEquals(1, AppPreferences.getLoginType());
        // Neither value is set in this test, so 1 and -1 are the values read when nothing has
        // stored them.
        assertEquals(1, AppPreferences.getIsUpdateUser());
        assertEquals(-1, AppPreferences.getLoadAdShow());
    }
}
