/*
 * Event carrying two independent boolean values, first and second, both set by the constructor and
 * publicly mutable.
 */
package com.norvezo.general.event;

public class BooleanPairEvent {


    public boolean first;

    public boolean second;


    public BooleanPairEvent(boolean first, boolean second) {
        this.first = first;

        this.second = second;
    }


}
