/*
 * Binds a five-view row: the root layout and a checkbox get click commands, a cover image and a
 * text show the view model entity's cover URL and name, the checkbox's checked state and
 * visibility follow observables, and a second text shows an observable size. Three observables are
 * watched, each with its own dirty bit: checked (0x1), the inner view model's isEditMode (0x2) and
 * size (0x4). setViewModel adds 0x8 and invalidateAll sets 0x10. executeBindings clears the bits
 * and reruns only the groups whose mask matches.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemDownloadCompleteSecondBindingImpl extends ItemDownloadCompleteSecondBinding {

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
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemDownloadCompleteSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected by index: the root layout at 0, the checkbox at 1, the cover
        // image at 2 and two texts at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDownloadCompleteSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots: 0 for checked, 1 for isEditMode
        // and 2 for size.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (com.norvezo.general.widgets.cardbanner.view.RoundedImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.coverImage.setTag(null);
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
                // 0x10 is part of every mask used below (0x18, 0x19, 0x1a, 0x1c, 0x1f), so every
                // view property is reapplied.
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
        // Only id 12 is taken. Any other id returns false and leaves the bound view model
        // unchanged.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.DownloadCompleteSecondItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.DownloadCompleteSecondItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks every group stale, because each observable and each plain value is
            // reached through the replaced view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot casts the changed object to the observable type registered for it in
        // executeBindings: slot 1 holds an ObservableBoolean, slots 0 and 2 hold ObservableFields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewModelIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // As in the two handlers below, only field id 0 sets the bit and returns true to request a
        // rebind. Any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewModelIsEditMode(androidx.databinding.ObservableBoolean ViewModelViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.String> ViewModelSize, int fieldId) {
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
            // Bits set by listeners while this method runs stay in mDirtyFlags for the next pass,
            // because the clearing happens once, under the lock, before any reads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.DownloadCompleteSecondItemViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCheckCommand = null;
        com.norvezo.general.entity.table.VideoDownloadEntity viewModelEntity = null;
        java.lang.String viewModelEntityCoverUrl = null;
        java.lang.String viewModelEntityCompletename = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        java.lang.Boolean viewModelCheckedGet = null;
        com.norvezo.general.uicommon.mine.DownloadCompleteSecondViewModel viewModelViewModel = null;
        androidx.databinding.ObservableBoolean viewModelViewModelIsEditMode = null;
        boolean viewModelViewModelIsEditModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSize = null;
        java.lang.String viewModelSizeGet = null;

        // 0x1f is the union of all five bits; a zero snapshot skips every read and every view
        // update.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Commands and entity values are plain fields, so they are read only when the view
            // model is replaced (0x8) or everything is invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        viewModelClickCommand = viewModel.clickCommand;
                        viewModelCheckCommand = viewModel.checkCommand;
                        viewModelEntity = viewModel.entity;
                    }
                    // With no view model or no entity, cover URL and name stay null and are passed
                    // on as null to the image and text adapters.
                    if (viewModelEntity != null) {
                        viewModelEntityCoverUrl = viewModelEntity.getCoverUrl();
                        viewModelEntityCompletename = viewModelEntity.getComplete_name();
                    }
            }
            // 0x19 adds the checked bit, so a checked-only change rereads just this value and
            // re-registers slot 0.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelChecked = viewModel.checked;
                    }
                    updateRegistration(0, viewModelChecked);
                    if (viewModelChecked != null) {
                        viewModelCheckedGet = viewModelChecked.get();
                    }
            }
            // isEditMode is reached through the nested viewModel.viewModel reference, read only
            // under 0x1a. Replacing that inner object is not itself observed until 0x8 or 0x10 is
            // set.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelViewModel = viewModel.viewModel;
                    }
                    if (viewModelViewModel != null) {
                        viewModelViewModelIsEditMode = viewModelViewModel.isEditMode;
                    }
                    // A null inner view model registers null in slot 1, and the get below is
                    // skipped, leaving edit mode false.
                    updateRegistration(1, viewModelViewModelIsEditMode);
                    if (viewModelViewModelIsEditMode != null) {
                        viewModelViewModelIsEditModeGet = viewModelViewModelIsEditMode.get();
                    }
            }
            // 0x1c adds the size bit; for example, a size change gives dirty 0x4, which matches
            // only this group and the outer 0x1f.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelSize = viewModel.size;
                    }
                    updateRegistration(2, viewModelSize);
                    if (viewModelSize != null) {
                        viewModelSizeGet = viewModelSize.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Under 0x18 both click commands, the cover image (with a default drawable resource
            // passed alongside the URL) and the name text are reapplied together.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCheckCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage, viewModelEntityCoverUrl, R.drawable.ic_video_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityCompletename);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Trace: checked set to true gives dirty 0x1. Only 0x19 matches among the update
            // masks, so just setChecked(true) runs; a null value unboxes to false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The edit-mode boolean, false when the inner view model or its field is missing, is
            // handed to the visibility adapter for the checkbox.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelViewModelIsEditModeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only a change in size, a new view model or a full refresh reaches this setText, with
            // null passed when size is unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSizeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
