/*
 * Checks registration and AdReporter's invite reporting against a local Backend, reading the
 * results back through AppPreferences and the repository. setUp points the base URL at the
 * server's port and resets the API client and service, and tearDown stops the server. The private
 * await polls up to 100 rounds, each sleeping 50 ms and idling the main looper 50 ms, so about
 * five seconds pass before its final assert fails.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.uicommon.login.RegisterViewModel;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdReporterTest {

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aNewAccountRegistersTheDeviceAndKeepsTheServersAdSettings() throws Exception {
        RegisterViewModel viewModel = new RegisterViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
        viewModel.username.set("viewer01");
        viewModel.password.set("secret01");
        viewModel.confirmPassword.set("secret01");
        viewModel.register();

        // AdDownloadNum reaching 3 is taken as the sign that the server's ad settings have been
        // stored, so the other values are asserted only after it.
        await(() -> AppPreferences.getAdDownloadNum() == 3);
        assertEquals(10, AppPreferences.getMaxViewNum());
        assertEquals(30000, AppPreferences.getAdViewTime());
        assertEquals(180000, AppPreferences.getAdViewTimeCenter());
        assertEquals(1, AppPreferences.getIsProjection());
        assertEquals(1, AppPreferences.getLoginType());
    }

    @Test
    public void anInviteCodeFromTheInstallCreditsTheInviter() throws Exception {
        // An empty code creates a first account, whose token and id then serve as the inviter.
        AdReporter.reportInviteCode("");
        await(() -> !AppPreferences.getUserToken().isEmpty());
        String inviterToken = AppPreferences.getUserToken();
        int inviterId = AppPreferences.getUserId();

        // Clearing the token lets await detect the new one that the second call stores, and the id
        // check confirms that a different account was made.
        AppPreferences.setUserToken("");
        AdReporter.reportInviteCode(String.valueOf(inviterId));
        await(() -> !AppPreferences.getUserToken().isEmpty());
        assertNotEquals(inviterId, AppPreferences.getUserId());

        // Restoring the inviter's token makes getExtensionShareInfo return the inviter's share
        // info, which must count one invite.
        AppPreferences.setUserToken(inviterToken);
        assertEquals(1, RepositoryProvider.getAppRepository().getExtensionShareInfo().blockingGet().getResult().getInvited_count());
    }
}
