/*
 * Backs one special-topic cell. It keeps its BlockListEntry and picks one of four background
 * drawables from its position. On click it opens SpecialDetailNewActivity with the entry's topic
 * id under the key "id".
 */
package com.norvezo.general.uicommon.hometable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.BlockListEntry;
import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeSpecialTopicItem extends ItemViewModel<HomeContentMultipleListViewModel> {
    /**
     * Resolved once from the application context at construction; it does not change if position
     * is reassigned later.
     */
    public Drawable background;
    public int position;
    public BlockListEntry entry;

    public HomeSpecialTopicItem(@NonNull HomeContentMultipleListViewModel viewModel, BlockListEntry item, int pos, int position) {
        super(viewModel);
        this.entry = item;
        this.position = position;
        // backgrounds cycle through four variants by position
        if (position % 4 == 0) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item1);
        } else if (position % 4 == 1) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item2);
        } else if (position % 4 == 2) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item3);
        } else if (position % 4 == 3) {
            background = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.bg_home_special_list_item4);
        }
    }

    /**
     * The lambda reads entry only when clicked, so a later change to entry changes which topic
     * opens.
     */
    public BindingCommand clickCommand = new BindingCommand(() -> openSpecialDetail());
    private void openSpecialDetail() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", entry.getTopic_id());
        viewModel.startActivity(SpecialDetailNewActivity.class, bundle);
    }
}
