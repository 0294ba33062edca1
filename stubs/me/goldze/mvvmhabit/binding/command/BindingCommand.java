// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) BindingCommand, written from the app's calls.
package me.goldze.mvvmhabit.binding.command;

/** A command a layout binds to a view event: runs an action, or a consumer given the event's value. */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Hands the value to a consumer command; an action command just runs. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }
}
