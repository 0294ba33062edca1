/*
 * Declares the registration screen's views (an included back-toolbar binding, three text inputs,
 * two icons and a submit text) for a subclass that binds them to a register view model. Every
 * field is final and set once in the constructor from views the subclass maps out of its layout.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout, not a plain view; the subclass forwards refresh,
     * lifecycle and execution calls to it.
     */
    @NonNull
    public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
    @NonNull
    public final android.widget.EditText usernameEdit;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.ImageView passwordToggleIcon;
    @NonNull
    public final android.widget.EditText confirmPasswordEdit;
    @NonNull
    public final android.widget.ImageView confirmPasswordToggleIcon;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * May be null; the subclass reads it on each text change and in every bind pass.
     */
    @Bindable
    protected com.norvezo.general.uicommon.login.RegisterViewModel mViewModel;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.norvezo.general.databinding.ActionbarBackBinding includeToolbar
            , android.widget.EditText usernameEdit
            , android.widget.EditText passwordEdit
            , android.widget.ImageView passwordToggleIcon
            , android.widget.EditText confirmPasswordEdit
            , android.widget.ImageView confirmPasswordToggleIcon
            , android.widget.TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.passwordToggleIcon = passwordToggleIcon;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.confirmPasswordToggleIcon = confirmPasswordToggleIcon;
        this.submitButton = submitButton;
    }

    /**
     * Implementations must store the model and request a rebind so the inputs and click commands
     * follow it.
     */
    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.login.RegisterViewModel viewModel);
}
