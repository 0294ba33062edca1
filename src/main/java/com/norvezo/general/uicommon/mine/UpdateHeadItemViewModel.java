/*
 * Item view model for one choice in a single-select list of head images. The item whose value
 * equals the initially selected string starts checked. Selecting an item walks the parent's
 * headImages, checks this item and clears every other item.
 */
package com.norvezo.general.uicommon.mine;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class UpdateHeadItemViewModel extends ItemViewModel<UpdateHeadViewModel> {
    public ObservableField<Boolean> checked=new ObservableField<>(false);
    public String value;
    public UpdateHeadViewModel viewModel;

    public BindingCommand selectCommand=new BindingCommand(()->{
        selectOnly();
    });

    public UpdateHeadItemViewModel(@NonNull UpdateHeadViewModel viewModel,String value,String selected) {
        super(viewModel);
        this.viewModel=viewModel;
        this.value=value;
        if(value.equals(selected)){
            checked.set(true);
        }
    }


    /**
     * Tapping an already checked item returns at once. An item whose value equals this one is left
     * as it is rather than cleared, and only this item is set to checked.
     */
    private void selectOnly(){
        if(checked.get()){
            return;
        }
        for(UpdateHeadItemViewModel headItemViewModel:viewModel.headImages){
            if(headItemViewModel.value.equals(value)){
                checked.set(true);
            }else{
                headItemViewModel.checked.set(false);
            }
        }
    }
}
