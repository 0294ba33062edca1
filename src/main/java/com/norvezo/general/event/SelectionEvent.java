/*
 * Event pairing an int position with the ObservableBoolean instance itself rather than its value,
 * so a receiver that sets it updates whatever observes that instance.
 */
package com.norvezo.general.event;

import androidx.databinding.ObservableBoolean;

public class SelectionEvent {


    public int position;


    public ObservableBoolean selected;


    public SelectionEvent(int position, ObservableBoolean selected) {
        this.position = position;
        this.selected = selected;
    }
}
