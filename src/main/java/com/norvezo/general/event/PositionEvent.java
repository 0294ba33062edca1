/*
 * Event carrying a single int position supplied through the constructor.
 */
package com.norvezo.general.event;

public class PositionEvent {


    public int position;


    public PositionEvent(int position) {
        this.position = position;
    }
}
