/*
 * Declares the binding for a category row: it holds the bindable view model, a nullable
 * MultiItemViewModel, and leaves setViewModel abstract so the Impl subclass can store the model
 * and mark a rebind.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeRecommendMultipleCategoryBinding extends ViewDataBinding {

    @Bindable
    protected me.goldze.mvvmhabit.base.MultiItemViewModel mViewModel;

    protected ItemHomeRecommendMultipleCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable me.goldze.mvvmhabit.base.MultiItemViewModel viewModel);
}
