/*
 * Declares an abstract binding that exposes nine views as public final fields, among them a
 * TabLayout, a ViewPager, a VerticalTextView and three action TextViews. It also holds a bindable
 * HomePageViewModel whose setter a subclass supplies.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final com.norvezo.general.widgets.VerticalTextView hotSearchView;
    @NonNull
    public final android.widget.TextView recommendActionFirst;
    @NonNull
    public final android.widget.TextView recommendActionSecond;
    @NonNull
    public final android.widget.TextView channelAction;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.ImageView ivLoading;

    /**
     * Read by the subclass at the start of each binding pass and written through setViewModel.
     */
    @Bindable
    protected com.norvezo.general.uicommon.hometable.HomePageViewModel mViewModel;

    /**
     * The subclass passes views it has already located. The base constructor runs first with the
     * observable slot count, then each field is assigned exactly once.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout topLayout, android.widget.LinearLayout searchLayout, com.norvezo.general.widgets.VerticalTextView hotSearchView, android.widget.TextView recommendActionFirst, android.widget.TextView recommendActionSecond, android.widget.TextView channelAction, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager, android.widget.ImageView ivLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.searchLayout = searchLayout;
        this.hotSearchView = hotSearchView;
        this.recommendActionFirst = recommendActionFirst;
        this.recommendActionSecond = recommendActionSecond;
        this.channelAction = channelAction;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.ivLoading = ivLoading;
    }

    public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.hometable.HomePageViewModel viewModel);
}
