/*
 * Concrete binding for the download screen: it locates the layout's views, keeps a bit mask of
 * what has changed, and in executeBindings copies values from DownloadViewModel into two text
 * views and the included toolbar. setViewModel, or a change in one of four observable fields, sets
 * a bit and asks for a rebind. executeBindings then takes and clears the mask under the lock, and
 * rereads and re-registers only the fields whose bits are set. The toolbar binding is nested, so
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to it.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ddgu.mcooing.dky.R;

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array; the root in slot 0 includes the actionbar_back layout,
        // which mapBindings places at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_back"},
            new int[] {5},
            new int[] {R.layout.actionbar_back});
        // No view is looked up by id; every view comes from the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching localFieldId 0
        // to 3 in onFieldChange; slots 5, 1 and 4 become the toolbar, tab layout and pager.
        super(bindingComponent, root, 4
            , (com.norvezo.general.databinding.ActionbarBackBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been taken out of the array.
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the field initialiser has set every bit by now, and
        // invalidateAll replaces that with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 editLabel, 0x2 editVisible, 0x4 batchEditLabel, 0x8 emptyVisible,
                // 0x10 view model and 0x20 full refresh. 0x20 lies in every mask executeBindings
                // tests, so this refreshes all views.
                mDirtyFlags = 0x20L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is still set here or if the toolbar has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.DownloadViewModel ViewModel) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies with the same id that setVariable accepts, then schedules executeBindings
        // rather than binding at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same owner.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 editLabel, 1
        // editVisible, 2 batchEditLabel, 3 emptyVisible. Returning true tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBatchEditLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelEditLabel, int fieldId) {
        // Only a notification with field id 0 sets the bit; other ids are ignored and return
        // false. The next three handlers follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatchEditLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelBatchEditLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.DownloadViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEditCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBatchEditCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditLabel = null;
        java.lang.String viewModelEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEditVisible = null;
        java.lang.Boolean viewModelEditVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBatchEditLabel = null;
        java.lang.String viewModelBatchEditLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyVisible = null;
        java.lang.Boolean viewModelEmptyVisibleGet = null;

        // 0x3f covers every bit; when none is set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The commands only change with the view model itself, so they are reread only for bit
            // 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelEditCommand = viewModel.editCommand;
                        viewModelBatchEditCommand = viewModel.batchEditCommand;
                    }
            }
            // Example: if only editLabel fired, the mask is 0x1. 0x1 & 0x30 is 0, so the commands
            // are skipped; 0x1 & 0x31 is nonzero, so the label is reread and mboundView2's text is
            // reset; the other three blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelEditLabel = viewModel.editLabel;
                    }
                    // Runs even when viewModel is null: registering null drops the watch on the
                    // previous field, so an old view model no longer marks this binding dirty.
                    updateRegistration(0, viewModelEditLabel);
                    if (viewModelEditLabel != null) {
                        viewModelEditLabelGet = viewModelEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelEditVisible = viewModel.editVisible;
                    }
                    updateRegistration(1, viewModelEditVisible);
                    if (viewModelEditVisible != null) {
                        viewModelEditVisibleGet = viewModelEditVisible.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelBatchEditLabel = viewModel.batchEditLabel;
                    }
                    updateRegistration(2, viewModelBatchEditLabel);
                    if (viewModelBatchEditLabel != null) {
                        viewModelBatchEditLabelGet = viewModelBatchEditLabel.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelEmptyVisible = viewModel.emptyVisible;
                    }
                    updateRegistration(3, viewModelEmptyVisible);
                    if (viewModelEmptyVisible != null) {
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The toolbar and click commands are set only when the view model changes or
            // everything is invalidated; with a null view model both commands are passed as null.
            this.includeToolbar.setToolbarViewModel(viewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelBatchEditCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEditLabelGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView2 carries the edit label, the edit command and the visibility from
            // editVisible.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelEditVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBatchEditLabelGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView3 takes its text from batchEditLabel but its visibility from emptyVisible.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelEmptyVisibleGet);
        }
        // Runs the toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
