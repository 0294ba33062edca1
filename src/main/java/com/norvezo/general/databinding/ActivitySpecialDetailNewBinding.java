/*
 * Holds the views of one layout as final fields, plus the view model bound to it, as an abstract
 * ViewDataBinding; a concrete subclass supplies each view through the constructor, and the
 * references stay fixed for the binding's life.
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

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySpecialDetailNewBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RelativeLayout collapsedBar;

    @NonNull
    public final LinearLayout expandedHeader;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView toolbarTitle;

    @Bindable
    protected SpecialDetailNewViewModel mViewModel;

    protected ActivitySpecialDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , RelativeLayout collapsedBar
        , LinearLayout expandedHeader
        , ImageView loadingImage
        , SmartRefreshLayout refreshLayout
        , TextView toolbarTitle) {
        // The base class receives the root view and the count of observed local fields before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsedBar = collapsedBar;
        this.expandedHeader = expandedHeader;
        this.loadingImage = loadingImage;
        this.refreshLayout = refreshLayout;
        this.toolbarTitle = toolbarTitle;
    }
}
