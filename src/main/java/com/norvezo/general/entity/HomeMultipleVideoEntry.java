/*
 * Holds only a module name string, read through its single getter.
 */
package com.norvezo.general.entity;

public class HomeMultipleVideoEntry {
    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }
}
