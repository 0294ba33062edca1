/*
 * Event carrying a single int index that its constructor sets.
 */
package com.norvezo.general.event;

public class IndexEvent {


    public int index;


    public IndexEvent(int index) {
        this.index = index;
    }
}
