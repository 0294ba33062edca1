/*
 * Holds one block: a banner picture, text content, a jump type with a jump URL, and a topic id. It
 * also has a single RecommandVideosEntity and a list of them.
 */
package com.norvezo.general.entity;

import java.util.List;

public class BlockListEntry {
    private String banner_pic;
    private String content;
    private int jump_type;
    private String jump_url;
    private int topic_id;
    /**
     * vod_info and vod_list are separate fields, and nothing here links them, so either one may be
     * null while the other is set.
     */
    private RecommandVideosEntity vod_info;
    private List<RecommandVideosEntity> vod_list;

    public String getBanner_pic() {
        return banner_pic;
    }

    public String getContent() {
        return content;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public RecommandVideosEntity getVod_info() {
        return vod_info;
    }

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
