/*
 * Checks the login view model end to end against a local test backend. setUp registers a known
 * account through the register-and-auto-login call, then blanks the stored token so the view model
 * starts logged out. Each test then logs in and polls the main looper until either the
 * FullscreenEvent broadcast on RxBus or the expected toast text appears.
 */
package com.norvezo.general.uicommon.login;

import static org.junit.Assert.assertEquals;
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
public class LoginViewModelTest {
    private AppRepository repository;
    private LoginViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        repository = RepositoryProvider.getAppRepository();
        Map<String, Object> account = new HashMap<>();
        account.put("account", "viewer03");
        account.put("password", "secret03");
        repository.getRegieterUserAndAutoLogin(account).blockingGet();
        // Cleared so that any token stored after the login can only come from the view model.
        AppPreferences.setUserToken("");
        viewModel = new LoginViewModel(RuntimeEnvironment.getApplication(), repository);
        viewModel.account.set("viewer03");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void loggingInKeepsTheTokenAndAnnouncesIt() throws Exception {
        boolean[] announced = {false};
        // Subscribed before the login starts so an event emitted on the way is not missed.
        Disposable subscription = RxBus.getDefault().toObservable(FullscreenEvent.class).subscribe(e -> announced[0] = true);
        // The padded password still logs in, so surrounding spaces are stripped before sending.
        viewModel.password.set(" secret03 ");
        viewModel.loginCommand.execute();
        // At most 250 rounds of a 20 ms sleep plus a main-looper idle, ending early once the event
        // arrives.
        for (int i = 0; i < 250 && !announced[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Disposed before asserting so the subscriber on the shared bus does not outlive this
        // test.
        subscription.dispose();
        assertTrue(announced[0]);
        assertEquals(1, AppPreferences.getLoginType());
        // A user-info request succeeding shows the view model stored a token the backend accepts.
        assertTrue(repository.getMineUserInfo(new HashMap<>()).blockingGet().isOk());
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        viewModel.password.set("secret04");
        // Calls login directly rather than through the command; the failing path shows the
        // backend's error text as a toast and keeps login type 0.
        viewModel.login();
        for (int i = 0; i < 250 && !"账号或密码错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPreferences.getLoginType());
    }
}
