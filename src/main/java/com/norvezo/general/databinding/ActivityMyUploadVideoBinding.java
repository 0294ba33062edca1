/*
 * Exposes a popup anchor view and a bindable view model for a screen whose subclass binds the
 * header views; the setter is left to that subclass.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyUploadVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View popupAnchor;
  @Bindable
  protected com.norvezo.general.uicommon.mine.upload.MyUploadViewModel mViewModel;

  protected ActivityMyUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View popupAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupAnchor = popupAnchor;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; with a null model the
   * bound values and commands become null.
   */
  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.upload.MyUploadViewModel viewModel);
}
