/*
 * Carries a single message string, readable but never assigned here.
 */
package com.norvezo.general.entity;

public class UrgeMoreEntry {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
