/*
 * Holds the tab bar view and a bindable view model slot for the small-video screen; a concrete
 * subclass fills both from its inflated layout.
 */
package com.norvezo.general.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvezo.general.uicommon.smallvideocontent.MainSmallVideoViewModel;
import com.norvezo.general.widgets.tab.TabLayout;

public abstract class ActivityMainSmallVideoBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout bottomTabLayout;

    /**
     * Bindable, so the subclass's setter can announce a new model through notifyPropertyChanged.
     */
    @Bindable
    protected MainSmallVideoViewModel mViewModel;

    protected ActivityMainSmallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout bottomTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTabLayout = bottomTabLayout;
    }
}
