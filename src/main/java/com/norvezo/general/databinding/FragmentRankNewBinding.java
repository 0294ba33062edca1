/*
 * Declares the binding for a screen with a loading ImageView, a TabLayout and a ViewPager, typed
 * against RankNumberNewViewModel. A subclass constructor passes in the three views, which then
 * stay fixed. The subclass fills the protected view-model field and binds from it, and it binds no
 * values to the tab and pager views.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvezo.general.uicommon.ranklistcontent.RankNumberNewViewModel;

public abstract class FragmentRankNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected RankNumberNewViewModel mViewModel;

    protected FragmentRankNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLoading
        , TabLayout tabLayout
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
