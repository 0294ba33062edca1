/*
 * Connects the settings screen layout to its settings view model. The constructor takes ten views
 * and the included toolbar binding from the mapped binding array, then invalidates everything so a
 * first full pass is scheduled. setViewModel and the three observable-field callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads just
 * the view model members they cover, re-registers the observed fields, and pushes click commands,
 * texts and one visibility onto the views before running the toolbar's own bindings. Flag reads
 * and writes happen inside blocks synchronized on this object.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ddgu.mcooing.dky.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots are mapped. Slot 0, the root, contains one include of the
        // actionbar_back layout, and that include's binding lands in slot 10, which becomes
        // includeToolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back"},
            new int[] {10},
            new int[] {R.layout.actionbar_back});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy from root and fills an array of 11 entries. The
        // private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are tracked, matching registration ids 0 to 2 used by
        // updateRegistration and onFieldChange. Slot 10 is cast to the toolbar binding.
        super(bindingComponent, root, 3
            , (com.norvezo.general.databinding.ActionbarBackBinding) bindings[10]
            );
        // Registers the included toolbar binding as contained in this one, so it is treated as a
        // child of this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored in its field, so the tag that located
        // it during mapping does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This runs last, after every view field is assigned, because the scheduled pass touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with bit 0x10, and no other method sets that
                // bit. Every branch mask in executeBindings (0x18, 0x19, 0x1a, 0x1c) contains
                // 0x10, so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding keeps its own dirty state, so it is invalidated separately.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Reading under the lock keeps the check
            // consistent with concurrent writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings runs the toolbar's
        // bindings at its end.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id leaves state untouched and returns false,
        // telling the caller the variable does not belong here.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself. It appears in masks 0x18, 0x19, 0x1a and 0x1c,
            // so replacing the view model re-reads all commands and all three observable fields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers that property 12 changed, the same id that setVariable routes to this
        // method.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it is given the same lifecycle owner explicitly.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateRegistration: 0 is the cache size
        // text, 1 the version text and 2 the logged-in flag. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoggedIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheSizeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheSizeText, int fieldId) {
        // Only a notification with field id 0 marks the binding dirty. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // Among the reading branches, bit 0x1 is in mask 0x19 only. A cache size
                    // change therefore re-reads cacheSizeText and resets mboundView3's text
                    // without touching the commands or the other fields.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x1a, so only versionText is re-read and only
                    // mboundView4's text is reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x1c, so only loggedIn is re-read and only
                    // mboundView8's visibility is reapplied.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A change notified while this
        // pass runs therefore sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, every command and field local stays null,
        // and the view adapters below receive those nulls.
        com.norvezo.general.uicommon.mine.SettingViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDebugInfoCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCacheClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVersionClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserAgreementCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPrivacyCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFilingsCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExitCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheSizeText = null;
        java.lang.String viewModelCacheSizeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionText = null;
        java.lang.String viewModelVersionTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoggedIn = null;
        java.lang.Boolean viewModelLoggedInGet = null;

        // 0x1f is the union of all five bits, so the whole reading block is skipped when nothing
        // is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Commands are plain fields, not observables. They are refreshed only when the view
            // model changes (0x8) or on full invalidation (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        viewModelDebugInfoCommand = viewModel.debugInfoCommand;
                        viewModelCacheClickCommand = viewModel.cacheClickCommand;
                        viewModelVersionClickCommand = viewModel.versionClickCommand;
                        viewModelUserAgreementCommand = viewModel.userAgreementCommand;
                        viewModelPrivacyCommand = viewModel.privacyCommand;
                        viewModelFilingsCommand = viewModel.filingsCommand;
                        viewModelLogoutCommand = viewModel.logoutCommand;
                        viewModelExitCommand = viewModel.exitCommand;
                    }
            }
            // Example: after a cache size change, dirtyFlags is 0x1. Then 0x1 & 0x18 is 0, 0x1 &
            // 0x19 is 0x1, and 0x1 & 0x1a and 0x1 & 0x1c are 0, so just cacheSizeText is read.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelCacheSizeText = viewModel.cacheSizeText;
                    }
                    // This runs even when the field is null. Registration id 0 moves to the
                    // current field, or is released, so onFieldChange only hears from the current
                    // view model's field.
                    updateRegistration(0, viewModelCacheSizeText);
                    if (viewModelCacheSizeText != null) {
                        viewModelCacheSizeTextGet = viewModelCacheSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelVersionText = viewModel.versionText;
                    }
                    updateRegistration(1, viewModelVersionText);
                    if (viewModelVersionText != null) {
                        viewModelVersionTextGet = viewModelVersionText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelLoggedIn = viewModel.loggedIn;
                    }
                    updateRegistration(2, viewModelLoggedIn);
                    if (viewModelLoggedIn != null) {
                        viewModelLoggedInGet = viewModelLoggedIn.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The toolbar binding receives the same settings view model whenever it is replaced or
            // everything is invalidated.
            this.includeToolbar.setToolbarViewModel(viewModel);
            // Eight views get click commands from the view model. When the view model is null,
            // each receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDebugInfoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelCacheClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelVersionClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelUserAgreementCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelPrivacyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelFilingsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelLogoutCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelExitCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This uses the same mask as the cacheSizeText read, so the text applied is the value
            // just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCacheSizeTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView4 also received the version click command above. Its text and its click
            // handler are updated under different masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVersionTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The logged-in value drives the visibility of mboundView8, the same view wired to the
            // logout command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView8, viewModelLoggedInGet);
        }
        // Runs the toolbar's pending bindings after this binding's own views are set, within the
        // same pass.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
