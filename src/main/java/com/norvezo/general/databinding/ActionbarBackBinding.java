/*
 * Abstract data-binding base for the back-arrow toolbar layout: it exposes the right-hand TextView
 * as tvRightText and keeps a bindable ToolbarViewModel, set through setToolbarViewModel by the
 * subclass.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionbarBackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvRightText;

    @Bindable
    protected com.norvezo.general.uicommon.toolbar.ToolbarViewModel mToolbarViewModel;

    protected ActionbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRightText = tvRightText;
    }

    public abstract void setToolbarViewModel(@Nullable com.norvezo.general.uicommon.toolbar.ToolbarViewModel toolbarViewModel);
}
