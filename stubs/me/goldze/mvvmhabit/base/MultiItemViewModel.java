// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) MultiItemViewModel, written from the app's calls.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/** An item of a list with several item kinds; multiType says which. */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {
    protected Object multiType;

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    public Object getItemType() {
        return multiType;
    }
}
