/*
 * Abstract binding for the video-more-list layout that holds three view handles (the included
 * back-actionbar binding, the loading image and the refresh layout) and a bindable
 * VideoMoreListViewModel slot. ActivityVideoMoreListBindingImpl fills the handles from its mapped
 * view array and writes mViewModel through its setViewModel.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.more.VideoMoreListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVideoMoreListBinding extends ViewDataBinding {

    @NonNull
    public final ActionbarBackBinding actionbar;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final SmartRefreshLayout srlVideoMoreList;

    @Bindable
    protected VideoMoreListViewModel mViewModel;

    protected ActivityVideoMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBackBinding actionbar
        , ImageView ivLoading
        , SmartRefreshLayout srlVideoMoreList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.ivLoading = ivLoading;
        this.srlVideoMoreList = srlVideoMoreList;
    }
}
