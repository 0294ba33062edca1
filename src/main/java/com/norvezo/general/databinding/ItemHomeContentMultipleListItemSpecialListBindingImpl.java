/*
 * Binds one special-topic item to a row made of a container and a single TextView. The item
 * supplies the container's background and click command, and its entry supplies the text. Only two
 * dirty bits exist: 0x1 for a newly set view model and 0x2 for a full refresh. Every view uses
 * mask 0x3, so either bit refreshes all of them.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeContentMultipleListItemSpecialListBindingImpl extends ItemHomeContentMultipleListItemSpecialListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHomeContentMultipleListItemSpecialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the container and index 1 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeContentMultipleListItemSpecialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 reserves no observable slots, since nothing here is registered with
        // updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass rebuild background, click command and text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; other ids return false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.HomeSpecialTopicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.HomeSpecialTopicItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 passes mask 0x3, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slot is ever registered, so no field change can
        // reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setViewModel from being lost.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelBackground = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.entity.BlockListEntry viewModelEntry = null;
        java.lang.String viewModelEntryContent = null;
        com.norvezo.general.uicommon.hometable.HomeSpecialTopicItem viewModel = mViewModel;

        // Worked case: setViewModel leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero, so all
        // three values are read and applied. With a null item or entry, the background, command
        // and text are all set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelBackground = viewModel.background;
                    viewModelClickCommand = viewModel.clickCommand;
                    viewModelEntry = viewModel.entry;
                }
                if (viewModelEntry != null) {
                    viewModelEntryContent = viewModelEntry.getContent();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntryContent);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
