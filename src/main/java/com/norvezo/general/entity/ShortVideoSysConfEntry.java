/*
 * Pair of an int version and a channel string, both readable only.
 */
package com.norvezo.general.entity;

public class ShortVideoSysConfEntry {
    private int version;
    private String channel;

    public int getVersion() {
        return version;
    }

    public String getChannel() {
        return channel;
    }
}
