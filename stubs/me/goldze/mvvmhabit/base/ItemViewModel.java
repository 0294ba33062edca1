// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) ItemViewModel, written from the app's calls.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/** One list item's view model, knowing the screen's view model. */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
