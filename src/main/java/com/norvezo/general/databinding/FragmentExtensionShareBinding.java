/*
 * Declares an abstract binding that exposes three views, a LinearLayout and two ImageViews, as
 * public final fields. It also holds a bindable ExtensionShareFragmentViewModel whose setter a
 * subclass supplies.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExtensionShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout inviteContainer;
  @NonNull
  public final android.widget.ImageView loadingImage;
  @NonNull
  public final android.widget.ImageView qrImage;
  @Bindable
  protected com.norvezo.general.uicommon.sharecontent.ExtensionShareFragmentViewModel mViewModel;

  /**
   * The subclass passes in views it has already located. This constructor runs the base setup with
   * the observable slot count, then assigns each field once.
   */
  protected FragmentExtensionShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout inviteContainer,
      android.widget.ImageView loadingImage,
      android.widget.ImageView qrImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteContainer = inviteContainer;
    this.loadingImage = loadingImage;
    this.qrImage = qrImage;
  }

  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.sharecontent.ExtensionShareFragmentViewModel viewModel);
}
