/*
 * Declares the abstract binding for a comment row whose only state is a bindable
 * PlaceholderItemViewModel; it keeps no view fields and passes its arguments straight to
 * ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.videodetail.PlaceholderItemViewModel;

public abstract class ItemCommentVideoItemBinding extends ViewDataBinding {
  @Bindable
  protected PlaceholderItemViewModel viewModel;

  protected ItemCommentVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
