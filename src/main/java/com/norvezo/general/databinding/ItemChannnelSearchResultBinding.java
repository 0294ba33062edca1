/*
 * Declares the abstract binding for a channel search result row. It holds the poster image and
 * name text views that its subclass locates, plus a bindable ChannelVideoItemViewModel that the
 * subclass reads when binding.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;

public abstract class ItemChannnelSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected ChannelVideoItemViewModel viewModel;

  /**
   * Subclasses pass in both views already taken from the inflated layout.
   */
  protected ItemChannnelSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView posterImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.nameText = nameText;
  }
}
