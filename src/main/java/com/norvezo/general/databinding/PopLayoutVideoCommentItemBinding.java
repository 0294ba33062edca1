/*
 * Declares the view-model contract for this comment item layout: a @Bindable
 * VideoPlayDetailViewModel slot and an abstract setter, which PopLayoutVideoCommentItemBindingImpl
 * implements to wire the model's delete-reply command onto its text view.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel;

public abstract class PopLayoutVideoCommentItemBinding extends ViewDataBinding {

  @Bindable
  protected VideoPlayDetailViewModel mViewModel;

  protected PopLayoutVideoCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VideoPlayDetailViewModel viewModel);
}
