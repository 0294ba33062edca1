/*
 * Declares the main screen's bottomTabLayout handle and MainViewModel slot; the concrete subclass
 * maps the views and performs the binding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.norvezo.general.widgets.tab.TabLayout bottomTabLayout;

    /**
     * Written by the subclass's setViewModel and read at each binding pass.
     */
    @Bindable
    protected com.norvezo.general.uicommon.MainViewModel mViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.norvezo.general.widgets.tab.TabLayout bottomTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTabLayout = bottomTabLayout;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.MainViewModel viewModel);
}
