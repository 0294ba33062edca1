/*
 * Channel title record with an id, a channel name and a video type id, each readable only.
 */
package com.norvezo.general.entity;

public class HomeTitleEntry {
    private int id;
    private String channel_name;
    private int vod_type_id;

    public int getId() {
        return id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public int getVod_type_id() {
        return vod_type_id;
    }
}
