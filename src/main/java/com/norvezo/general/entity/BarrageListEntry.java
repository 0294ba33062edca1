/*
 * Holds a content string and an int send time, readable through getters but never assigned inside
 * this class.
 */
package com.norvezo.general.entity;

public class BarrageListEntry {
    private String content;
    private int send_time;

    public String getContent() {
        return content;
    }

    public int getSend_time() {
        return send_time;
    }
}
