/*
 * Inflates the login layout through data binding and checks that it yields the generated binding
 * class. A login view model's account field must flow into the account edit text, and the
 * generated mapper must refuse a view that was inflated from a different layout.
 */
package com.norvezo.general.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.DataBinderMapperImpl;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.uicommon.login.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Both tests share one inflater built on the Robolectric application context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void layoutInflatesToItsBindingAndShowsTheViewModel() {
        ActivityLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
        assertTrue(binding instanceof ActivityLoginBindingImpl);
        // The layout is inflated with no parent and is not attached, so the account field's root
        // view must be the binding's own root.
        assertSame(binding.getRoot(), binding.accountEdit.getRootView());

        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        binding.setViewModel(viewModel);
        viewModel.account.set("viewer01");
        // Applies the observable field's change now instead of on a later frame, so the edit text
        // can be read on the next line.
        binding.executePendingBindings();
        assertEquals("viewer01", binding.accountEdit.getText().toString());
    }

    @Test
    public void viewFromAnotherLayoutIsRefused() {
        View register = inflater.inflate(R.layout.activity_register, null, false);
        try {
            // The mapper compares the view's tag with the layout it was asked for. The register
            // layout's root carries the tag quoted in the expected message, so the call must
            // throw.
            new DataBinderMapperImpl().getDataBinder(null, register, R.layout.activity_login);
            fail("accepted a view of activity_register");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_login is invalid. Received: layout/activity_register_0", e.getMessage());
        }
    }
}
