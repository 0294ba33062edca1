/*
 * Binds a MainViewModel to the main screen. mboundView1's visibility follows hasHistory,
 * mboundView2 shows lastWatchedText and runs playHistoryCommand, and mboundView3 runs
 * closeHistoryCommand. The two observables use local slots 0 and 1 with dirty bits 0x1 and 0x2;
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings copies and clears the bits,
 * then updates only the views whose masks they touch, and bottomTabLayout is mapped and tagged but
 * gets no binding here.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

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
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 are private views and 4 is bottomTabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one for hasHistory and one for lastWatchedText.
        super(bindingComponent, root, 2
            , (com.norvezo.general.widgets.tab.TabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.bottomTabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so a full invalidate refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model refreshes the visibility, the
            // text and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hasHistory and slot 1 is lastWatchedText, matching the updateRegistration
        // calls in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLastWatchedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies only in mask 0xd. Dirty 0x1 gives 0x1 & 0xd = 0x1 but 0x1 & 0xe
                    // = 0 and 0x1 & 0xc = 0, so only the visibility of mboundView1 is redone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastWatchedText(androidx.databinding.ObservableField<java.lang.String> ViewModelLastWatchedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so a text change sets mboundView2's text
                    // again and leaves its click command as it is.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear inside the lock, so changes that arrive mid-pass are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.MainViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasHistory = null;
        java.lang.Boolean viewModelHasHistoryGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastWatchedText = null;
        java.lang.String viewModelLastWatchedTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPlayHistoryCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCloseHistoryCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelHasHistory = viewModel.hasHistory;
                    }
                    // Moves the slot 0 listener to the current hasHistory field, or drops it when
                    // there is none.
                    updateRegistration(0, viewModelHasHistory);
                    if (viewModelHasHistory != null) {
                        // The Boolean stays null when the view model or the field is missing, and
                        // isVisible then receives that null.
                        viewModelHasHistoryGet = viewModelHasHistory.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelLastWatchedText = viewModel.lastWatchedText;
                    }
                    updateRegistration(1, viewModelLastWatchedText);
                    if (viewModelLastWatchedText != null) {
                        viewModelLastWatchedTextGet = viewModelLastWatchedText.get();
                    }
            }

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // Both commands come from the same view model read; with none, both click
                        // targets get null.
                        viewModelPlayHistoryCommand = viewModel.playHistoryCommand;
                        viewModelCloseHistoryCommand = viewModel.closeHistoryCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelHasHistoryGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLastWatchedTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView2 carries both the text from lastWatchedText and the play command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelPlayHistoryCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelCloseHistoryCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
