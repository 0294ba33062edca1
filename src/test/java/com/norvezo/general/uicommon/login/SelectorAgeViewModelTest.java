/*
 * Tests the age picker view model. setUp registers a device with the local backend, stores its
 * token so profile requests carry it, and loads the age items. Tests then select items through
 * their commands and call submitAge with a sex value. They read the saved profile back from the
 * backend.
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
import com.norvezo.general.entity.MineUserInfo;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectorAgeViewModelTest {
    private AppRepository repository;
    private SelectorAgeViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        repository = RepositoryProvider.getAppRepository();
        // The device-registration token makes getMineUserInfo below return this device's profile.
        AppPreferences.setUserToken(repository.getInitUserDevice(new HashMap<>()).blockingGet().getResult().getUser_info().getToken());
        viewModel = new SelectorAgeViewModel(RuntimeEnvironment.getApplication(), repository);
        // Fills ageItems, which the tests index into directly.
        viewModel.loadAgeItems();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void lastPickedAgeIsSavedWithTheSex() throws Exception {
        boolean[] saved = {false};
        viewModel.saveSuccessEvent.observeForever(v -> saved[0] = true);
        viewModel.ageItems.get(1).selectCommand.execute();
        // Selecting a second item clears the first, so only index 3 is submitted; the backend then
        // holds its range, 31-40.
        viewModel.ageItems.get(3).selectCommand.execute();
        assertFalse(viewModel.ageItems.get(1).selected.get());

        // Sex 1 with a picked age passes both checks; saveSuccessEvent fires after the save, and
        // the loop below waits for it.
        viewModel.submitAge(1, "");
        for (int i = 0; i < 250 && !saved[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(saved[0]);
        MineUserInfo user = repository.getMineUserInfo(new HashMap<>()).blockingGet().getResult();
        assertEquals("31-40", user.getBirthday());
        assertEquals(1, user.getSex());
        assertEquals(1, user.getIs_update());
    }

    @Test
    public void noSexOrNoAgeIsRefusedBeforeAnyRequest() {
        // A negative sex is refused with one message, and sex 0 with no age picked with another;
        // both checks run before any request, so is_update stays 0.
        viewModel.submitAge(-1, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请返回先选择你感兴趣内容", ShadowToast.getTextOfLatestToast());

        viewModel.submitAge(0, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        assertEquals(0, repository.getMineUserInfo(new HashMap<>()).blockingGet().getResult().getIs_update());
    }
}
