/*
 * Declares the views and the bindable item for a home category section: a horizontal list rvList
 * and a title tvTitle, filled from a HomeCategoryListViewModel. The implementing class maps the
 * layout's views into these fields and watches the item's list for changes.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.hometable.HomeCategoryListViewModel;

public abstract class ItemHomeContentMultipleCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;


    @Bindable
    protected HomeCategoryListViewModel item;

    protected ItemHomeContentMultipleCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRight, RecyclerView rvList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

}
