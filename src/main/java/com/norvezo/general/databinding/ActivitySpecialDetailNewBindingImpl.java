/*
 * Keeps the views of the newer special-detail layout, a collapsing header over a refreshable list,
 * in step with a SpecialDetailNewViewModel. Its nine observables occupy local field ids 0 to 8,
 * and each owns one bit from 0x1 to 0x100 in mDirtyFlags. setViewModel adds 0x200 and
 * invalidateAll sets 0x400. executeBindings snapshots and clears those bits, then re-reads and
 * re-applies only the values whose masks match. The three commands are plain fields, rebound only
 * on a view model swap or full invalidation.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpecialDetailNewBindingImpl extends ActivitySpecialDetailNewBinding {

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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Private views by bindings index: 3 takes the back click, 4 the favorite click and collect
     * icon, 5 the icon image, 6 the title, 7 the user count text, and 8 the description. Further,
     * 10 takes a second back click, 13 is the item list, 15 takes the refresh click and error
     * visibility, and 16 the empty visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySpecialDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 tagged views are collected into an array indexed 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 matches the observable slots 0 to 8. Six views are handed to the base class as public
        // fields from indices 1, 9, 2, 14, 12 and 11; of these, only loadingImage receives bound
        // data in this class.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Public views get their capture tags cleared like the private ones, even those that
        // receive no bound values.
        this.appBarLayout.setTag(null);
        this.expandedHeader.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.collapsedBar.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.toolbarTitle.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView13 = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.loadingImage.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x400 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other bits, which is harmless because 0x400 is in every
                // mask used by executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; other ids return false, and a value of the wrong type fails in
        // the cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.channeltable.SpecialDetailNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.channeltable.SpecialDetailNewViewModel ViewModel) {
        // A null view model is accepted; every value read afterwards becomes null and is passed on
        // to the adapters as is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask, so a new view model re-registers all nine observables and
            // rebinds the three commands.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding of id 12 before the rebind request.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Order of slots, matching the updateRegistration calls: 0 collectIcon, 1 icon, 2 title, 3
        // userCountText, 4 description, 5 items, 6 showLoading, 7 showError, 8 showEmpty. An
        // unmatched id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.SpecialDetailNewItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelCollectIcon, int fieldId) {
        // Only the whole-value change id 0 sets the bit and returns true, which leads to a rebind
        // request; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 here is collectIcon. The numbering differs from
                    // ActivitySpecialDetailBindingImpl, so bits cannot be shared between the two
                    // classes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.SpecialDetailNewItemViewModel> ViewModelItems, int fieldId) {
        // A list change reported with field id 0 sets 0x20, and the adapter is then rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 drives loadingImage visibility through mask 0x640.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 here is the showEmpty bit, whereas in ActivitySpecialDetailBindingImpl
                    // the same value means full invalidation.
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
            // Copy and clear under the lock the setters use, so changes arriving mid-pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same view model.
        com.norvezo.general.uicommon.channeltable.SpecialDetailNewViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCollectIcon = null;
        android.graphics.drawable.Drawable viewModelCollectIconGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFavoriteCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        java.lang.String viewModelIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserCountText = null;
        java.lang.String viewModelUserCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableList<com.norvezo.general.uicommon.channeltable.SpecialDetailNewItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.norvezo.general.uicommon.channeltable.SpecialDetailNewItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLoading = null;
        java.lang.Boolean viewModelShowLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowError = null;
        java.lang.Boolean viewModelShowErrorGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowEmpty = null;
        java.lang.Boolean viewModelShowEmptyGet = null;

        // 0x7ff spans all eleven bits; with none set, no value is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The three commands are unobserved fields, re-read only on 0x200 or 0x400.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.favoriteCommand
                        viewModelFavoriteCommand = viewModel.favoriteCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }
            // Example: collectIcon.set leaves the flags at 0x1, and 0x1 & 0x601 is non-zero, so
            // only the icon drawable of view 4 is refreshed. Its click command is untouched
            // because 0x1 & 0x600 is zero.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectIcon
                        viewModelCollectIcon = viewModel.collectIcon;
                    }
                    // Moves slot 0's listener to the current observable; a null observable comes
                    // from a missing view model.
                    updateRegistration(0, viewModelCollectIcon);


                    if (viewModelCollectIcon != null) {
                        // read viewModel.collectIcon.get()
                        viewModelCollectIconGet = viewModelCollectIcon.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateRegistration(1, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCountText
                        viewModelUserCountText = viewModel.userCountText;
                    }
                    // The user count text is observed under slot 3; its value is shown by view 7.
                    updateRegistration(3, viewModelUserCountText);


                    if (viewModelUserCountText != null) {
                        // read viewModel.userCountText.get()
                        viewModelUserCountTextGet = viewModelUserCountText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    // itemBinding has no slot, so a replaced itemBinding is seen only with a list
                    // change or a view model swap.
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(5, viewModelItems);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    // Slot 6 listens on showLoading, whose value sets loadingImage visibility.
                    updateRegistration(6, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.showError;
                    }
                    updateRegistration(7, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                    // Slot 8 listens on showEmpty; its bit 0x100 matches only mask 0x700 below.
                    updateRegistration(8, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.get()
                        viewModelShowEmptyGet = viewModelShowEmpty.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // backCommand is bound to both view 3 and view 10, so both controls run the same
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelBackCommand, false);
            // View 4 both runs the favorite command and shows collectIcon below.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelFavoriteCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelBackCommand, false);
            // View 15 runs refreshCommand and is shown or hidden by showError.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The collect icon is a Drawable set directly, not a URL to load.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelCollectIconGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The icon URL is loaded into view 5 along with a default drawable resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, viewModelIconGet, com.ddgu.mcooing.dky.R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Title text lands in view 6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // User count text lands in view 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUserCountTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Description text lands in view 8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The linear layout manager is set only under 0x400, so a view model swap keeps the
            // existing one.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView13, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The list view is rebound with the current item binding and list; the four trailing
            // arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView13, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Loading visibility follows showLoading and may receive null when the field is unset.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.loadingImage, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Error visibility goes to view 15, the same view that runs refreshCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView15, viewModelShowErrorGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Empty visibility goes to view 16.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelShowEmptyGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
