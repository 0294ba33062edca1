/*
 * Holds the cover image view and the bound HomeVideoPosterItem for a hot-list item; a concrete
 * subclass maps the views and turns hotItem into view values.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.HomeVideoPosterItem;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;

public abstract class ItemHomeContentMultipleListItemHotBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  @Bindable
  protected HomeVideoPosterItem hotItem;

  protected ItemHomeContentMultipleListItemHotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }
}
