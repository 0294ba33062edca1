/*
 * Event carrying one boolean flag, set at construction and still publicly writable afterwards.
 */
package com.norvezo.general.event;

public class BooleanEvent {


    public boolean flag;


    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }


}
