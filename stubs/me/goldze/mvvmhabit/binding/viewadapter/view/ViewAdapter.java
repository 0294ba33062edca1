// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) view binding adapters, written from the binding classes' calls.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    static final long CLICK_INTERVAL = 1000;

    /** Runs the command on click; with isThrottleFirst, clicks within a second of the last run are dropped. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                clickCommand.execute(v);
            }
        });
    }

    /** Shown when true, gone otherwise. */
    public static void isVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** Runs the command, given the view, on a long press. */
    public static void onLongClickCommand(View view, final BindingCommand command) {
        if (command == null) {
            return;
        }
        view.setOnLongClickListener(v -> {
            command.execute(v);
            return true;
        });
    }
}
