/*
 * Declares the views and the bindable item for a hot-video section: a list view rvList and a title
 * tvTitle, with a HomeHotVideoListViewModel as the item. A subclass passes the inflated views to
 * the constructor and keeps the item set so it can be bound.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.hometable.HomeHotVideoListViewModel;

public abstract class ItemHomeContentMultipleHotBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;


    @Bindable
    protected HomeHotVideoListViewModel item;

    protected ItemHomeContentMultipleHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

}
