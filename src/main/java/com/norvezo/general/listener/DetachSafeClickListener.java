/*
 * Wraps a dialog click listener so clicks are forwarded only while a delegate is still held.
 * `wrap` creates the wrapper, and `guardWindow` hooks the dialog's decor view so the delegate is
 * dropped once the window detaches. After that, `onClick` does nothing. `guardWindow` has to run
 * after the dialog has a window, or no hook is installed.
 */
package com.norvezo.general.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.ViewTreeObserver;

public class DetachSafeClickListener implements DialogInterface.OnClickListener {

    private OnClickListener delegate;

    private DetachSafeClickListener(OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static DetachSafeClickListener wrap(OnClickListener delegate) {
        return new DetachSafeClickListener(delegate);
    }

    /**
     * Sets delegate to null when the dialog window was detached from the view hierarchy (onWindowDetached).
     */
    public void guardWindow(Dialog dialog) {
        // With no window there is nothing to observe, so the delegate stays set and clicks keep
        // being forwarded.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() { }
                @Override
                public void onWindowDetached() { delegate = null; }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Null here means the window has already detached, so a late click is dropped instead of
        // reaching the delegate.
        if (delegate != null) {
            delegate.onClick(dialog, which);
        }
    }
}
