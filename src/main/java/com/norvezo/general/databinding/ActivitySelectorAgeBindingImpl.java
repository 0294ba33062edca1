/*
 * Binds the age selector layout to a SelectorAgeViewModel. Three click commands go to the
 * TextViews at 1, 2 and 5, and the observable ageItems list fills the RecyclerView at 4. Dirty
 * bits are 0x1 for ageItems, 0x2 for a new model and 0x4 for full refresh. executeBindings
 * re-reads only the members whose mask matches the taken bits.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectorAgeBindingImpl extends ActivitySelectorAgeBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivitySelectorAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, indices 0 to 5. Index 3 goes to the base-class field OooO0oO.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectorAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the ageItems registration with id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.OooO0oO.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x4. Every mask below includes it, so everything is rebound,
                // including the one-time grid layout manager.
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
        // Id 12 is the only accepted variable. Any other id returns false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.login.SelectorAgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.login.SelectorAgeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads the list, item binding and commands from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.login.SelectorAgeItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgeItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.login.SelectorAgeItemViewModel> ViewModelAgeItems, int fieldId) {
        // Any whole-object change of ageItems (fieldId 0) sets 0x1 so the adapter is handed the
        // list again.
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
        // Snapshot and clear under the lock, so changes arriving during the pass set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.login.SelectorAgeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.login.SelectorAgeItemViewModel> viewModelAgeItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDismissCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.login.SelectorAgeItemViewModel> viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // itemBinding is read under the same 0x7 mask as the list, so a list
                        // change also re-reads it. The adapter then always gets a matching pair.
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    if (viewModel != null) {
                        viewModelAgeItems = viewModel.ageItems;
                    }
                    // Moves the listener to the current ageItems, or drops it when the model or
                    // list is null.
                    updateRegistration(0, viewModelAgeItems);
            }

            // Mask 0x6 leaves out 0x1, so a list change alone does not reload the commands. They
            // are plain fields and change only with the model.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelDismissCommand = viewModel.dismissCommand;
                        viewModelConfirmCommand = viewModel.confirmCommand;
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With no model, all three views get a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDismissCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelConfirmCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on full refresh, so the two-column grid is set once before the adapter and not
            // replaced on later passes.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model passes a null item binding and a null list to the adapter helper.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelAgeItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
