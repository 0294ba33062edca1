/*
 * Declares the public view fields and the bindable view-model slot for the channel screen layout.
 * The subclass maps the inflated layout's views, hands four of them to this constructor, and
 * refreshes them whenever mViewModel or one of its observables changes.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.channeltable.ChannelViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChannelLookBinding extends ViewDataBinding {

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView secondLoadingImage;

    /**
     * The field has no setter here; the subclass assigns it in setViewModel and marks it dirty so
     * the next pass rebinds every view.
     */
    @Bindable
    protected ChannelViewModel mViewModel;

    protected FragmentChannelLookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView loadingImage
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ImageView secondLoadingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondLoadingImage = secondLoadingImage;
    }
}
