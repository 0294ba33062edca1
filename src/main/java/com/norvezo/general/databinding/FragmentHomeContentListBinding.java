/*
 * Declares the binding type for a layout holding a SmartRefreshLayout, a CardBanner and a DotView,
 * kept as final public fields, plus a bindable HomeContentListViewModel. A subclass passes in the
 * views found in the inflated layout, implements setViewModel, and reads mViewModel when it
 * updates the views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeContentListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.norvezo.general.widgets.cardbanner.CardBanner cardBanner;
    @NonNull
    public final com.norvezo.general.util.DotView indicator;

    @Bindable
    protected com.norvezo.general.uicommon.hometable.HomeContentListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register with the base
     * class.
     */
    protected FragmentHomeContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.norvezo.general.widgets.cardbanner.CardBanner cardBanner, com.norvezo.general.util.DotView indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.cardBanner = cardBanner;
        this.indicator = indicator;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.HomeContentListViewModel viewModel);
}
