/*
 * Checks the debounce on UploadVideoViewModel's load-more command and the user-name check in
 * RegisterViewModel, with a local Backend behind both. setUp points the base URL at the server,
 * resets the API client and service, and moves the shadow system clock ahead one second; tearDown
 * stops the server. Clock steps come from ShadowSystemClock, so each timing in the debounce test
 * is exact.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.uicommon.login.RegisterViewModel;
import com.norvezo.general.uicommon.mine.upload.UploadVideoViewModel;

import java.time.Duration;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void aRepeatedLoadWithinHalfASecondIsIgnored() {
        UploadVideoViewModel viewModel = new UploadVideoViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
        // showLoading is cleared before each execute, so it turning true is the sign that the
        // command ran.
        viewModel.showLoading.set(false);
        viewModel.loadMoreCommand.execute();
        assertTrue(viewModel.showLoading.get());

        viewModel.showLoading.set(false);
        // 499 ms after the accepted click the command is ignored and showLoading stays false; one
        // more millisecond, 500 ms in all, and it runs again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        viewModel.loadMoreCommand.execute();
        assertFalse(viewModel.showLoading.get());

        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        viewModel.loadMoreCommand.execute();
        assertTrue(viewModel.showLoading.get());
    }

    @Test
    public void aRegisterNameWithOtherThanLettersAndDigitsIsRefused() {
        RegisterViewModel viewModel = new RegisterViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
        // The space is what makes this name invalid; the password fields match, so the rejection
        // comes from the name alone.
        viewModel.username.set("viewer 01");
        viewModel.password.set("secret01");
        viewModel.confirmPassword.set("secret01");
        viewModel.register();
        // Idling the main looper lets the toast be shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户名格式不正确", ShadowToast.getTextOfLatestToast());
    }
}
