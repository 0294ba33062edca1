/*
 * Declares the binding type for a layout with a SmartRefreshLayout, a RecyclerView and a loading
 * ImageView, held as final public fields, plus a bindable HomeContentMultipleListViewModel. The
 * concrete subclass supplies these views from the inflated layout and implements setViewModel.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeContentMultipleListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView ivLoading;

    @Bindable
    protected com.norvezo.general.uicommon.hometable.HomeContentMultipleListViewModel mViewModel;

    protected FragmentHomeContentMultipleListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView ivLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.ivLoading = ivLoading;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.HomeContentMultipleListViewModel viewModel);
}
