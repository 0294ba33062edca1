/*
 * Event carrying one int value, given at construction and publicly mutable.
 */
package com.norvezo.general.event;

public class IntEvent {


    public int value;


    public IntEvent(int value) {
        this.value = value;
    }



}
