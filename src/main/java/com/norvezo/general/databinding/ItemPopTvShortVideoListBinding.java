/*
 * Binding base for a layout without variables; forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPopTvShortVideoListBinding extends ViewDataBinding {

    protected ItemPopTvShortVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
