/*
 * Binds a RecommendVideoBlockViewModel onto a row of five views: a header TextView, a "more"
 * TextView, a three-column grid RecyclerView of video cards, and a second clickable TextView.
 * setViewModel and the items-list listener each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose mask matches. Bit 0x1 means the observable items list changed, 0x2 means a new view model,
 * and 0x4 means full invalidation. Every method touches mDirtyFlags inside synchronized(this).
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeRecommendMultipleNewBindingImpl extends ItemHomeRecommendMultipleNewBinding {

    /**
     * Null here tells mapBindings there are no included layouts to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are collected by id beyond the five bound ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each view's suffix is its index in the bindings array; index 3 is the grid list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHomeRecommendMultipleNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the number of mboundView fields cast by index in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendMultipleNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0. It is filled with viewModel.items
        // through updateRegistration and read back in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Makes the first pass write every view, including the grid layout manager that only the
        // 0x4 bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 falls inside both the 0x6 and 0x7 masks
                // and already forces every view to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set only by a list change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false and changes nothing. A value of
        // another type throws ClassCastException at this cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.recommend.RecommendVideoBlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.recommend.RecommendVideoBlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the header text, both click commands and the adapter, but not the
            // layout manager.
            mDirtyFlags |= 0x2L;
        }
        // Reports id 12 to property observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoCardViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoCardViewModel> ViewModelItems, int fieldId) {
        // Field id 0 is the list's change event, and returning true lets the base class schedule a
        // rebind. For example, adding a card sets only 0x1. The next pass fails the 0x6 and 0x4
        // tests and rebinds just the adapter.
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
        // Copying and zeroing under the lock means bits set during this pass are kept and start a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.entity.HomeMultipleEntry viewModelEntry = null;
        java.lang.String viewModelEntryModuleName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenMoreCommand = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoCardViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.hometable.recommend.RecommendVideoCardViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoadVideosCommand = null;
        // With a null view model every value below stays null, and those nulls are handed to the
        // views as they are.
        com.norvezo.general.uicommon.hometable.recommend.RecommendVideoBlockViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }
                // Re-registers slot 0 on each matching pass, so a replaced list stops being
                // watched and the new one is. A null list leaves nothing observed.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelEntry = viewModel.entry;
                    viewModelOpenMoreCommand = viewModel.openMoreCommand;
                    viewModelLoadVideosCommand = viewModel.loadVideosCommand;
                }
                if (viewModelEntry != null) {
                    // The header text is the entry's module name, or null when the view model or
                    // its entry is null.
                    viewModelEntryModuleName = viewModelEntry.getModule_name();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntryModuleName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOpenMoreCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, so swapping view models keeps the existing
            // three-column grid.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Supplies the item layout binding and the observable list; the four trailing
            // arguments are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelLoadVideosCommand, false);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
