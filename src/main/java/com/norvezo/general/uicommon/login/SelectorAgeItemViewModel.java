/*
 * Represents one row of the age list. Each row holds its entry, a selected flag, the shared row
 * list and its own index in that list. Tapping a row selects it and clears every other row's flag,
 * so at most one row is selected at a time.
 */
package com.norvezo.general.uicommon.login;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norvezo.general.entity.SelectorAgeEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SelectorAgeItemViewModel extends ItemViewModel<SelectorAgeViewModel> {

    public SelectorAgeEntry entry;
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    /**
     * The same list that contains this row, so selection can reach its sibling rows.
     */
    public ObservableList<SelectorAgeItemViewModel> items;
    /**
     * Must equal this row's index in items; otherwise the deselect loop would clear the wrong row.
     */
    public int position;
    public BindingCommand selectCommand = new BindingCommand(() ->  selectItem());
    public SelectorAgeItemViewModel(@NonNull SelectorAgeViewModel viewModel,SelectorAgeEntry entry, ObservableList<SelectorAgeItemViewModel> items, int position) {
        super(viewModel);
        this.entry = entry;
        this.items = items;
        this.position = position;
    }

    private void selectItem(){
        // Tapping an already selected row changes nothing, so a selection cannot be undone by
        // tapping it again.
        if(!selected.get()){
            selected.set(true);

            for(int i=0;i<items.size();i++){
                if(i!=position){
                    items.get(i).selected.set(false);
                }
            }
        }
    }
}
