/*
 * Pair of a share URL and a share content string, neither assigned inside this class.
 */
package com.norvezo.general.entity;

public class VideoShareDataEntry {
    private String share_url;
    private String share_content;

    public String getShare_url() {
        return share_url;
    }

    public String getShare_content() {
        return share_content;
    }
}
