/*
 * Connects a CoordinatorLayout screen to a ChannelViewModel: four horizontal filter lists, a grid
 * of video items, a type-name TextView, back and retry click commands, and the visibility of two
 * loading images plus empty and error TextViews. Ten observable members of the model are watched
 * through local slots 0 to 9, and slot n owns dirty bit 1 << n. Bit 0x400 marks a new view model
 * and 0x800 a full invalidation. Listeners and setViewModel only set bits. executeBindings then
 * snapshots the flags, re-reads and re-registers only the members whose masks match, and updates
 * only the views tied to those members.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChannelBindingImpl extends FragmentChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so all eighteen mapped views come from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views bound here but not exposed: 3 and 10 take the back command, 4 the type name, 5 to 8
     * the four filter lists, 16 the empty state, and 17 both the error state and the retry
     * command.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots. Indexes 1, 2, 9, 11, 12, 13, 14 and 15 become the public base fields; 0,
        // 3 to 8, 10, 16 and 17 stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 10 local observable slots, matching the ten cases in onFieldChange and the
        // registration ids 0 to 9 in executeBindings.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on every mapped view, including public ones such as appBarLayout,
        // expandedHeader, collapsedTitleBar, titleText and refreshLayout that no expression
        // updates.
        this.appBarLayout.setTag(null);
        this.expandedHeader.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.collapsedTitleBar.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.titleText.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.loadingImage.setTag(null);
        this.secondLoadingImage.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x800 so that the first pass installs the
        // layout managers and reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the only bit matched by the layout-manager block. The managers are
                // therefore set on the first bind and after each invalidateAll, but not on a plain
                // view-model change.
                mDirtyFlags = 0x800L;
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
        // Variable id 12 is the only one accepted. Other ids return false, and a
        // non-ChannelViewModel value throws at the cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.channeltable.ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.channeltable.ChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every member mask (0xc01, 0xc02 and so on). A new model therefore
            // causes all ten members to be re-read and re-registered and both commands to be
            // rebound.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number used in updateRegistration. For example, a change in slot
        // 6, the loading field, reaches onChangeViewModelLoading and sets 0x40. Slots outside 0 to
        // 9 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTypeItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelClassItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelYearItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelVideoItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeName, int fieldId) {
        // Bit 0x1 is set only for field id 0. Any other id returns false and leaves the flags
        // unchanged. The bit causes a re-read of typeName and a reset of the text on mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelTypeItems, int fieldId) {
        // Bit 0x2 on a notification from the typeItems list. The next pass re-reads typeItems and
        // filterBinding and resets the adapter of mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelClassItems, int fieldId) {
        // Bit 0x4 for classItems. Only the adapter of mboundView6 is reset on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelAreaItems, int fieldId) {
        // Bit 0x8 for areaItems. The adapter of mboundView7 is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelFilterItemViewModel> ViewModelYearItems, int fieldId) {
        // Bit 0x10 for yearItems. The adapter of mboundView8 is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel> ViewModelVideoItems, int fieldId) {
        // Bit 0x20 for videoItems. itemBinding is re-read and the adapter of the public
        // recyclerView is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Bit 0x40 for loading. Only the visibility of loadingImage is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Bit 0x80 for refreshing. Only secondLoadingImage visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        // Bit 0x100 for showEmpty, which drives the visibility of mboundView16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowError, int fieldId) {
        // Bit 0x200 for showError, which drives the visibility of mboundView17.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A listener firing during the view
            // updates then sets a new bit and is handled in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.channeltable.ChannelViewModel viewModel = mViewModel;
        // Every local starts null, and each view update uses only values assigned under its own
        // mask, so the unread locals never reach a view.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeName = null;
        java.lang.String viewModelTypeNameGet = null;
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

        // 0xfff spans all twelve bits and gates every read from the model.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc00 is 0x800 | 0x400. The commands are plain fields with no observable slot, so
            // they are re-read only on invalidation or a new model.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.retryCommand
                        viewModelRetryCommand = viewModel.retryCommand;
                    }
            }
            // Example: if only typeName fired, dirtyFlags is 0x1. Then 0x1 & 0xc01 is non-zero,
            // and only this branch and the setText call below run, so the lists and visibilities
            // are left untouched.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeName
                        viewModelTypeName = viewModel.typeName;
                    }
                    // Registering the current ObservableField in slot 0 routes its later changes
                    // to onChangeViewModelTypeName. This happens before get() so the view follows
                    // the same object it reads.
                    updateRegistration(0, viewModelTypeName);


                    // When the model or its field is null, viewModelTypeNameGet stays null and
                    // null is passed to setText.
                    if (viewModelTypeName != null) {
                        // read viewModel.typeName.get()
                        viewModelTypeNameGet = viewModelTypeName.get();
                    }
            }
            // filterBinding is read in each of the four filter branches because any one of them
            // can run alone. For example, with just 0x4 set, only the classItems branch runs and
            // must supply filterBinding itself.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeItems
                        viewModelTypeItems = viewModel.typeItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    // Slot 1 watches the list itself, so changes to its contents come back as bit
                    // 0x2.
                    updateRegistration(1, viewModelTypeItems);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classItems
                        viewModelClassItems = viewModel.classItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    updateRegistration(2, viewModelClassItems);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaItems
                        viewModelAreaItems = viewModel.areaItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    updateRegistration(3, viewModelAreaItems);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearItems
                        viewModelYearItems = viewModel.yearItems;
                        // read viewModel.filterBinding
                        viewModelFilterBinding = viewModel.filterBinding;
                    }
                    updateRegistration(4, viewModelYearItems);
            }
            // The video list uses its own itemBinding, not filterBinding.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoItems
                        viewModelVideoItems = viewModel.videoItems;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(5, viewModelVideoItems);
            }
            // Example: loading fires with dirtyFlags 0x40. Then 0x40 & 0xc40 is non-zero, so the
            // field is re-registered in slot 6 and its value read, and only the isVisible call for
            // loadingImage runs below.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
                    updateRegistration(7, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingGet = viewModelRefreshing.get();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                    updateRegistration(8, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGet = viewModelShowEmpty.get();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.showError;
                    }
                    updateRegistration(9, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

            // Both mboundView3 and mboundView10 get the back command. mboundView17, which is also
            // the error view, gets the retry command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelBackCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelRetryCommand, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTypeNameGet);
        }
        // This block tests only the invalidation bit, so the five layout managers are not rebuilt
        // on model or list changes.
        if ((dirtyFlags & 0x800L) != 0) {

            // The four filter RecyclerViews each get a horizontal linear manager, with false as
            // the second argument.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView7, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView8, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            // The video grid manager is built with 3 and is set on the public recyclerView from
            // bindings[13].
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The type list is bound with the shared filterBinding; the four trailing arguments
            // are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelFilterBinding, viewModelTypeItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelFilterBinding, viewModelClassItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelFilterBinding, viewModelAreaItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, viewModelFilterBinding, viewModelYearItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The video adapter is bound on recyclerView, the same view that received the grid
            // manager above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelVideoItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The Boolean passed comes from loading.get() and is null when the model or field is
            // null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.loadingImage, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.secondLoadingImage, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // mboundView16 follows showEmpty; mboundView17 below follows showError, independently
            // of the loading flags.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelShowErrorGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
