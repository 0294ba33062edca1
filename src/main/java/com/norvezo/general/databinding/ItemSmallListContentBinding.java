/*
 * Abstract base for a short video list item binding. It keeps the current SmallVideoItemViewModel
 * in a bindable field that the subclass fills and binds.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.smallvideocontent.SmallVideoItemViewModel;

public abstract class ItemSmallListContentBinding extends ViewDataBinding {

    @Bindable
    protected SmallVideoItemViewModel mViewModel;

    protected ItemSmallListContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
