/*
 * Declares the binding type for a dialog layout bound to a SettingViewModel. It exposes three
 * TextViews as public final fields, which the subclass supplies from its bindings array. The
 * subclass implements setViewModel, which stores the model in mViewModel and rebinds click
 * commands.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSearchCacheClearBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView firstTextView;

    @Bindable
    protected com.norvezo.general.uicommon.mine.SettingViewModel mViewModel;

    protected DialogSearchCacheClearBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView thirdTextView
            , android.widget.TextView secondTextView
            , android.widget.TextView firstTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thirdTextView = thirdTextView;
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.SettingViewModel viewModel);
}
