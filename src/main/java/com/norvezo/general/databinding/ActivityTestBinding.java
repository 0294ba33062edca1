/*
 * Declares the view handles and the bindable TestViewModel slot for a layout with a Button and a
 * RecyclerView. setViewModel is left to the concrete binding, which supplies both views through
 * this constructor.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.norvezo.general.uicommon.mine.TestViewModel mViewModel;

    protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button button
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the model, which may be null, and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.TestViewModel viewModel);
}
