/*
 * Declares the bound HomeTagItem for a category tag item; with no views or observable slots of its
 * own, its subclass finds the single text view and binds it.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.HomeTagItem;

public abstract class ItemHomeContentMultipleListItemCategoryListBinding extends ViewDataBinding {
  @Bindable
  protected HomeTagItem listItem;

  protected ItemHomeContentMultipleListItemCategoryListBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
