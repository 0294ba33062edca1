/*
 * Runs the profile view model against a local backend started on a free port. An account is
 * registered and logged in, and a guest device is initialised as invited by that account, so the
 * profile shows one invite and no ad-free time. Activating VIP through the repository and
 * reloading switches the ad-free text and sets the stored free-ad flag. The backend is stopped
 * after the test.
 */
package com.norvezo.general.uicommon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineViewModelTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, draining the main looper each
     * round so that posted results reach the observable fields. The final assert fails the test if
     * the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void userInfoShowsInvitesAndTheAdFreeTimeOnceActivated() throws Exception {
        // The port returned by Backend.start goes into the base URL. The client and service are
        // reset afterwards so that later requests are built against that URL.
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppRepository repository = RepositoryProvider.getAppRepository();
        Map<String, Object> account = new HashMap<>();
        account.put("account", "inviter02");
        account.put("password", "secret02");
        int id = repository.getRegieterUserAndAutoLogin(account).blockingGet().getResult().getUser_id();
        String token = repository.getLoginUserSubmit(account).blockingGet().getResult().getToken();
        Map<String, Object> device = new HashMap<>();
        device.put("invited_by", id);
        // The token is emptied so the device init goes out as a guest rather than as the inviter.
        // It is restored afterwards so that loadUserInfo reads the inviter's profile.
        AppPreferences.setUserToken("");
        repository.getInitUserDevice(device).blockingGet();
        AppPreferences.setUserToken(token);

        MineViewModel mine = new MineViewModel(RuntimeEnvironment.getApplication(), repository);
        mine.loadUserInfo();
        await(() -> "已推广1人".equals(mine.inviteCountText.get()));
        // Before activation the ad-free text shows its not-enjoying message and the stored flag is
        // false.
        assertEquals("暂未享受免广告特权", mine.adFreeText.get());
        assertFalse(AppPreferences.isFreeAd());

        // After activation and a reload, the text starts with the ad-free-until prefix followed by
        // the end time, and the stored flag turns true.
        repository.getActiveVip().blockingGet();
        mine.loadUserInfo();
        await(() -> mine.adFreeText.get().startsWith("免广告至："));
        assertTrue(AppPreferences.isFreeAd());
    }
}
