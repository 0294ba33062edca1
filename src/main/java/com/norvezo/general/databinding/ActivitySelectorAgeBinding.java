/*
 * Data-binding base for the age selector screen. It exposes one ImageView field and holds a
 * SelectorAgeViewModel that the subclass binds into its views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectorAgeBinding extends ViewDataBinding {
    /**
     * Taken by the subclass from index 3 of its mapped views. The binding only clears its tag and
     * sets no value on it.
     */
    @NonNull
    public final android.widget.ImageView OooO0oO;

    /**
     * Read in the subclass's executeBindings. It is null until setViewModel runs.
     */
    @Bindable
    protected com.norvezo.general.uicommon.login.SelectorAgeViewModel mViewModel;

    protected ActivitySelectorAgeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView OooO0oO) {
        super(_bindingComponent, _root, _localFieldCount);
        this.OooO0oO = OooO0oO;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.login.SelectorAgeViewModel viewModel);
}
