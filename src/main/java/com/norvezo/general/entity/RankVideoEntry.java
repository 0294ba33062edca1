/*
 * Ranking list with an id, name, icon, content, a user count and the RecommandVideosEntity videos
 * it holds.
 */
package com.norvezo.general.entity;

import java.util.List;

public class RankVideoEntry {
    private int id;
    private String name;
    private String icon;
    private String content;
    private int user_num;
    /**
     * Returned as the stored reference. It may be null when unset, so check it before iterating.
     */
    private List<RecommandVideosEntity> vod_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getUser_num() {
        return user_num;
    }

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
