/*
 * Declares the abstract binding for a comment reply row, holding only a bindable
 * CommentReplyItemViewModel and handing its constructor arguments unchanged to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.videodetail.CommentReplyItemViewModel;

public abstract class ItemCommentVideoSecondItemBinding extends ViewDataBinding {
  @Bindable
  protected CommentReplyItemViewModel viewModel;

  protected ItemCommentVideoSecondItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
