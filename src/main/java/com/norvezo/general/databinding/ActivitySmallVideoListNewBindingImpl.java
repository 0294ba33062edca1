/*
 * Connects the small video list screen to its view model in both directions. Six observable fields
 * own dirty bits 0x1 to 0x20; the view model owns 0x40 and full invalidation owns 0x80.
 * executeBindings re-reads only the fields whose bits are set, then updates visibility, click
 * commands and text. The two EditTexts also push input back: text watchers attached on a full pass
 * call inverse listeners that write into phoneText and codeText. Those fields then notify this
 * binding, which rebinds the text.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySmallVideoListNewBindingImpl extends ActivitySmallVideoListNewBinding {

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
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when etPhone's text changes. It reads the current text and stores it in the view
        // model's phoneText. If the view model or the field is null, the typed text is dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // mViewModel is read at call time, so the listener follows a view model that is
            // replaced later without being reattached.
            com.norvezo.general.uicommon.smallvideocontent.SmallVideoListNewViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.phoneText != null) {
                viewModel.phoneText.set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.norvezo.general.uicommon.smallvideocontent.SmallVideoListNewViewModel viewModel = mViewModel;
            // Works like the phone listener, writing etCode's text into codeText under the same
            // null checks.
            if (viewModel != null && viewModel.codeText != null) {
                viewModel.codeText.set(callbackArg_0);
            }
        }
    };

    public ActivitySmallVideoListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are mapped. The superclass receives eight of them by index, for example
        // rvVideo at 1, ivLoading at 2, etPhone at 8, etCode at 9, btnSubmit at 11 and progressBar
        // at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySmallVideoListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match registration ids 0 to 5, which are used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Views exposed through superclass fields have their tags cleared here too, alongside the
        // privately held views.
        this.rvVideo.setTag(null);
        this.ivLoading.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.episodeAnchor.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.tvGetCode.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is set only here. It appears in every mask and is the only bit in the
                // watcher check, so text watchers are attached only on a full invalidation, such
                // as the one the constructor requests.
                mDirtyFlags = 0x80L;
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
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.smallvideocontent.SmallVideoListNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.smallvideocontent.SmallVideoListNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask except the watcher check (0x80). A new view model
            // therefore re-reads all six fields and both commands but leaves the attached watchers
            // in place.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow registration order in executeBindings: 0 showLoading, 1 showError, 2
        // showVerify, 3 showSlideVerify, 4 phoneText, 5 codeText. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSlideVerify((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // Only field id 0 marks the binding dirty. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSlideVerify(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSlideVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0xc8, which updates both mboundView7 and mboundView12
                    // from the same value.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 selects mask 0xd0. Typing in etPhone writes phoneText, which lands
                    // here and resets etPhone's text in the next pass.
                    // TextViewBindingAdapter.setText skips text equal to the current text, so this
                    // round trip does not repeat.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps notifications that arrive
            // mid-pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.smallvideocontent.SmallVideoListNewViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowError = null;
        java.lang.Boolean viewModelShowErrorGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRetryCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEpisodeCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowVerify = null;
        java.lang.Boolean viewModelShowVerifyGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSlideVerify = null;
        java.lang.Boolean viewModelShowSlideVerifyGet = null;
        boolean viewModelShowSlideVerifyGetNot = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        java.lang.String viewModelPhoneTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
        java.lang.String viewModelCodeTextGet = null;

        // 0xff covers all eight bits, so the read block runs whenever any bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Commands are plain fields, refreshed only when the view model changes (0x40) or on
            // full invalidation (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retryCommand
                        viewModelRetryCommand = viewModel.retryCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.episodeCommand
                        viewModelEpisodeCommand = viewModel.episodeCommand;
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    // Registration id 0 moves to the current view model's showLoading, or is
                    // released when that is null, so earlier fields stop notifying this binding.
                    updateRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.showError;
                    }
                    updateRegistration(1, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVerify
                        viewModelShowVerify = viewModel.showVerify;
                    }
                    updateRegistration(2, viewModelShowVerify);


                    if (viewModelShowVerify != null) {
                        // read viewModel.showVerify.get()
                        viewModelShowVerifyGet = viewModelShowVerify.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSlideVerify
                        viewModelShowSlideVerify = viewModel.showSlideVerify;
                    }
                    updateRegistration(3, viewModelShowSlideVerify);


                    if (viewModelShowSlideVerify != null) {
                        // read viewModel.showSlideVerify.get()
                        viewModelShowSlideVerifyGet = viewModelShowSlideVerify.get();
                    }


                    // The unboxing helper maps null to false, so the negation is true when the
                    // flag is null or false. Example: showSlideVerify true gives mboundView7 false
                    // and mboundView12 true; false gives the reverse.
                    viewModelShowSlideVerifyGetNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSlideVerifyGet);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelPhoneText = viewModel.phoneText;
                    }
                    updateRegistration(4, viewModelPhoneText);


                    if (viewModelPhoneText != null) {
                        // read viewModel.phoneText.get()
                        viewModelPhoneTextGet = viewModelPhoneText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeText
                        viewModelCodeText = viewModel.codeText;
                    }
                    updateRegistration(5, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        // read viewModel.codeText.get()
                        viewModelCodeTextGet = viewModelCodeText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivLoading, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // mboundView3 shows with showError and, further down, runs the retry command when
            // clicked.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelShowErrorGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelRetryCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelEpisodeCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView6, viewModelShowVerifyGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView7, viewModelShowSlideVerifyGetNot);
            // mboundView12 receives the boxed value, which may be null, while mboundView7 gets the
            // unboxed negation.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView12, viewModelShowSlideVerifyGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // On a full pass etPhone's text is set before the watchers are attached below, so the
            // initial phoneText does not pass back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the inverse listeners are supplied; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // etCode's text is set after its watcher was attached in the same full pass. A
            // nonempty initial codeText therefore goes through the inverse listener, which writes
            // the same string back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
