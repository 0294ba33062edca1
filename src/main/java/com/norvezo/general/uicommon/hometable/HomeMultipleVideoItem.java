/*
 * Holds a HomeMultipleVideoEntry and a click command as plain public fields; the protected
 * constructor passes a null parent view model and leaves both fields for subclasses to set.
 */
package com.norvezo.general.uicommon.hometable;

import com.norvezo.general.entity.HomeMultipleVideoEntry;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeMultipleVideoItem extends MultiItemViewModel<HomeContentMultipleListViewModel> {
    public HomeMultipleVideoEntry entry;
    protected HomeMultipleVideoItem() {
        super(null);
    }

    public BindingCommand clickCommand;

}
