// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BindingAction, written from the app's calls.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
