/*
 * Base type for a layout binding that exposes the head ImageView to callers and keeps the
 * @Bindable MineViewModel, whose setter a subclass must supply to drive rebinding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHead;
  @Bindable
  protected com.norvezo.general.uicommon.mine.MineViewModel mViewModel;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  /**
   * Implementations store the view model and schedule a rebind of the dependent views.
   */
  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.MineViewModel viewModel);
}
