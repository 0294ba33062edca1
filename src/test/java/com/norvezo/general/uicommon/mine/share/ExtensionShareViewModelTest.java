/*
 * Follows an invite through the share view models against the local backend. An account logs in
 * and the share view model loads its invite code and a zero count. A guest device is then
 * initialised with that code as invited_by. The records view model, loaded as the inviter again,
 * then lists a guest entry.
 */
package com.norvezo.general.uicommon.mine.share;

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
public class ExtensionShareViewModelTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void inviteCodeBringsAnInvitedDeviceIntoTheRecords() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppRepository repository = RepositoryProvider.getAppRepository();
        Map<String, Object> account = new HashMap<>();
        account.put("account", "inviter01");
        account.put("password", "secret01");
        repository.getRegieterUserAndAutoLogin(account).blockingGet();
        String token = repository.getLoginUserSubmit(account).blockingGet().getResult().getToken();
        AppPreferences.setUserToken(token);

        ExtensionShareViewModel share = new ExtensionShareViewModel(RuntimeEnvironment.getApplication(), repository);
        share.loadShareInfo();
        await(() -> share.inviteCodeText.get() != null);
        // Stripping the label prefix leaves the bare code that the device call sends.
        String code = share.inviteCodeText.get().replace("我的邀请码：", "");
        assertEquals("已推广：0人", share.invitedCountText.get());

        // The token is emptied so the device init counts as a new guest and not as the logged-in
        // inviter. It is restored before the records are loaded.
        AppPreferences.setUserToken("");
        Map<String, Object> device = new HashMap<>();
        device.put("invited_by", code);
        repository.getInitUserDevice(device).blockingGet();
        AppPreferences.setUserToken(token);

        ExtensionRecordViewModel records = new ExtensionRecordViewModel(RuntimeEnvironment.getApplication(), repository);
        records.requestRecords();
        await(() -> records.items.size() > 0);
        assertFalse(records.emptyVisible.get());
        // The records are not empty, the empty view is hidden, and the invited device's nickname
        // begins with the guest prefix.
        assertTrue(records.items.get(0).nickname.get().startsWith("游客"));
    }
}
