/*
 * Declares the cover image view and the bindable HomeVideoSelectItem for a home content list row.
 * The implementing class maps the remaining views from the layout and writes the item's fields
 * onto them.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.HomeVideoSelectItem;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;

public abstract class ItemHomeContentListBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView ivCover;

    /**
     * Written only by setItem in the implementing class, which also sets a dirty bit and requests
     * a rebind.
     */
    @Bindable
    protected HomeVideoSelectItem item;

    protected ItemHomeContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }

}
