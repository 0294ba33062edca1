/*
 * Tests saving the profile edit screen. Each test calls logIn, which starts a local backend,
 * registers an account under the given name and stores a fresh login token. It then opens
 * EditMineActivity, reaches its data binding through the content view's first child, and waits
 * until the loaded name shows before editing. The toolbar's right text saves; the tests check
 * validation by toast and success by the activity finishing and the backend's stored profile.
 */
package com.norvezo.general.uicommon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.databinding.ActivityEditMineBinding;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditMineActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Idles the main looper then sleeps 20 ms, up to 250 rounds, and fails the test if the
     * condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static AppRepository logIn(String name) throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppRepository repository = RepositoryProvider.getAppRepository();
        Map<String, Object> account = new HashMap<>();
        account.put("account", name);
        account.put("password", "secret01");
        repository.getRegieterUserAndAutoLogin(account).blockingGet();
        // The token from a separate login call is the one stored for the screen's requests.
        AppPreferences.setUserToken(repository.getLoginUserSubmit(account).blockingGet().getResult().getToken());
        return repository;
    }

    private static ActivityEditMineBinding bindingOf(EditMineActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void theToolbarSaveSendsTheEditedProfile() throws Exception {
        AppRepository repository = logIn("profile01");

        EditMineActivity activity = Robolectric.buildActivity(EditMineActivity.class).setup().get();
        ActivityEditMineBinding binding = bindingOf(activity);
        // Edits start only after the loaded profile shows, with the account name in the name
        // field.
        await(() -> "profile01".equals(binding.etName.getText().toString()));
        binding.etName.setText("新昵称");
        // The residence field is checked as a phone number: "123" is refused with a format toast
        // and the screen stays open.
        binding.etResidence.setText("123");
        binding.includeToolbar.tvRightText.performClick();
        await(() -> "手机号格式不对".equals(ShadowToast.getTextOfLatestToast()));

        // An empty field passes the check, so the save goes through and the screen finishes.
        binding.etResidence.setText("");
        binding.includeToolbar.tvRightText.performClick();
        await(activity::isFinishing);
        assertEquals("新昵称", repository.getMineUserInfo(new HashMap<>()).blockingGet().getResult().getNickname());
        // The new nickname ends up both on the backend and in local preferences.
        assertEquals("新昵称", AppPreferences.getUserNickName());
    }

    @Test
    public void aPhoneWithThe147PrefixIsSaved() throws Exception {
        AppRepository repository = logIn("profile02");
        EditMineActivity activity = Robolectric.buildActivity(EditMineActivity.class).setup().get();
        ActivityEditMineBinding binding = bindingOf(activity);
        await(() -> "profile02".equals(binding.etName.getText().toString()));
        // An 11-digit number starting with 147 passes the phone check and is saved as the
        // profile's phone.
        binding.etResidence.setText("14712345678");
        binding.includeToolbar.tvRightText.performClick();
        await(activity::isFinishing);
        assertEquals("14712345678", repository.getMineUserInfo(new HashMap<>()).blockingGet().getResult().getPhone());
    }
}
