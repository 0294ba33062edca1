// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) MultiItemViewModel under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/** An item of a list with several item kinds; OooO0O0_3 says which. */
public class OooO<VM extends BaseViewModel> extends OooO0o<VM> {
    protected Object OooO0O0_3;

    public OooO(@NonNull VM viewModel) {
        super(viewModel);
    }

    /** getItemType. */
    public Object OooO00o() {
        return OooO0O0_3;
    }
}
