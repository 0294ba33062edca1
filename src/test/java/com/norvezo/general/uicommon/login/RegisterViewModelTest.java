/*
 * Exercises the registration view model against a local test backend. setUp fills in the username
 * and password. Each test sets the confirmation and calls register. It then inspects the RxBus
 * login announcement, the stored login type, the toast text and what the backend accepts
 * afterwards.
 */
package com.norvezo.general.uicommon.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.event.FullscreenEvent;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterViewModelTest {
    private AppRepository repository;
    private RegisterViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        repository = RepositoryProvider.getAppRepository();
        viewModel = new RegisterViewModel(RuntimeEnvironment.getApplication(), repository);
        viewModel.username.set("viewer02");
        viewModel.password.set("secret02");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void registeringKeepsTheNewUsersTokenAndAnnouncesTheLogin() throws Exception {
        boolean[] announced = {false};
        // Subscribed before register is called so an event emitted on the way is not missed.
        Disposable subscription = RxBus.getDefault().toObservable(FullscreenEvent.class).subscribe(e -> announced[0] = true);
        viewModel.confirmPassword.set("secret02");
        viewModel.register();
        // Polls up to 250 rounds of 20 ms plus a main-looper idle, stopping early once the
        // announcement arrives.
        for (int i = 0; i < 250 && !announced[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        subscription.dispose();
        // The announcement, login type 1 and an accepted user-info request together show the new
        // account's token was kept.
        assertTrue(announced[0]);
        assertEquals(1, AppPreferences.getLoginType());
        assertTrue(repository.getMineUserInfo(new HashMap<>()).blockingGet().isOk());
    }

    @Test
    public void aDifferentConfirmationRegistersNobody() {
        viewModel.confirmPassword.set("secret03");
        viewModel.register();
        // One idle is enough here, because the mismatch is reported by a toast without waiting on
        // the network.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("前后密码输入不一致", ShadowToast.getTextOfLatestToast());
        Map<String, Object> account = new HashMap<>();
        account.put("account", "viewer02");
        account.put("password", "secret02");
        // Logging in with the same credentials fails, showing the mismatch created no account on
        // the backend.
        assertFalse(repository.getLoginUserSubmit(account).blockingGet().isOk());
    }
}
