/*
 * Declares the binding type for a home module without a title: it holds the bindable view model
 * and leaves setViewModel to the implementation.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeContentMultipleNoTitleBinding extends ViewDataBinding {

    @Bindable
    protected com.norvezo.general.uicommon.hometable.HomeMultipleItemViewModel mViewModel;

    protected ItemHomeContentMultipleNoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.HomeMultipleItemViewModel viewModel);
}
