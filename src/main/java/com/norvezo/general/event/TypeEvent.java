/*
 * Event carrying an int type, readable through the public field or through getType.
 */
package com.norvezo.general.event;

public class TypeEvent {


    public int type;


    public TypeEvent(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }
}
