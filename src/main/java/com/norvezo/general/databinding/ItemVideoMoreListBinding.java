/*
 * Declares the binding type for one row of the more-videos list, keeping a bindable
 * VideoMoreItemViewModel field; the constructor only forwards to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.more.VideoMoreItemViewModel;

public abstract class ItemVideoMoreListBinding extends ViewDataBinding {

    @Bindable
    protected VideoMoreItemViewModel mViewModel;

    protected ItemVideoMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
