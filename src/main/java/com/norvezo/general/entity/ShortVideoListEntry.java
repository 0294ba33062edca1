/*
 * Serializable record of a description, a picture URL and a play URL. Java derives the serial
 * version from the class shape, so changing fields stops older serialized copies from loading.
 */
package com.norvezo.general.entity;

import java.io.Serializable;

public class ShortVideoListEntry implements Serializable {
    private String describe;
    private String pic_url;
    private String play_url;

    public String getDescribe() {
        return describe;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPlay_url() {
        return play_url;
    }
}
