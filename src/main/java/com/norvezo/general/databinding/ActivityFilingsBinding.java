/*
 * Declares the typed view handles and the view-model slot for a screen with an included back-arrow
 * toolbar and two text views. A concrete subclass fills these from the inflated layout and does
 * the binding work.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFilingsBinding extends ViewDataBinding {
    @NonNull
    public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
    @NonNull
    public final android.widget.TextView tvFilingTitle;
    @NonNull
    public final android.widget.TextView tvFilingNumber;

    @Bindable
    protected com.norvezo.general.uicommon.mine.FilingsViewModle mViewModel;

    protected ActivityFilingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.norvezo.general.databinding.ActionbarBackBinding includeToolbar
            , android.widget.TextView tvFilingTitle
            , android.widget.TextView tvFilingNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.tvFilingTitle = tvFilingTitle;
        this.tvFilingNumber = tvFilingNumber;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.FilingsViewModle viewModel);
}
