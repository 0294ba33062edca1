/*
 * Abstract data-binding base for the agreement screen: it exposes the included back toolbar as its
 * own ActionbarBackBinding, includeToolbar, plus a ProgressBar, and keeps a bindable
 * AreementViewModle that the subclass stores through setViewModel.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
    @NonNull
    public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @Bindable
    protected com.norvezo.general.uicommon.mine.AreementViewModle mViewModel;

    protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.norvezo.general.databinding.ActionbarBackBinding includeToolbar
            , android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.AreementViewModle viewModel);
}
