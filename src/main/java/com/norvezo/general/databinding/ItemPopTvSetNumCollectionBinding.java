/*
 * Base binding for a variable-free layout; only forwards component, root view and local field
 * count to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPopTvSetNumCollectionBinding extends ViewDataBinding {
  protected ItemPopTvSetNumCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
