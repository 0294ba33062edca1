/*
 * Connects a home recommendation list layout to HomeRecommendMultipleListViewModel by pushing the
 * view model's items list, its loading and empty flags and its refresh command into five tagged
 * views. Each source of change owns one bit of mDirtyFlags: items 0x1, showLoading 0x2, showEmpty
 * 0x4, the view model reference 0x8 and a full refresh 0x10. setViewModel, invalidateAll and the
 * onChange handlers set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose mask overlaps them. The three observables are
 * registered there as slots 0 to 2, and that registration is what routes their later changes back
 * through onFieldChange.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeRecommendMultipleListBindingImpl extends FragmentHomeRecommendMultipleListBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * every entry in the bindings array comes from a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHomeRecommendMultipleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of five views indexed by their layout
        // tags. Indices 1 to 3 go to the superclass fields, and indices 0 and 4 go to the private
        // fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRecommendMultipleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the registrations 0, 1 and 2 made in
        // executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.ivLoading.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Setting only the 0x10 bit replaces the all-ones initial value of mDirtyFlags. Since 0x10
        // is in every mask checked in executeBindings, the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 12 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.hometable.recommend.HomeRecommendMultipleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.recommend.HomeRecommendMultipleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every per-view mask, so a new view model, or null, rebinds all
            // views and re-registers the three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 is items, 1 is
                // showLoading and 2 is showEmpty. An unknown slot returns false and schedules
                // nothing.
                return onChangeViewModelItems((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which lets the base class schedule a
        // rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        java.lang.Boolean viewModelShowEmptyGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        com.norvezo.general.uicommon.hometable.recommend.HomeRecommendMultipleListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is items (0x1), view model (0x8) and full refresh (0x10). Registration happens
            // even when viewModel is null, so a null view model drops the listener from the
            // previous list.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }
                updateRegistration(0, viewModelItems);
            }

            // Example: a showLoading change leaves dirtyFlags at 0x2. 0x2 & 0x1a is non-zero, so
            // this block and the loading icon update run, while 0x2 & 0x19 is zero, so the adapter
            // is left alone.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelShowLoading = viewModel.showLoading;
                }
                // Registering before calling get() keeps the listener on the current field, so a
                // later set() leads back to bit 0x2.
                updateRegistration(1, viewModelShowLoading);
                if (viewModelShowLoading != null) {
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                updateRegistration(2, viewModelShowEmpty);
                if (viewModelShowEmpty != null) {
                    viewModelShowEmptyGet = viewModelShowEmpty.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                }
            }
            // The refresh command is a plain field rather than an observable, so it is re-read
            // only when bit 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // items and itemBinding share mask 0x19, so the list and its item layout mapping
            // always reach the adapter together. The four trailing nulls leave the remaining
            // adapter options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivLoading, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView4 both follows showEmpty here and fires refreshCommand on click below.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelRefreshCommand, false);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
