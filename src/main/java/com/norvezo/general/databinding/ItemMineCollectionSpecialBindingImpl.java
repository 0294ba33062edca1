/*
 * Binds a special collection row to a SpecialCollectionItemViewModel. The root opens the entry,
 * and a checkbox toggles it, shows its selection and is shown or hidden by the parent's edit mode;
 * the remaining views show the entry's icon URL, its name and a count text. setViewModel and
 * observed changes OR bits into mDirtyFlags and request a rebind, and executeBindings takes and
 * clears them under the lock and redraws only the matching groups. Bits 0x1, 0x2 and 0x4 are
 * selected, parent.isEditMode and countText, 0x8 is a new model and 0x10 a full invalidation. Each
 * group mask is its bit plus 0x18.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemMineCollectionSpecialBindingImpl extends ItemMineCollectionSpecialBinding {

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
     * The checkbox takes clickCommand for clicks, selected for its checked state and the parent's
     * isEditMode for visibility.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Index 2 loads entry.getIcon() as an image URL; indices 3 and 4 show the name and the count
     * text.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMineCollectionSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the array of views at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMineCollectionSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 selected, 1 parent.isEditMode and 2 countText,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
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
                // 0x10 appears in every mask (0x18, 0x19, 0x1a, 0x1c), so this one bit redraws the
                // whole row.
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
        // Only id 12 is handled; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.collection.SpecialCollectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.collection.SpecialCollectionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 also appears in every mask, so a new model re-reads every value and re-registers
            // all three slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot numbers used by updateRegistration to their handlers; unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelParentIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports, marks a change; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentIsEditMode(androidx.databinding.ObservableBoolean ViewModelParentIsEditMode, int fieldId) {
        // The watched ObservableBoolean sits on the parent model, so an edit mode change there
        // marks bit 0x2 and re-runs only the visibility binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountText, int fieldId) {
        // Bit 0x4 is the count text group, mask 0x1c.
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
        // Reading and zeroing the flags under one lock lets changes made during this pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.collection.SpecialCollectionItemViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.entity.SpecialMineCollectionEntry viewModelEntry = null;
        java.lang.String viewModelEntryIcon = null;
        java.lang.String viewModelEntryName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGet = null;
        com.norvezo.general.uicommon.mine.collection.CollectionSpecialViewModel viewModelParent = null;
        androidx.databinding.ObservableBoolean viewModelParentIsEditMode = null;
        boolean viewModelParentIsEditModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountText = null;
        java.lang.String viewModelCountTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands and the entry are plain fields, read only on a new model or an
            // invalidation. A null entry leaves the icon URL and the name null.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        viewModelOpenCommand = viewModel.openCommand;
                        viewModelClickCommand = viewModel.clickCommand;
                        viewModelEntry = viewModel.entry;
                    }
                    if (viewModelEntry != null) {
                        viewModelEntryIcon = viewModelEntry.getIcon();
                        viewModelEntryName = viewModelEntry.getName();
                    }
            }
            // selected is re-registered and read when bit 0x1, 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelSelected = viewModel.selected;
                    }
                    updateRegistration(0, viewModelSelected);
                    if (viewModelSelected != null) {
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            // A null model or parent leaves isEditMode null and its value false, and slot 1 is
            // then registered with null.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelParent = viewModel.parent;
                    }
                    if (viewModelParent != null) {
                        viewModelParentIsEditMode = viewModelParent.isEditMode;
                    }
                    updateRegistration(1, viewModelParentIsEditMode);
                    if (viewModelParentIsEditMode != null) {
                        viewModelParentIsEditModeGet = viewModelParentIsEditMode.get();
                    }
            }
            // Example: countText is set, giving flags 0x4. Only 0x1c shares a bit with it, so only
            // mboundView4 changes.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelCountText = viewModel.countText;
                    }
                    updateRegistration(2, viewModelCountText);
                    if (viewModelCountText != null) {
                        viewModelCountTextGet = viewModelCountText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The root gets openCommand and the checkbox gets clickCommand. The icon URL loads
            // with ic_video_default as the default image.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOpenCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelEntryIcon, R.drawable.ic_video_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntryName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox maps a null Boolean to false, so no selected value means unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The checkbox's visibility follows the edit mode value, which is false when no parent
            // is reachable.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelParentIsEditModeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The count text goes to mboundView4 when bit 0x4, 0x8 or 0x10 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCountTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
