/*
 * Keeps the extension-share layout in step with an ExtensionShareViewModel by using a four-bit
 * dirty mask in mDirtyFlags. setViewModel and the two observable-field callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the mask, reads just the values whose
 * bits are set, and writes them into two text views, the share click handler and the included
 * toolbar. The toolbar binding is forwarded invalidation, the lifecycle owner and pending checks,
 * and is executed last.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ddgu.mcooing.dky.R;

public class ActivityExtensionShareBindingImpl extends ActivityExtensionShareBinding {

    /**
     * The root layout includes actionbar_back, and its binding lands in slot 6 of the seven-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back"},
            new int[] {6},
            new int[] {R.layout.actionbar_back});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 is the root, slots 2 and 3 show the invite-code and invited-count texts, and slot 5
     * carries the share click.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityExtensionShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts the seven mapped slots by index, so the slot order must
        // match sIncludes and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityExtensionShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 for inviteCodeText and 1 for invitedCountText, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.norvezo.general.databinding.ActionbarBackBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker the layout used to locate the view, now that the
        // reference is held in a field.
        this.mboundView0.setTag(null);
        this.ivQrcode.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.llRewardList.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The field initializer has already run by now, so this replaces the all-ones mask with
        // the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means everything is stale. Every mask in executeBindings includes it, so
                // each block runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12, the same id setViewModel announces, is accepted. Any other id
        // returns false without side effects.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.share.ExtensionShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.share.ExtensionShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. It reaches every block because the masks 0xc, 0xd
            // and 0xe all contain it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInvitedCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCodeText, int fieldId) {
        // Only fieldId 0 is treated as a change. Other ids return false and leave the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitedCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelInvitedCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking and zeroing the mask under the lock means a change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.share.ExtensionShareViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeText = null;
        java.lang.String viewModelInviteCodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvitedCountText = null;
        java.lang.String viewModelInvitedCountTextGet = null;

        // Example: inviteCodeText.set() leaves only 0x1, so 0xd matches but 0xc and 0xe do not,
        // and only mboundView2's text is rewritten. A null view model leaves every local null, so
        // the views are handed nulls.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelShareCommand = viewModel.shareCommand;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelInviteCodeText = viewModel.inviteCodeText;
                    }
                    // This points the observer for local field 0 at the current field, or at
                    // nothing when that field is null, so later sets come back through
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelInviteCodeText);
                    if (viewModelInviteCodeText != null) {
                        viewModelInviteCodeTextGet = viewModelInviteCodeText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelInvitedCountText = viewModel.invitedCountText;
                    }
                    updateRegistration(1, viewModelInvitedCountText);
                    if (viewModelInvitedCountText != null) {
                        viewModelInvitedCountTextGet = viewModelInvitedCountText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The toolbar gets the whole view model, but only on a new model or a full refresh.
            this.includeToolbar.setToolbarViewModel(viewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelShareCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInviteCodeTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInvitedCountTextGet);
        }
        // The toolbar's own pending bindings run after it has received the view model above.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
