/*
 * Event bundling a text label with an int index and an int total count, all three set by the
 * constructor.
 */
package com.norvezo.general.event;

public class TitleProgressEvent {


    public String text;

    public int index;

    public int total;


    public TitleProgressEvent(String text,int index, int total) {
        this.text = text;
        this.index=index;
        this.total = total;
    }
}
