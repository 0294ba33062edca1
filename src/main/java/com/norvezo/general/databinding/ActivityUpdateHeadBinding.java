/*
 * Declares the included toolbar binding and the bindable UpdateHeadViewModel slot for a layout.
 * The concrete binding supplies the toolbar through this constructor and implements setViewModel.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdateHeadBinding extends ViewDataBinding {
  @NonNull
  public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
  /**
   * Kept here so the concrete binding can read it during executeBindings and hand it to the
   * toolbar.
   */
  @Bindable
  protected com.norvezo.general.uicommon.mine.UpdateHeadViewModel mViewModel;

  protected ActivityUpdateHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvezo.general.databinding.ActionbarBackBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
  }

  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.UpdateHeadViewModel viewModel);
}
