/*
 * Event carrying one int value, exposed both as a public field and through getValue.
 */
package com.norvezo.general.event;

public class ValueEvent {


    public int value;


    public ValueEvent(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
