/*
 * Declares the views of the profile edit layout for use by other code: three ClearableEditText
 * fields, the included actionbar binding, the circular head image and the root LinearLayout, plus
 * the view model property. ActivityEditMineBindingImpl maps the views and passes them into the
 * constructor, which hands the component, root and registration count to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityEditMineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.norvezo.general.widgets.ClearableEditText etName;
  @NonNull
  public final com.norvezo.general.widgets.ClearableEditText etResidence;
  @NonNull
  public final com.norvezo.general.widgets.ClearableEditText etSign;
  @NonNull
  public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
  @NonNull
  public final com.norvezo.general.widgets.CircularImageView ivHead;
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty; executeBindings
   * reads it once per pass.
   */
  @Bindable
  protected com.norvezo.general.uicommon.mine.EditMineViewModel mViewModel;

  protected ActivityEditMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvezo.general.widgets.ClearableEditText etName,
      com.norvezo.general.widgets.ClearableEditText etResidence,
      com.norvezo.general.widgets.ClearableEditText etSign,
      com.norvezo.general.databinding.ActionbarBackBinding includeToolbar,
      com.norvezo.general.widgets.CircularImageView ivHead, android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etResidence = etResidence;
    this.etSign = etSign;
    this.includeToolbar = includeToolbar;
    this.ivHead = ivHead;
    this.rootLayout = rootLayout;
  }
}
