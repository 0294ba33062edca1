/*
 * Event carrying one boolean visible flag, set by the constructor.
 */
package com.norvezo.general.event;

public class VisibilityEvent {


    public boolean visible;


    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
