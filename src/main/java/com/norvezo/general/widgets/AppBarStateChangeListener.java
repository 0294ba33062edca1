/*
 * Turns each AppBarLayout offset into one of three states (zero as EXPANDED, a magnitude reaching
 * the total scroll range as COLLAPSED, anything between as IDLE) and calls onStateChanged only
 * when the state differs from the last one seen.
 */
package com.norvezo.general.widgets;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener
{
    /**
     * Starts at IDLE, so a first offset strictly inside the range reports nothing.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0)
        {
            if (state != State.EXPANDED)
                onStateChanged(appBarLayout, State.EXPANDED);
            state = State.EXPANDED;
        }
        else if (Math.abs(i) >= appBarLayout.getTotalScrollRange())
        {
            if (state != State.COLLAPSED)
                onStateChanged(appBarLayout, State.COLLAPSED);
            state = State.COLLAPSED;
        }
        else
        {
            if (state != State.IDLE)
                onStateChanged(appBarLayout, State.IDLE);
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State eState);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
