// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BindingConsumer, written from the app's calls.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
