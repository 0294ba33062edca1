/*
 * Base for a tag-group row: it exposes a list of HomeTagItem, their item binding and a shared item
 * command as public fields, all null until set, and its protected constructor passes a null
 * parent.
 */
package com.norvezo.general.uicommon.hometable;

import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeTagGroupBase extends MultiItemViewModel<HomeContentMultipleListViewModel> {
    public ObservableList<HomeTagItem> items;
    public ItemBinding<HomeTagItem> itemBinding;
    public BindingCommand itemCommand;
    protected HomeTagGroupBase() {
        super(null);
    }
}
