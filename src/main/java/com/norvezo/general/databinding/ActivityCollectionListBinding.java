/*
 * Declares the views and view-model slot that a collection list screen binds: an included back
 * toolbar, a tab strip and a pager. All three are set once in the constructor. A bindable view
 * model is held in mViewModel, and subclasses store and apply it through setViewModel.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;
  @Bindable
  protected com.norvezo.general.uicommon.mine.collection.CollectionListViewModel mViewModel;

  protected ActivityCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvezo.general.databinding.ActionbarBackBinding includeToolbar,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation in this package stores the model, marks it dirty and schedules a rebind,
   * and it accepts null.
   */
  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.collection.CollectionListViewModel viewModel);
}
