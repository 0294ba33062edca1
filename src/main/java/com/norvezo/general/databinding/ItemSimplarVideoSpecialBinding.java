/*
 * Abstract base for a special item binding. It holds the current SpecialItemViewModel from the
 * videodetail package in a bindable field for the subclass to fill.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.hometable.videodetail.SpecialItemViewModel;

public abstract class ItemSimplarVideoSpecialBinding extends ViewDataBinding {

    @Bindable
    protected SpecialItemViewModel mViewModel;

    protected ItemSimplarVideoSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
