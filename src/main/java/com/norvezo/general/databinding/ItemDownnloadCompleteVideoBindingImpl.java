/*
 * Keeps a list row in step with a DownloadCompleteItemViewModel. Clicks on the root and on a
 * checkbox run the model's commands, the checkbox takes its state from checked and its visibility
 * from hasItems, and three text views show name, countText and size. Five observables get slots 0
 * to 4 and dirty bits 0x1 to 0x10; setViewModel adds 0x20, invalidateAll sets 0x40, and each
 * view's mask is its own bits plus 0x60. Field-change callbacks only set bits under the object's
 * lock and request a rebind. executeBindings then takes and clears the bits, re-reads and
 * re-registers just the matching observables, and writes them into the views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDownnloadCompleteVideoBindingImpl extends ItemDownnloadCompleteVideoBinding {

    /**
     * Both tables are null: there are no included binding layouts and no views found by id alone.
     */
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
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings returns the five tagged views in index order 0 to 4.
     */
    public ItemDownnloadCompleteVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDownnloadCompleteVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument counts observable slots, not views: five, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is found; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 lies in every mask in executeBindings, so the next
                // pass refreshes all views.
                mDirtyFlags = 0x40L;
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
        // Only id 12 belongs to this layout; any other id changes nothing and returns false so the
        // caller can tell.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.DownloadCompleteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.DownloadCompleteItemViewModel ViewModel) {
        // Written before the bit is set so the pass it triggers sees the new model; null is
        // accepted, since every read checks for it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every mask, so a new model rebinds every view and moves each listener
            // to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case casts to what that
        // slot holds: 0 checked, 1 the parent's hasItems, 2 name, 3 countText, 4 size.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewModelHasItems((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // ObservableField and ObservableBoolean report a new value with field id 0, so only that
        // id marks the bit; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelHasItems(androidx.databinding.ObservableBoolean ViewModelViewModelHasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds only the checkbox visibility; bits 0x1, 0x4, 0x8 and 0x10
                    // likewise each feed a single view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.String> ViewModelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits in one locked step, so a change that lands while views are being
        // written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        com.norvezo.general.uicommon.mine.DownloadCompleteItemViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDetailCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCheckCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        java.lang.Boolean viewModelCheckedGet = null;
        com.norvezo.general.uicommon.mine.DownloadCompleteViewModel viewModelViewModel = null;
        androidx.databinding.ObservableBoolean viewModelViewModelHasItems = null;
        boolean viewModelViewModelHasItemsGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountText = null;
        java.lang.String viewModelCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSize = null;
        java.lang.String viewModelSizeGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Commands are plain fields, not observables, so they are re-read only when the model
            // is swapped (0x20) or everything is invalidated (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        viewModelDetailCommand = viewModel.detailCommand;
                        viewModelCheckCommand = viewModel.checkCommand;
                    }
            }
            // Example: after checked.set(true) only 0x1 is set; 0x1 & 0x61 is nonzero, so this
            // block and setChecked below run, while 0x1 & 0x60 is zero, so the click commands are
            // left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelChecked = viewModel.checked;
                    }
                    // Runs even for a null model: registering null drops the listener on the
                    // previous model's field, so an old model can no longer mark this row dirty.
                    updateRegistration(0, viewModelChecked);
                    if (viewModelChecked != null) {
                        viewModelCheckedGet = viewModelChecked.get();
                    }
            }
            // hasItems belongs to the parent view model reached through viewModel.viewModel; only
            // hasItems is observed, so a new parent object is picked up only on a model swap or
            // invalidateAll.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelViewModel = viewModel.viewModel;
                    }
                    if (viewModelViewModel != null) {
                        viewModelViewModelHasItems = viewModelViewModel.hasItems;
                    }
                    updateRegistration(1, viewModelViewModelHasItems);
                    if (viewModelViewModelHasItems != null) {
                        viewModelViewModelHasItemsGet = viewModelViewModelHasItems.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(2, viewModelName);
                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelCountText = viewModel.countText;
                    }
                    updateRegistration(3, viewModelCountText);
                    if (viewModelCountText != null) {
                        viewModelCountTextGet = viewModelCountText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        viewModelSize = viewModel.size;
                    }
                    updateRegistration(4, viewModelSize);
                    if (viewModelSize != null) {
                        viewModelSizeGet = viewModelSize.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Same 0x60 mask as where the commands were read, so null commands are applied only
            // when the model itself is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelDetailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCheckCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset checked leaves the box
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGet));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelViewModelHasItemsGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCountTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSizeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
