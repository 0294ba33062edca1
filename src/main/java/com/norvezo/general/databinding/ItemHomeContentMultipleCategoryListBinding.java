/*
 * Declares the horizontal list view and the bindable HomeTagGroupBase for a tag group row. The
 * implementing class maps the root and title views and watches the item's list for changes.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.hometable.HomeTagGroupBase;

public abstract class ItemHomeContentMultipleCategoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;


    @Bindable
    protected HomeTagGroupBase item;

    protected ItemHomeContentMultipleCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

}
