/*
 * Event object carrying one public boolean, state, set by its constructor.
 */
package com.norvezo.general.event;

public class FeedbackStateEvent {

    public boolean state;

    public FeedbackStateEvent(boolean state) {
        this.state = state;
    }
}
