/*
 * Declares the view-model contract for a collection item layout: a @Bindable ExtraItemViewModel
 * slot and an abstract setter, which ItemVideoPlayCollectionBindingImpl implements to push that
 * model's values into its views.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.videodetail.ExtraItemViewModel;

public abstract class ItemVideoPlayCollectionBinding extends ViewDataBinding {

  @Bindable
  protected ExtraItemViewModel mViewModel;

  protected ItemVideoPlayCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ExtraItemViewModel viewModel);
}
