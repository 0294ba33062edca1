package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityEditMineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.norvezo.general.databinding.ActionbarBackBinding actionbar;
  @NonNull
  public final com.norvezo.general.widgets.ClearableEditText editText1;
  @NonNull
  public final com.norvezo.general.widgets.ClearableEditText editText2;
  @NonNull
  public final com.norvezo.general.widgets.ClearableEditText editText3;
  @NonNull
  public final com.norvezo.general.widgets.CircularImageView image;
  @NonNull
  public final android.widget.TextView label1;
  @Bindable
  protected com.norvezo.general.uicommon.mine.EditMineViewModel mViewModel;

  protected ActivityEditMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvezo.general.databinding.ActionbarBackBinding actionbar,
      com.norvezo.general.widgets.ClearableEditText editText1,
      com.norvezo.general.widgets.ClearableEditText editText2,
      com.norvezo.general.widgets.ClearableEditText editText3,
      com.norvezo.general.widgets.CircularImageView image, android.widget.TextView label1,
      android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3,
      android.widget.TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.image = image;
    this.label1 = label1;
  }
}
