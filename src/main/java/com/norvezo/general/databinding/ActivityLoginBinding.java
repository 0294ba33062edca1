/*
 * Declares the login screen's handles (account and password edits, the password toggle icon and
 * the submit button) plus the LoginViewModel slot. The concrete subclass maps these from the
 * layout and drives all the two-way and click bindings.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText accountEdit;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.ImageView passwordToggleIcon;
    @NonNull
    public final android.widget.TextView submitButton;

    @Bindable
    protected com.norvezo.general.uicommon.login.LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText accountEdit
            , android.widget.EditText passwordEdit
            , android.widget.ImageView passwordToggleIcon
            , android.widget.TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.passwordToggleIcon = passwordToggleIcon;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.login.LoginViewModel viewModel);
}
