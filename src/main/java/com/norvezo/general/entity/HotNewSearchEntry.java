/*
 * Holds a single name string, readable but never assigned in this class.
 */
package com.norvezo.general.entity;

public class HotNewSearchEntry {
    private String name;

    public String getName() {
        return name;
    }
}
