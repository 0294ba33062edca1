/*
 * Declares a binding for SmallVideoListViewModel that exposes no views publicly. It passes only
 * the root and the local field count to the base class and keeps the view model in a protected
 * field for the subclass to set and bind.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.smallvideocontent.SmallVideoListViewModel;

public abstract class FragmentSmallVideoListBinding extends ViewDataBinding {

    @Bindable
    protected SmallVideoListViewModel mViewModel;

    protected FragmentSmallVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
