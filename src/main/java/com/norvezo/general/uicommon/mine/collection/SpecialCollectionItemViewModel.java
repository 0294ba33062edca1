/*
 * Wraps one saved topic entry for a list row and, through its parent, ties a tap either to
 * selection in edit mode or to opening the detail screen outside it.
 */
package com.norvezo.general.uicommon.mine.collection;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.entity.SpecialMineCollectionEntry;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SpecialCollectionItemViewModel extends ItemViewModel<CollectionSpecialViewModel> {
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<String> countText = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand<>(this::toggleSelect);
    public BindingCommand openCommand = new BindingCommand<>(this::openDetail);

    public SpecialMineCollectionEntry entry;
    public CollectionSpecialViewModel parent;

    public SpecialCollectionItemViewModel(@NonNull CollectionSpecialViewModel viewModel, SpecialMineCollectionEntry entry) {
        super(viewModel);
        this.entry = entry;
        this.parent = viewModel;
        // The count label is built once from vod_num; later changes to the entry are not reflected
        // in it.
        countText.set("共"+entry.getVod_num()+"部");
    }

    /**
     * Has no effect outside edit mode. Selecting a row flips the parent label to deselect-all once
     * selectedItems matches items in size: with three rows, ticking the third makes both sizes 3.
     * Unticking any row always restores the select-all label.
     */
    private void toggleSelect() {
        if (parent.isEditMode.get()) {
            selected.set(!selected.get());
            if (selected.get()) {
                //选中此项，
                parent.selectedItems.add(this);
                //若全选，更改text为取消选中
                if (parent.items.size() == parent.selectedItems.size())
                    parent.selectAllText.set("取消全选");
            } else {
                //取消选中此项
                parent.selectedItems.remove(this);
                parent.selectAllText.set("全选");
            }
        }
    }

    /**
     * Does nothing in edit mode, so that a tap there only changes selection.
     */
    private void openDetail() {
        if (!parent.isEditMode.get()) {
            parent.openDetail(entry.getId());
        }
    }
}
