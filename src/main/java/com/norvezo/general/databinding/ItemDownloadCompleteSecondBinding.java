/*
 * Declares an abstract binding that exposes a RelativeLayout root and a RoundedImageView cover as
 * public fields set once in the constructor, next to a bindable
 * DownloadCompleteSecondItemViewModel for its subclass to read.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.mine.DownloadCompleteSecondItemViewModel;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;

public abstract class ItemDownloadCompleteSecondBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @Bindable
  protected DownloadCompleteSecondItemViewModel viewModel;

  /**
   * Both views arrive already located by the subclass.
   */
  protected ItemDownloadCompleteSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, RoundedImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
  }
}
