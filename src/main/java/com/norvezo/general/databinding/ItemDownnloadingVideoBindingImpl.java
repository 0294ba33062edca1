/*
 * Keeps eight views of a list row in step with a DownloadItemViewModel: the root, a checkbox, a
 * cover image, a title, a progress bar and three text views, one of which also acts as a button.
 * Nine observables get slots 0 to 8 and dirty bits 0x1 to 0x100; setViewModel adds 0x200,
 * invalidateAll sets 0x400, and each view's mask is its own bits plus 0x600. Field-change
 * callbacks only set bits under the object's lock and request a rebind. executeBindings then takes
 * and clears the bits, re-reads and re-registers just the matching observables, and writes them
 * into the views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;

public class ItemDownnloadingVideoBindingImpl extends ItemDownnloadingVideoBinding {

    /**
     * Both tables are null: there are no included binding layouts and no views found by id alone,
     * so all eight views are located by tag.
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
     * The checkbox shows viewModel.selected, runs selectCommand when clicked, and is shown or
     * hidden by the editMode of the view model reached through videoViewModel.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Shows statusText, is enabled by buttonEnabled and runs downloadCommand on click.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemDownnloadingVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eight tagged views in index order 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDownnloadingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine slots for eight views because slots count observables: the checkbox reads selected
        // and editMode, mboundView5 reads statusText and buttonEnabled, the root reads none, and
        // every other view reads one.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view is found; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned, since the rebind it schedules writes to all
        // eight views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 lies in every mask in executeBindings, so the
                // next pass refreshes every view and re-registers every observable.
                mDirtyFlags = 0x400L;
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
        // Only id 12 belongs to this layout; any other id changes nothing and returns false, and a
        // value of another type fails the cast.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.DownloadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.DownloadItemViewModel ViewModel) {
        // Written before the bit is set so the triggered pass sees the new model; null is accepted
        // because every read in executeBindings checks for it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 lies in every mask, so a new model rebinds all views and moves each listener
            // from the old model's observables to the new one's.
            mDirtyFlags |= 0x200L;
        }
        // Notifies callbacks registered on this binding that property 12 changed; the views
        // themselves change later, in executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case casts to that slot's
        // type: 0 selected, 1 editMode, 2 coverUrl, 3 title, 4 percent, 5 statusText, 6
        // buttonEnabled, 7 rateText, 8 sizeText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPercent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // ObservableField and ObservableBoolean report a new value with field id 0, so only that
        // id sets the bit; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelVideoViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets one bit, 2 to the power of its slot; this one, 0x2,
                    // changes only the checkbox visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercent(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 updates only the progress bar.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x20 and 0x40 both land on mboundView5, one for its text and one for
                    // its enabled state, so a change to either leaves the other untouched.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRateText(androidx.databinding.ObservableField<java.lang.String> ViewModelRateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSizeText(androidx.databinding.ObservableField<java.lang.String> ViewModelSizeText, int fieldId) {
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
        // Take and clear the bits in one locked step, so a change that lands while the views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        com.norvezo.general.uicommon.mine.DownloadItemViewModel viewModel = this.mViewModel;
        // Locals start as null or false; these are what the views receive when the model, or any
        // object on the way to a value, is null.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDownloadCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGet = null;
        com.norvezo.general.uicommon.mine.DownloadVideoViewModel viewModelVideoViewModel = null;
        androidx.databinding.ObservableBoolean viewModelVideoViewModelEditMode = null;
        boolean viewModelVideoViewModelEditModeGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        java.lang.String viewModelCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPercent = null;
        java.lang.Integer viewModelPercentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonEnabled = null;
        java.lang.Boolean viewModelButtonEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRateText = null;
        java.lang.String viewModelRateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSizeText = null;
        java.lang.String viewModelSizeTextGet = null;

        if ((dirtyFlags & 0x7ffL) != 0) {

            // Commands are plain fields, not observables, so they are re-read only on a model swap
            // (0x200) or invalidateAll (0x400).
            if ((dirtyFlags & 0x600L) != 0) {
                    if (viewModel != null) {
                        viewModelSelectCommand = viewModel.selectCommand;
                        viewModelDownloadCommand = viewModel.downloadCommand;
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        viewModelSelected = viewModel.selected;
                    }
                    // Runs even for a null model: registering null drops the listener held on the
                    // previous model's field, so an old model can no longer dirty this row.
                    updateRegistration(0, viewModelSelected);
                    if (viewModelSelected != null) {
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            // editMode belongs to a second view model reached through viewModel.videoViewModel;
            // only editMode is observed, so a new videoViewModel object is seen only on a model
            // swap or invalidateAll.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        viewModelVideoViewModel = viewModel.videoViewModel;
                    }
                    if (viewModelVideoViewModel != null) {
                        viewModelVideoViewModelEditMode = viewModelVideoViewModel.editMode;
                    }
                    updateRegistration(1, viewModelVideoViewModelEditMode);
                    if (viewModelVideoViewModelEditMode != null) {
                        viewModelVideoViewModelEditModeGet = viewModelVideoViewModelEditMode.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
                    updateRegistration(2, viewModelCoverUrl);
                    if (viewModelCoverUrl != null) {
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Example: percent.set(42) sets only 0x10; 0x10 & 0x610 is nonzero, so this block and
            // setProgress(42) run, while every other mask ANDed with 0x10 is zero and the rest of
            // the row is left alone.
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        viewModelPercent = viewModel.percent;
                    }
                    updateRegistration(4, viewModelPercent);
                    if (viewModelPercent != null) {
                        viewModelPercentGet = viewModelPercent.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateRegistration(5, viewModelStatusText);
                    if (viewModelStatusText != null) {
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        viewModelButtonEnabled = viewModel.buttonEnabled;
                    }
                    updateRegistration(6, viewModelButtonEnabled);
                    if (viewModelButtonEnabled != null) {
                        viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        viewModelRateText = viewModel.rateText;
                    }
                    updateRegistration(7, viewModelRateText);
                    if (viewModelRateText != null) {
                        viewModelRateTextGet = viewModelRateText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        viewModelSizeText = viewModel.sizeText;
                    }
                    updateRegistration(8, viewModelSizeText);
                    if (viewModelSizeText != null) {
                        viewModelSizeTextGet = viewModelSizeText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // Same 0x600 mask as where the commands were read, so null commands are applied only
            // when the model is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelSelectCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSelectCommand, false);
            // The status text view also acts as the download button.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelDownloadCommand, false);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // safeUnbox turns a null Boolean into false, leaving the box unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGet));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Receives false whenever the model, videoViewModel or editMode is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelVideoViewModelEditModeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Passes the cover URL, null when the model or coverUrl is, together with the
            // ic_video_default drawable resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelCoverUrlGet, R.drawable.ic_video_default);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // safeUnbox maps a null percent to 0; ProgressBar itself keeps the value within its
            // min and max.
            this.mboundView4.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPercentGet));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null buttonEnabled unboxes to false and disables the view, while its text and
            // click command stay set.
            this.mboundView5.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGet));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRateTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSizeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
