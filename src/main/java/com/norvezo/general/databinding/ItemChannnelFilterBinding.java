/*
 * Declares the bindable ChannelCategoryItemViewModel reference that the implementing subclass sets
 * and reads; the constructor only passes the binding component, root view and observable-field
 * count to ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.channeltable.ChannelCategoryItemViewModel;

public abstract class ItemChannnelFilterBinding extends ViewDataBinding {

    @Bindable
    protected ChannelCategoryItemViewModel mViewModel;

    protected ItemChannnelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
