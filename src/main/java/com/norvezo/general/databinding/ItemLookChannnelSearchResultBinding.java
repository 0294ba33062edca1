/*
 * Abstract binding base for a channel search-result item. It holds a ChannelVideoItemViewModel and
 * declares no setter of its own, so one must come from a subclass or setVariable.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.channeltable.ChannelVideoItemViewModel;

public abstract class ItemLookChannnelSearchResultBinding extends ViewDataBinding {

    /**
     * Null until a view model is bound.
     */
    @Bindable
    protected ChannelVideoItemViewModel mViewModel;

    protected ItemLookChannnelSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
