/*
 * Keeps the channel screen layout in step with a ChannelViewModel. The constructor pulls eleven
 * views out of the inflated layout, setViewModel stores the model, and executeBindings copies the
 * model's lists, item bindings, visibility flags and retry command onto those views. Each
 * observable the model exposes is registered under a slot numbered 0–8, and a change to one sets a
 * single bit in mDirtyFlags through onFieldChange, so the next pass refreshes only the views
 * behind the set bits. Bit 0x200 marks a new view model and 0x400 a full invalidation, and either
 * one makes every branch run. Every read and write of mDirtyFlags happens while holding the
 * instance lock.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChannelLookBindingImpl extends FragmentChannelLookBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-index table.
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
    /**
     * The four RecyclerViews at indices 1–4 show the type, class, area and year filter rows, in
     * that order.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    /**
     * The text views at indices 9 and 10 follow showEmpty and showError, and the second one also
     * carries the retry click command.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChannelLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-entry array indexed 0–10; the public views sit at
        // 5–8, and the private ones at 0–4, 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChannelLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots (0–8) this binding can listen to, one for each model
        // list or flag. Index 7 is loadingImage, 6 the video grid, 5 the refresh layout and 8
        // secondLoadingImage.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag held the marker mapBindings used to find the view; clearing them leaves the
        // tags empty, and setRootTag(root) then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.loadingImage.setTag(null);
        this.secondLoadingImage.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // The first full pass is scheduled here, so the layout managers are installed even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 replaces the all-ones start value, and every mask tested in
                // executeBindings includes it, so the next pass refreshes every view.
                mDirtyFlags = 0x400L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id this binding uses for viewModel, and notifyPropertyChanged gets the same
        // id. Any other id returns false and changes nothing. A null value with id 12 is still
        // stored.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.channeltable.ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass reads no fields, unregisters all nine slots and passes null
     * lists, bindings and flags to the views.
     */
    public void setViewModel(@Nullable com.norvezo.general.uicommon.channeltable.ChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every branch mask except the 0x400-only one, so a new model makes
            // every list, flag and command branch read it again.
            mDirtyFlags |= 0x200L;
        }
        // Callbacks on this binding hear of the change first, then the pass is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0–3 are the
        // four filter lists, 4 the video list, and 5–8 the loading, refreshing, showEmpty and
        // showError fields. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelClassItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelAreaItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelYearItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelVideoItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelTypeItems, int fieldId) {
        // Only fieldId 0 marks the slot dirty, and list changes arrive under that id; returning
        // true lets the base class schedule a rebind, while false for any other id schedules none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelClassItems, int fieldId) {
        // Bit 0x2 reaches only the class filter row, through mask 0x602.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelAreaItems, int fieldId) {
        // Bit 0x4 reaches only the area filter row, through mask 0x604.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelYearItems, int fieldId) {
        // Bit 0x8 reaches only the year filter row, through mask 0x608.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel> ViewModelVideoItems, int fieldId) {
        // Bit 0x10 rebinds the video grid's adapter, through mask 0x610.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // For an ObservableField, a call to set() notifies under fieldId 0, so each new loading
        // value lands here and sets 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Bit 0x40 drives secondLoadingImage, through mask 0x640.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        // Bit 0x80 drives the text view at index 9, through mask 0x680.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowError, int fieldId) {
        // Bit 0x100 drives the visibility of the text view at index 10 but not its click command,
        // which waits for 0x600.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change made during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every branch in this pass works from the same instance even
        // if setViewModel runs meanwhile.
        com.norvezo.general.uicommon.channeltable.ChannelViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> viewModelTypeItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> viewModelFilterBinding = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> viewModelClassItems = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> viewModelAreaItems = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> viewModelYearItems = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel> viewModelVideoItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelRefreshingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        java.lang.Boolean viewModelShowEmptyGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowError = null;
        java.lang.Boolean viewModelShowErrorGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRetryCommand = null;

        // 0x7ff covers all eleven bits from 0x1 to 0x400; when none is set, nothing is read from
        // the model.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // retryCommand is read as a plain field with no observable slot, so only a new model
            // or a full invalidation refreshes it.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retryCommand
                        viewModelRetryCommand = viewModel.retryCommand;
                    }
            }
            // filterBinding is read into one shared local in each of the four filter branches, so
            // whichever branch runs leaves it ready for its adapter call below.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeItems
                        viewModelTypeItems = viewModel.typeItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    // Moves slot 0's listener onto the current list, or drops it when the list is
                    // null, so later edits to that list reach onFieldChange.
                    updateRegistration(0, viewModelTypeItems);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classItems
                        viewModelClassItems = viewModel.classItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    updateRegistration(1, viewModelClassItems);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaItems
                        viewModelAreaItems = viewModel.areaItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    updateRegistration(2, viewModelAreaItems);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearItems
                        viewModelYearItems = viewModel.yearItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    updateRegistration(3, viewModelYearItems);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoItems
                        viewModelVideoItems = viewModel.videoItems;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Slot 4 watches the video list; its adapter uses itemBinding rather than
                    // filterBinding.
                    updateRegistration(4, viewModelVideoItems);
            }
            // Example: after loading.set(true), bit 0x20 is set. 0x20 & 0x620 is nonzero, so this
            // branch re-registers slot 5 and reads true. 0x20 & 0x601 and every other mask give
            // zero, so only loadingImage changes.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(5, viewModelLoading);


                    // The Boolean stays null when the model or the field is null, and that null is
                    // passed on as it is.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateRegistration(6, viewModelRefreshing);


                    // Same pattern as loading: slot 6 is re-registered first, then the current
                    // refreshing value is read.
                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                    updateRegistration(7, viewModelShowEmpty);


                    // Slot 7 follows the same pattern; the value stays null without a model.
                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGet = viewModelShowEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.showError;
                    }
                    updateRegistration(8, viewModelShowError);


                    // Slot 8 follows the same pattern; the value stays null without a model.
                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Layout managers are set only on a full invalidation (0x400), not on a new model. The
            // four filter rows scroll horizontally, unreversed, and the video grid has three
            // columns.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The type row gets its own list, together with the filterBinding shared by all four
            // filter rows.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelFilterBinding, viewModelTypeItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The class row is rebound on 0x2 or on a new or invalidated model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelFilterBinding, viewModelClassItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The area row is rebound on 0x4 or on a new or invalidated model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelFilterBinding, viewModelAreaItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The year row is rebound on 0x8 or on a new or invalidated model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelFilterBinding, viewModelYearItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The video grid pairs videoItems with itemBinding and is rebound on 0x10, 0x200 or
            // 0x400.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelVideoItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // loadingImage follows loading.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.loadingImage, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // secondLoadingImage follows refreshing, not loading.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.secondLoadingImage, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The text view at index 9 follows showEmpty.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The text view at index 10 follows showError.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView10, viewModelShowErrorGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The click command is rebound only with the model (mask 0x600), so a change to
            // showError alone leaves the existing handler in place.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelRetryCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
