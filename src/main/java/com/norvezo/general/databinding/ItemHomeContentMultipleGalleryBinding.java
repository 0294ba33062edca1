/*
 * Declares the name view and the bindable HomeMultipleVideoItem for a gallery section row. The
 * implementing class maps the root, info bar, arrow image and ViewPager slots from the layout,
 * then binds the module name and the click command.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvezo.general.uicommon.hometable.HomeMultipleVideoItem;

public abstract class ItemHomeContentMultipleGalleryBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;


    @Bindable
    protected HomeMultipleVideoItem item;

    protected ItemHomeContentMultipleGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRight, TextView tvName, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

}
