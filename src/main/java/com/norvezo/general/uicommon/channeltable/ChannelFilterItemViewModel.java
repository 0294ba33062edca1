/*
 * Represents one option in a filter row of a ChannelViewModel screen, keeping its title, category
 * id, display mode and an observable selected flag. A click hands the id and title to the parent
 * view model, and the display mode decides which of the parent's four filter levels receives them.
 */
package com.norvezo.general.uicommon.channeltable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChannelFilterItemViewModel extends ItemViewModel<ChannelViewModel> {
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public int categoryId;
    public int displayMode;
    public String title;
    public BindingCommand clickCommand = new BindingCommand(() -> {
        onClick();
    });

    public ChannelFilterItemViewModel(@NonNull ChannelViewModel viewModel, String title, int categoryId, int displayMode) {
        super(viewModel);
        this.title = title;
        this.categoryId = categoryId;
        this.displayMode = displayMode;
        // Only rows outside mode 1 start selected, and only for category id 0. For example,
        // categoryId 0 with displayMode 2 starts selected, but categoryId 0 with displayMode 1
        // does not.
        if(displayMode != 1 && categoryId == 0){
            selected.set(true);
        }
    }

    private void onClick() {
        // Display modes 1 to 4 route the click to the primary, secondary, tertiary or quaternary
        // filter; any other value makes the click do nothing.
        if(displayMode == 1){
            viewModel.selectPrimaryFilter(categoryId,title);
        }else if(displayMode == 2){
            viewModel.selectSecondaryFilter(categoryId,title);
        }else if(displayMode == 3){
            viewModel.selectTertiaryFilter(categoryId, title);
        }else if(displayMode == 4){
            viewModel.selectQuaternaryFilter(categoryId, title);
        }
    }
}
