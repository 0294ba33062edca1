/*
 * Built only through its constructor from a name and a flag. With no setters, both keep those
 * values.
 */
package com.norvezo.general.entity;

public class FeedbackTypeEntry {
    private String name;
    private boolean flag;

    public FeedbackTypeEntry(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public boolean isFlag() {
        return flag;
    }
}
