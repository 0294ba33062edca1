/*
 * Keeps a collection list screen's views in step with its view model. Five text views each show
 * one category's label, visibility flag and click command, and the included back toolbar receives
 * the same model. Setting the model, or a change in an observed field, only sets bits in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then snapshots and
 * clears the mask, re-reads just the marked fields, re-registers listeners on them and pushes the
 * values to their views. Invalidation, pending checks, the lifecycle owner and execution are all
 * passed on to the toolbar binding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ddgu.mcooing.dky.R;

/**
 * The dirty mask uses bits 0x1 through 0x200 for the ten observed fields in slot order, 0x400 for
 * a new model and 0x800 for a full invalidation.
 */
public class ActivityCollectionListBindingImpl extends ActivityCollectionListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has room for nine mapped views. Its only include is the back toolbar layout,
        // which sits under the view at index 0 and is stored at index 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back"},
            new int[] {8},
            new int[] {R.layout.actionbar_back});
        // No views are looked up by id alone, so the bindings array is filled only by tagged views
        // and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 5 pair with the TV series, movie, variety, anime and special fields, in that
     * order, as executeBindings shows.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityCollectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves nine views, indices 0 to 8, from the inflated root and hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten is the number of observed slots, 0 to 9, used by updateRegistration and
        // onFieldChange. Index 8 is the toolbar include, 6 the tab strip and 7 the pager.
        super(bindingComponent, root, 10
            , (com.norvezo.general.databinding.ActionbarBackBinding) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Registers the toolbar binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view. The tab
        // strip and pager are cleared too, though no data is bound to them here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Links this binding to its root. invalidateAll then replaces the all-ones starting mask
        // with 0x800 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x800, so the next pass rewrites
                // each bound view and re-reads every command.
                mDirtyFlags = 0x800L;
        }
        // The toolbar keeps its own dirty mask, so it has to be invalidated separately.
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
        // Work is pending if either this mask or the toolbar's is nonzero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12, the view model, is accepted. Any other id returns false to tell the
        // caller the variable is not in this layout, and a value of the wrong type fails the cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.collection.CollectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.collection.CollectionListViewModel ViewModel) {
        // The model is assigned outside the lock. The 0x400 bit set next is part of every mask in
        // executeBindings, so the whole screen rebinds to the new model, including when it is
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding are told that property 12 changed before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes its fields with the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots pair label and visibility
        // for each category: 0 and 1 TV series, 2 and 3 movie, 4 and 5 variety, 6 and 7 anime, 8
        // and 9 special.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvSeriesEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTvSeriesTabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMovieEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMovieTabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVarietyEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVarietyTabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAnimeEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAnimeTabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSpecialEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSpecialTabVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelTvSeriesEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTvSeriesEditLabel, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1. Returning true then lets the base
        // class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvSeriesTabVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTvSeriesTabVisible, int fieldId) {
        // Each handler owns one bit in slot order: 0x2 here, then 0x4, 0x8, 0x10, 0x20, 0x40,
        // 0x80, 0x100 and 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMovieEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelMovieEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMovieTabVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMovieTabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVarietyEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelVarietyEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVarietyTabVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVarietyTabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimeEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelAnimeEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimeTabVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAnimeTabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecialEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSpecialEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecialTabVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSpecialTabVisible, int fieldId) {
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
        // Copying and zeroing the mask under the lock means a change arriving during this pass
        // sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works on a single model, even if
        // setViewModel runs meanwhile.
        com.norvezo.general.uicommon.mine.collection.CollectionListViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTvSeriesEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMovieEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVarietyEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAnimeEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSpecialEditCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvSeriesEditLabel = null;
        java.lang.String viewModelTvSeriesEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTvSeriesTabVisible = null;
        java.lang.Boolean viewModelTvSeriesTabVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMovieEditLabel = null;
        java.lang.String viewModelMovieEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMovieTabVisible = null;
        java.lang.Boolean viewModelMovieTabVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVarietyEditLabel = null;
        java.lang.String viewModelVarietyEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVarietyTabVisible = null;
        java.lang.Boolean viewModelVarietyTabVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnimeEditLabel = null;
        java.lang.String viewModelAnimeEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAnimeTabVisible = null;
        java.lang.Boolean viewModelAnimeTabVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecialEditLabel = null;
        java.lang.String viewModelSpecialEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSpecialTabVisible = null;
        java.lang.Boolean viewModelSpecialTabVisibleGet = null;

        // 0xfff covers all twelve bits. If none are set, nothing is read and only the toolbar pass
        // at the end runs.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Commands are plain fields with no change listener, so they are re-read only when the
            // model changes or everything is invalidated (0x400 or 0x800).
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModel != null) {
                        viewModelTvSeriesEditCommand = viewModel.tvSeriesEditCommand;
                        viewModelMovieEditCommand = viewModel.movieEditCommand;
                        viewModelVarietyEditCommand = viewModel.varietyEditCommand;
                        viewModelAnimeEditCommand = viewModel.animeEditCommand;
                        viewModelSpecialEditCommand = viewModel.specialEditCommand;
                    }
            }
            // For example, after tvSeriesEditLabel changes the mask is 0x1. Then 0x1 & 0xc01 is
            // nonzero while 0x1 & 0xc02 through 0xe00 are zero, so only this label is re-read and
            // only mboundView1's text is set.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        viewModelTvSeriesEditLabel = viewModel.tvSeriesEditLabel;
                    }
                    // Moves slot 0's listener to the current model's field, so edits to a field of
                    // a replaced model no longer reach this binding.
                    updateRegistration(0, viewModelTvSeriesEditLabel);
                    if (viewModelTvSeriesEditLabel != null) {
                        // With a null model or field the local label stays null, and null is
                        // passed to setText below.
                        viewModelTvSeriesEditLabelGet = viewModelTvSeriesEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        viewModelTvSeriesTabVisible = viewModel.tvSeriesTabVisible;
                    }
                    // Slot 1 follows the same pattern for the visibility flag. The Boolean stays
                    // null when the model or field is absent.
                    updateRegistration(1, viewModelTvSeriesTabVisible);
                    if (viewModelTvSeriesTabVisible != null) {
                        viewModelTvSeriesTabVisibleGet = viewModelTvSeriesTabVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        viewModelMovieEditLabel = viewModel.movieEditLabel;
                    }
                    updateRegistration(2, viewModelMovieEditLabel);
                    if (viewModelMovieEditLabel != null) {
                        viewModelMovieEditLabelGet = viewModelMovieEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        viewModelMovieTabVisible = viewModel.movieTabVisible;
                    }
                    updateRegistration(3, viewModelMovieTabVisible);
                    if (viewModelMovieTabVisible != null) {
                        viewModelMovieTabVisibleGet = viewModelMovieTabVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        viewModelVarietyEditLabel = viewModel.varietyEditLabel;
                    }
                    updateRegistration(4, viewModelVarietyEditLabel);
                    if (viewModelVarietyEditLabel != null) {
                        viewModelVarietyEditLabelGet = viewModelVarietyEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        viewModelVarietyTabVisible = viewModel.varietyTabVisible;
                    }
                    updateRegistration(5, viewModelVarietyTabVisible);
                    if (viewModelVarietyTabVisible != null) {
                        viewModelVarietyTabVisibleGet = viewModelVarietyTabVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        viewModelAnimeEditLabel = viewModel.animeEditLabel;
                    }
                    updateRegistration(6, viewModelAnimeEditLabel);
                    if (viewModelAnimeEditLabel != null) {
                        viewModelAnimeEditLabelGet = viewModelAnimeEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        viewModelAnimeTabVisible = viewModel.animeTabVisible;
                    }
                    updateRegistration(7, viewModelAnimeTabVisible);
                    if (viewModelAnimeTabVisible != null) {
                        viewModelAnimeTabVisibleGet = viewModelAnimeTabVisible.get();
                    }
            }
            // 0xd00 is 0x100 plus the two high bits, and 0xe00 below is 0x200 plus them. The high
            // bits merge into the same hex digit.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        viewModelSpecialEditLabel = viewModel.specialEditLabel;
                    }
                    updateRegistration(8, viewModelSpecialEditLabel);
                    if (viewModelSpecialEditLabel != null) {
                        viewModelSpecialEditLabelGet = viewModelSpecialEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        viewModelSpecialTabVisible = viewModel.specialTabVisible;
                    }
                    updateRegistration(9, viewModelSpecialTabVisible);
                    if (viewModelSpecialTabVisible != null) {
                        viewModelSpecialTabVisibleGet = viewModelSpecialTabVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

            // The toolbar gets the same model, or null, whenever the model changes or everything
            // is invalidated.
            this.includeToolbar.setToolbarViewModel(viewModel);
            // Click commands are rebound under the same condition. A null model passes null
            // commands to all five views.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelTvSeriesEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelMovieEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelVarietyEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAnimeEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSpecialEditCommand, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Label slot 0 drives mboundView1's text. Each later pair of slots drives views 2 to 5
            // the same way, one text and one visibility call each.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTvSeriesEditLabelGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Only the TV series flag decides mboundView1's visibility, and it is reapplied only
            // when bit 0x2 or a high bit is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelTvSeriesTabVisibleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMovieEditLabelGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelMovieTabVisibleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVarietyEditLabelGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelVarietyTabVisibleGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAnimeEditLabelGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelAnimeTabVisibleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The special label goes to mboundView5 and is written only on 0x100 or a high bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSpecialEditLabelGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelSpecialTabVisibleGet);
        }
        // Runs the toolbar's pending bindings last, after it has received the model above.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
