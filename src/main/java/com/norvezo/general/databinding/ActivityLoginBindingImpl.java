/*
 * Binds a LoginViewModel to the login form in both directions. executeBindings pushes the account
 * and password ObservableFields into the two edits, and each edit's text changes flow back into
 * the same fields through an inverse listener that is installed whenever bit 0x8 is set. Seven
 * command fields are wired to clicks on mboundView1, the password icon, the submit button and
 * mboundView6 to mboundView9. Changes are tracked as four dirty bits: 0x1 for account, 0x2 for
 * password, 0x4 for the view model and 0x8 for a full refresh.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Reads the edit's current text and stores it into viewModel.account; with no view model or no
     * account field, the text is dropped. Storing it fires the account observable, which sets bit
     * 0x1 and rebinds the same string into the edit. TextViewBindingAdapter.setText skips text
     * that has not changed, so the round trip stops there.
     */
    private androidx.databinding.InverseBindingListener accountEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            com.norvezo.general.uicommon.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Same round trip as the account listener, using viewModel.password and bit 0x2.
     */
    private androidx.databinding.InverseBindingListener passwordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            com.norvezo.general.uicommon.login.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0, 1 and 6 to 9 are private views, and 2 to 5 are the public edits, icon and
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one for account and one for password.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordToggleIcon.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Starts with a full bind; the 0x8 bit set by invalidateAll is what installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask of executeBindings, including the bare 0x8 mask that
                // installs the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only accepted variable id; any other id returns false and leaves the binding
        // untouched.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc but not in 0x8, so a new view model refreshes
            // the text and the commands without reinstalling the watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the account field and slot 1 is the password field, as registered in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only mask 0xd and the outer 0xf hold bit 0x1. For example, dirty 0x1 gives
                    // 0x1 & 0xd = 0x1 and 0x1 & 0xc = 0, so only the account text is re-read and
                    // set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only mask 0xe, so a password change resets just the password
                    // edit's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits that a listener sets during this pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works from one view model even if it is
        // replaced meanwhile.
        com.norvezo.general.uicommon.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGoBackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTogglePasswordCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenRegisterCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenFeedbackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenUserAgreementCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenPrivacyPolicyCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelAccount = viewModel.account;
                    }
                    // Registers the current account field under slot 0 and replaces any earlier
                    // one; a null field, as when there is no view model, drops the listener.
                    updateRegistration(0, viewModelAccount);
                    if (viewModelAccount != null) {
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelPassword = viewModel.password;
                    }
                    // The password field is handled the same way, in slot 1.
                    updateRegistration(1, viewModelPassword);
                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }

            if ((dirtyFlags & 0xcL) != 0) {

                    // All seven commands come from the same view model; with none, every click
                    // target below receives null.
                    if (viewModel != null) {
                        viewModelGoBackCommand = viewModel.goBackCommand;
                        viewModelTogglePasswordCommand = viewModel.togglePasswordCommand;
                        viewModelLoginCommand = viewModel.loginCommand;
                        viewModelOpenRegisterCommand = viewModel.openRegisterCommand;
                        viewModelOpenFeedbackCommand = viewModel.openFeedbackCommand;
                        viewModelOpenUserAgreementCommand = viewModel.openUserAgreementCommand;
                        viewModelOpenPrivacyPolicyCommand = viewModel.openPrivacyPolicyCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelGoBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.passwordToggleIcon, viewModelTogglePasswordCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, viewModelLoginCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOpenRegisterCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOpenFeedbackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelOpenUserAgreementCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelOpenPrivacyPolicyCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Here both edits only take text from the model; typed text travels the other way
            // through the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no password field, the edit is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installs each inverse listener as its edit's text watcher; the three other callbacks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
