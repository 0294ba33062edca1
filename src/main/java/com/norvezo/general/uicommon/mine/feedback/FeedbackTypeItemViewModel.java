/*
 * Represents one selectable feedback type. Every type item shares the siblings list, so clicking
 * one selects it and clears all the others.
 */
package com.norvezo.general.uicommon.mine.feedback;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norvezo.general.entity.FeedbackTypeEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FeedbackTypeItemViewModel extends ItemViewModel<FeedBackViewModel> {
    /**
     * Must equal this item's index in siblings, because the click loop skips that index.
     */
    public int position;
    public FeedbackTypeEntry typeEntry;
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableList<FeedbackTypeItemViewModel> siblings;


    public FeedbackTypeItemViewModel(@NonNull FeedBackViewModel viewModel, FeedbackTypeEntry typeEntry, ObservableList<FeedbackTypeItemViewModel> siblings, int position) {
        super(viewModel);
        this.typeEntry = typeEntry;
        this.position = position;
        this.siblings = siblings;

        selected.set(typeEntry.isFlag());
    }


    public BindingCommand itemClickCommand = new BindingCommand(() -> {
        onItemClick();
    });

    private void onItemClick() {
        // Clicking an item that is already selected does nothing, so tapping again cannot clear a
        // selection. With three items, clicking position 1 sets item 1 true and items 0 and 2
        // false.
        if (!selected.get()) {
            selected.set(true);
            for (int i = 0; i < siblings.size(); i++) {
                if (i != position) {
                    FeedbackTypeItemViewModel item = siblings.get(i);
                    item.selected.set(false);
                }
            }
        }
    }


}
