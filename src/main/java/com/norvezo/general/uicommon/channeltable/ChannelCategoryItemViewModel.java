/*
 * Holds a title and a click command for one category row bound to a ChannelViewModel list; the
 * protected constructor passes a null parent view model.
 */
package com.norvezo.general.uicommon.channeltable;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChannelCategoryItemViewModel extends ItemViewModel<ChannelViewModel> {
    public ObservableField<String> title;
    public BindingCommand clickCommand;

    protected ChannelCategoryItemViewModel() {
        super(null);
    }
}
