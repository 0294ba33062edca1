/*
 * Holds the cover image view and the bound HomeVideoBannerItem for a category list item; the
 * concrete subclass supplies the views and turns categoryItem into view values.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.HomeVideoBannerItem;
import com.norvezo.general.widgets.cardbanner.view.RoundedImageView;

public abstract class ItemHomeContentMultipleListItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  /**
   * The subclass setter assigns this field and schedules a rebind.
   */
  @Bindable
  protected HomeVideoBannerItem categoryItem;

  protected ItemHomeContentMultipleListItemCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }
}
