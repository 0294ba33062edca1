/*
 * Connects the share screen layout to its share view model. The constructor takes six views from
 * the mapped array and schedules a first pass. setViewModel sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits and, when any is set, attaches five click
 * commands from the view model to five text views. No observable fields are tracked, so only a new
 * view model or a full invalidation causes work.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views located by id alone, so the mapped slots hold only
        // the bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: index 0 is the root layout and indices 1 to 5 are the clickable
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        // Schedules the initial pass once all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here, and setViewModel sets 0x1. The mask 0x3 in
                // executeBindings covers both ways this binding becomes dirty.
                mDirtyFlags = 0x2L;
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
        // Only id 12 is accepted and routed to setViewModel. Other ids return false.
        if (12 == variableId) {
            setViewModel((com.norvezo.general.uicommon.mine.share.ShareViwModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norvezo.general.uicommon.mine.share.ShareViwModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A null view model still sets the bit. The next pass then hands null commands to all
            // five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to mark, so every notification is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps a setViewModel that arrives
            // mid-pass for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvezo.general.uicommon.mine.share.ShareViwModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveQrcodeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveImageCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCopyCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareSessionCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareTimelineCommand = null;

        // The outer and inner checks use the same mask 0x3, so they always pass or fail together.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        viewModelSaveQrcodeCommand = viewModel.saveQrcodeCommand;
                        viewModelSaveImageCommand = viewModel.saveImageCommand;
                        viewModelCopyCommand = viewModel.copyCommand;
                        viewModelShareSessionCommand = viewModel.shareSessionCommand;
                        viewModelShareTimelineCommand = viewModel.shareTimelineCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The commands read above are applied together. When the view model is null, each call
            // receives null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSaveQrcodeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSaveImageCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelCopyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelShareSessionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelShareTimelineCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
