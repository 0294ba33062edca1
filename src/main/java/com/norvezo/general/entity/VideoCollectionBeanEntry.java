/*
 * Collected video summary: name, picture, id, parent type id, score, serial, total, an end flag
 * and the newest collection title. These are a subset of the RecommandVideosEntity fields under
 * the same names, with no shared type.
 */
package com.norvezo.general.entity;

public class VideoCollectionBeanEntry {
    private String vod_name;
    private String vod_pic;
    private int id;
    private int type_pid;
    /**
     * Score, serial and total are strings, so numeric use needs parsing and a check for text that
     * is not numeric.
     */
    private String vod_douban_score;
    private String vod_serial;
    private String vod_total;
    private int vod_isend;
    private String collection_new_title;

    public int getId() {
        return id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public String getVod_douban_score() {
        return vod_douban_score;
    }

    public String getVod_serial() {
        return vod_serial;
    }

    public String getVod_total() {
        return vod_total;
    }

    public int getVod_isend() {
        return vod_isend;
    }

    public String getCollection_new_title() {
        return collection_new_title;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }
}
