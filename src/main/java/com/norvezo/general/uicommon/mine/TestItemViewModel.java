/*
 * Minimal list item view model that only holds a label string for its parent TestViewModel.
 */
package com.norvezo.general.uicommon.mine;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class TestItemViewModel extends ItemViewModel<TestViewModel> {
    public String label;
    public TestItemViewModel(@NonNull TestViewModel viewModel, String label) {
        super(viewModel);
        this.label=label;
    }
}
