/*
 * Declares the binding type for a layout whose only public view is a SmartRefreshLayout, with a
 * bindable HomeContentSearchListViewModel that a subclass stores in setViewModel and reads when
 * updating the views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeContentSearchListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @Bindable
    protected com.norvezo.general.uicommon.hometable.videosearch.HomeContentSearchListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to keep.
     */
    protected FragmentHomeContentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.videosearch.HomeContentSearchListViewModel viewModel);
}
