/*
 * Abstract binding for the extension-share layout. It exposes the included back toolbar, the
 * ivQrcode image and the llRewardList container as public views. It also holds the
 * ExtensionShareViewModel, which a concrete subclass pushes into the views once setViewModel is
 * called.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExtensionShareBinding extends ViewDataBinding {
  @NonNull
  public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
  @NonNull
  public final android.widget.ImageView ivQrcode;
  @NonNull
  public final android.widget.LinearLayout llRewardList;
  /**
   * Subclasses assign this in setViewModel and then schedule a rebind, so views read it only
   * during a binding pass.
   */
  @Bindable
  protected com.norvezo.general.uicommon.mine.share.ExtensionShareViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout. _localFieldCount tells the base class how
   * many observables the subclass will track.
   */
  protected ActivityExtensionShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvezo.general.databinding.ActionbarBackBinding includeToolbar,
      android.widget.ImageView ivQrcode,
      android.widget.LinearLayout llRewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.ivQrcode = ivQrcode;
    this.llRewardList = llRewardList;
  }

  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.share.ExtensionShareViewModel viewModel);
}
