/*
 * Declares the base type for a binding that exposes a TabLayout and a ViewPager as public fields
 * and keeps a CategoryViewModel in an observable slot. Unlike the dialog bases, it declares no
 * abstract setViewModel; the concrete binding adds that setter itself.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvezo.general.uicommon.channeltable.CategoryViewModel;

public abstract class FragmentCategoryBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view array and never reassigned.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Exposed for callers; no expression in the concrete binding updates it.
     */
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected CategoryViewModel mViewModel;

    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
