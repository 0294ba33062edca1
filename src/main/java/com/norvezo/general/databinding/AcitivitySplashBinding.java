/*
 * Abstract data-binding base for the splash layout: it exposes the layout's FrameLayout as
 * splashRoot and keeps a bindable SplashViewModel in mViewModel, which the subclass stores when
 * setViewModel is called.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AcitivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout splashRoot;

    @Bindable
    protected com.norvezo.general.uicommon.login.splash.SplashViewModel mViewModel;

    protected AcitivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout splashRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashRoot = splashRoot;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.login.splash.SplashViewModel viewModel);
}
