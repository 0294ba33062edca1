/*
 * Declares the base type for a binding over a collapsing, refreshable list screen. It exposes
 * eight views as public final fields: an AppBarLayout, a collapsed title bar, an expanded header,
 * a title TextView, a SmartRefreshLayout, the main RecyclerView and two loading ImageViews. The
 * concrete binding supplies these views from its bindings array through the constructor and keeps
 * a ChannelViewModel in the observable slot.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.general.uicommon.channeltable.ChannelViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChannelBinding extends ViewDataBinding {

    /**
     * Assigned only in the constructor. The concrete binding clears its tag but binds nothing to
     * it.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RelativeLayout collapsedTitleBar;

    @NonNull
    public final LinearLayout expandedHeader;

    /**
     * Its visibility follows viewModel.loading in the concrete binding.
     */
    @NonNull
    public final ImageView loadingImage;

    /**
     * Receives the three-wide grid layout manager and the video item adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Its visibility follows viewModel.refreshing.
     */
    @NonNull
    public final ImageView secondLoadingImage;

    /**
     * Passed in from bindings[11]; no expression writes its text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Read during executeBindings for all ten observed members and the back and retry commands.
     */
    @Bindable
    protected ChannelViewModel mViewModel;

    protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , RelativeLayout collapsedTitleBar
        , LinearLayout expandedHeader
        , ImageView loadingImage
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ImageView secondLoadingImage
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsedTitleBar = collapsedTitleBar;
        this.expandedHeader = expandedHeader;
        this.loadingImage = loadingImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondLoadingImage = secondLoadingImage;
        this.titleText = titleText;
    }
}
