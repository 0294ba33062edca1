/*
 * Holds a single name string, read through its only getter.
 */
package com.norvezo.general.entity;

public class SearchExtendEntry {
    private String name;

    public String getName() {
        return name;
    }
}
