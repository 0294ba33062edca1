/*
 * Binds an UpdateHeadItemViewModel to a FrameLayout root holding an ImageView and a RadioButton.
 * The root and the radio button share the model's selectCommand, the image shows the value string,
 * and the radio button's checked state follows the observable checked field. setViewModel sets bit
 * 0x2, a checked change sets 0x1 and invalidateAll sets 0x4. executeBindings clears these bits and
 * rewrites only the matching views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemUpdateHeadBindingImpl extends ItemUpdateHeadBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;

    public ItemUpdateHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUpdateHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is registered for the checked field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x6 and 0x7, so the first pass writes all three views.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.norvezo.general.uicommon.mine.UpdateHeadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.UpdateHeadItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model resets the commands and image and moves the
            // checked registration to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered; any other slot returns false.
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only field id 0 marks checked dirty. Bit 0x1 falls only in the 0x7 mask, so a toggle
        // just resets the radio button's checked state, without re-setting the image or the click
        // commands.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a change that arrives during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.UpdateHeadItemViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectCommand = null;
        java.lang.String viewModelValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        java.lang.Boolean viewModelCheckedGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // selectCommand and value are plain fields, so they are reread only on a new view
            // model or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelSelectCommand = viewModel.selectCommand;
                        viewModelValue = viewModel.value;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelChecked = viewModel.checked;
                    }
                    // Slot 0 is attached to the current checked field before that field is read,
                    // or detached when there is no field.
                    updateRegistration(0, viewModelChecked);
                    if (viewModelChecked != null) {
                        viewModelCheckedGet = viewModelChecked.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelSelectCommand, false);
            // The value string goes to the library image adapter with the ic_mine_head_default
            // drawable resource as its third argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelValue, R.drawable.ic_mine_head_default);
            // The radio button receives the same selectCommand as the root, so both views are
            // wired to the one command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSelectCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean, from a missing view model, field or value, into
            // false, so the radio button shows unchecked instead of throwing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
