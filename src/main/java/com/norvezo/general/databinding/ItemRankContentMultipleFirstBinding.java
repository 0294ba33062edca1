/*
 * Binding base for a rank-list row; holds the bindable row view model that the concrete binding
 * stores and pushes into the row's views.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.ranklistcontent.RankContentItemViewModel;

public abstract class ItemRankContentMultipleFirstBinding extends ViewDataBinding {

    @Bindable
    protected RankContentItemViewModel mViewModel;

    protected ItemRankContentMultipleFirstBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
