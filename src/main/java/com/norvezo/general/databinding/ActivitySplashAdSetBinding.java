/*
 * Abstract binding for a layout that shows a SplashADSetViewModel. It exposes the layout's
 * FrameLayout as splashContainer. The view model is held in mViewModel, and a subclass must
 * implement setViewModel to store it and refresh the views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashAdSetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout splashContainer;

    @Bindable
    protected com.norvezo.general.uicommon.login.splash.SplashADSetViewModel mViewModel;

    protected ActivitySplashAdSetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and final afterwards, so every holder of the binding reaches the same
        // container view.
        this.splashContainer = splashContainer;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.login.splash.SplashADSetViewModel viewModel);
}
