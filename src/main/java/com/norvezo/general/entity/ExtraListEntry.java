/*
 * Record of an id, an extra name and an int position. RecommandVideosEntity holds a list of these.
 */
package com.norvezo.general.entity;

public class ExtraListEntry {
    private int id;
    private String extra_name;
    private int position;

    public int getId() {
        return id;
    }

    public String getExtra_name() {
        return extra_name;
    }

    public int getPosition() {
        return position;
    }
}
