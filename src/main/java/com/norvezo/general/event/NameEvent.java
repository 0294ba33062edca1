/*
 * Event holding one String text field, which stays null until a caller assigns it.
 */
package com.norvezo.general.event;

public class NameEvent {


    public String text;

}
