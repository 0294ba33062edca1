/*
 * Holds a tag's title and click command as public fields; the protected constructor gives it no
 * parent view model.
 */
package com.norvezo.general.uicommon.hometable;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeTagItem extends ItemViewModel<HomeContentMultipleListViewModel> {
    public String title;
    public BindingCommand clickCommand;
    protected HomeTagItem() {
        super(null);
    }
}
