// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) ItemViewModel under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/** Same as {@link ItemViewModel}; the screen's view model is also OooO00o_4. */
public class OooO0o<VM extends BaseViewModel> extends ItemViewModel<VM> {
    protected VM OooO00o_4;

    public OooO0o(@NonNull VM viewModel) {
        super(viewModel);
        this.OooO00o_4 = viewModel;
    }
}
