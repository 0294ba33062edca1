/*
 * Carries a VideoTypeCategoryEntry, an observable selected flag and a click command for a
 * ChannelViewModel list row. The protected constructor passes a null parent view model and leaves
 * all three fields null.
 */
package com.norvezo.general.uicommon.channeltable;

import androidx.databinding.ObservableField;

import com.norvezo.general.entity.VideoTypeCategoryEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class VideoTypeCategoryItemViewModel extends ItemViewModel<ChannelViewModel> {
    public ObservableField<Boolean> selected;
    public BindingCommand clickCommand;
    public VideoTypeCategoryEntry category;

    protected VideoTypeCategoryItemViewModel() {
        super(null);
    }
}
