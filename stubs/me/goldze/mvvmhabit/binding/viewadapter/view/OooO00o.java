// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) view binding adapters under the obfuscated name the app also uses.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/** Same adapters as {@link ViewAdapter}. */
public class OooO00o extends ViewAdapter {
    public static void OooO0O0(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        onClickCommand(view, clickCommand, isThrottleFirst);
    }
}
