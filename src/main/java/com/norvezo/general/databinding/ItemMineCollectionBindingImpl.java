/*
 * Binds a collection list row to a VideoCollectionItemViewModel. The root opens the entry, and a
 * checkbox toggles it, shows its selected state and is shown or hidden by the parent's edit mode;
 * the other views show the cover, icon, name, score and subtitle. Observed changes and
 * setViewModel OR bits into mDirtyFlags and request a rebind, and executeBindings takes the bits
 * under the lock and refreshes only the groups they hit. Bits 0x1 to 0x8 are selected,
 * parent.isEditMode, scoreText and subtitleText, 0x10 is a new model and 0x20 a full invalidation.
 * Each group mask is its own bit plus 0x30.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemMineCollectionBindingImpl extends ItemMineCollectionBinding {

    /**
     * No included layouts or id table are given, so all seven views come from the bindings array.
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
     * The checkbox carries three bindings: clickCommand for clicks, selected for its checked state
     * and the parent's isEditMode for visibility.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Index 2 shows the cover from entry.getVod_pic(), index 3 the icon drawable, 4 the name, 5
     * the score and 6 the subtitle.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemMineCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the array of views at indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMineCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots: 0 selected, 1 parent.isEditMode, 2 scoreText and 3
        // subtitleText, in the same order as the onFieldChange cases.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks all groups dirty for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below (0x30, 0x31, 0x32, 0x34, 0x38), so this single bit
                // redraws the whole row.
                mDirtyFlags = 0x20L;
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
        // Only id 12, the viewModel variable, is accepted; other ids return false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.collection.VideoCollectionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.collection.VideoCollectionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new model re-reads everything and moves all four
            // registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings. An unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelParentIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelScoreText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x1;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentIsEditMode(androidx.databinding.ObservableBoolean ViewModelParentIsEditMode, int fieldId) {
        // This ObservableBoolean belongs to the model's parent, so toggling edit mode there marks
        // bit 0x2 here and re-runs only the visibility binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelScoreText, int fieldId) {
        // Bit 0x4 selects the score group, mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        // Bit 0x8 selects the subtitle group, mask 0x38.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock so changes made during the
            // pass request another pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.collection.VideoCollectionItemViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        com.norvezo.general.entity.VideoCollectionBeanEntry viewModelEntry = null;
        java.lang.String viewModelEntryVodpic = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        java.lang.String viewModelEntryVodname = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGet = null;
        com.norvezo.general.uicommon.mine.collection.CollectionViewModel viewModelParent = null;
        androidx.databinding.ObservableBoolean viewModelParentIsEditMode = null;
        boolean viewModelParentIsEditModeGet = false;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelScoreText = null;
        android.text.SpannableString viewModelScoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
        java.lang.String viewModelSubtitleTextGet = null;

        // 0x3f is every bit this binding uses.
        if ((dirtyFlags & 0x3fL) != 0) {

            // openCommand, clickCommand, entry and icon are plain fields read without
            // registration, so changes to them show only after a new model or an invalidation. A
            // null entry leaves the cover URL and name null.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelOpenCommand = viewModel.openCommand;
                        viewModelClickCommand = viewModel.clickCommand;
                        viewModelEntry = viewModel.entry;
                        viewModelIcon = viewModel.icon;
                    }
                    if (viewModelEntry != null) {
                        viewModelEntryVodpic = viewModelEntry.getVod_pic();
                        viewModelEntryVodname = viewModelEntry.getVod_name();
                    }
            }
            // Example: selected is set, giving flags 0x1. Only 0x31 shares a bit with it, so just
            // the checked state is recomputed and written.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelSelected = viewModel.selected;
                    }
                    updateRegistration(0, viewModelSelected);
                    if (viewModelSelected != null) {
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // A null model or null parent leaves isEditMode null and its value false,
                        // and slot 1 is then registered with null.
                        viewModelParent = viewModel.parent;
                    }
                    if (viewModelParent != null) {
                        viewModelParentIsEditMode = viewModelParent.isEditMode;
                    }
                    // This runs before the read so the listener tracks whichever isEditMode field
                    // is current after a model or parent change.
                    updateRegistration(1, viewModelParentIsEditMode);
                    if (viewModelParentIsEditMode != null) {
                        viewModelParentIsEditModeGet = viewModelParentIsEditMode.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelScoreText = viewModel.scoreText;
                    }
                    updateRegistration(2, viewModelScoreText);
                    if (viewModelScoreText != null) {
                        viewModelScoreTextGet = viewModelScoreText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelSubtitleText = viewModel.subtitleText;
                    }
                    updateRegistration(3, viewModelSubtitleText);
                    if (viewModelSubtitleText != null) {
                        viewModelSubtitleTextGet = viewModelSubtitleText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Under mask 0x30 the root gets openCommand and the checkbox gets clickCommand. The
            // cover loads with ic_video_default as the default image.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOpenCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelEntryVodpic, R.drawable.ic_video_default);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntryVodname);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing selected field or value
            // leaves the box unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The edit mode value, false when no parent is reachable, is passed to isVisible for
            // the checkbox.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelParentIsEditModeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // scoreText holds a SpannableString, which is passed whole to setText so its spans are
            // kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelScoreTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The subtitle goes to mboundView6 whenever bit 0x8, 0x10 or 0x20 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
