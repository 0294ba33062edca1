/*
 * Wraps one SpecialList entry as a list row. It builds a count caption once from the entry's video
 * number, so 15 gives "共15部影片". A click asks the parent SpecialViewModel to open that entry's
 * detail screen.
 */
package com.norvezo.general.uicommon.channeltable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.SpecialList;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SpecialItemViewModel extends ItemViewModel<SpecialViewModel> {
    public ObservableField<String> countText = new ObservableField<>();
    public SpecialList special;
    public BindingCommand clickCommand = new BindingCommand(() -> {
        onClick();
    });

    public SpecialItemViewModel(@NonNull SpecialViewModel viewModel, SpecialList special) {
        super(viewModel);
        this.special = special;
        countText.set("共" + special.getVod_num() + "部影片");
    }
    private void onClick() {
        viewModel.openDetail(special);
    }
}
