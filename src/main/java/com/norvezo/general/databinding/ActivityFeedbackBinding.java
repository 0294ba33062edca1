/*
 * Abstract binding for the feedback layout. It exposes the contact and content edit texts and the
 * included back toolbar, and holds the FeedBackViewModel that a subclass binds through
 * setViewModel.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContact;
  @NonNull
  public final android.widget.EditText etContent;
  @NonNull
  public final com.norvezo.general.databinding.ActionbarBackBinding includeToolbar;
  /**
   * This is set by the subclass's setViewModel before a rebind is scheduled.
   */
  @Bindable
  protected com.norvezo.general.uicommon.mine.feedback.FeedBackViewModel mViewModel;

  /**
   * The views are passed in already resolved, and the subclass chooses which binding slot feeds
   * each parameter.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContact,
      android.widget.EditText etContent,
      com.norvezo.general.databinding.ActionbarBackBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.includeToolbar = includeToolbar;
  }

  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.feedback.FeedBackViewModel viewModel);
}
