/*
 * Event carrying one String text, given at construction and publicly writable.
 */
package com.norvezo.general.event;

public class TextEvent {


    public String text;


    public TextEvent(String text) {
        this.text = text;
    }
}
