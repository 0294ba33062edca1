/*
 * One video as used across home blocks, rankings, pages and topics. It holds names, cover picture,
 * cast, director, area, year, tags, score and episode counts, plus int flags, a list of VideoBean
 * episodes and a list of ExtraListEntry extras. Only is_share and module_id have setters; every
 * other field keeps the value it was first given.
 */
package com.norvezo.general.entity;

import java.util.List;

public class RecommandVideosEntity {
    private int id;
    /**
     * name and vod_name are separate fields, as are coverUrl and vod_pic. Nothing here keeps them
     * in step, so one may be null while the other is set.
     */
    private String name;
    private String vod_name;
    private String vod_pic;
    private String vod_actor;
    private String vod_director;
    private String vod_area;
    private String vod_year;
    private String vod_tag;
    private String vod_blurb;
    /**
     * Score, serial and total are strings, not numbers. A caller that compares or sums them must
     * parse them and handle text that is not numeric.
     */
    private String vod_douban_score;
    private String vod_serial;
    private String vod_total;
    /**
     * An int code rather than a boolean. Its values are not defined in this class.
     */
    private int vod_isend;
    private String collection_new_title;
    private String remarks;
    private String coverUrl;
    private String videoDesc;
    private int type_id;
    private int type_pid;
    private int icon_type;
    private int topType;
    /**
     * is_selected, is_share and hide_ad are also int codes, so tests against them compare numbers,
     * not true or false.
     */
    private int is_selected;
    private int is_share;
    private int hide_ad;
    private int module_id;
    /**
     * A long, so values outside int range fit.
     */
    private long server_time;
    private int upload_user_id;
    private String upload_nickname;
    private String upload_head_img;
    /**
     * Episodes as VideoBean items. The getter hands back the stored list itself, so changes made
     * through it affect this object.
     */
    private List<VideoBean> vod_collection;
    private List<ExtraListEntry> extra_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_year() {
        return vod_year;
    }

    public String getVod_tag() {
        return vod_tag;
    }

    public String getVod_blurb() {
        return vod_blurb;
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

    public String getRemarks() {
        return remarks;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public int getType_id() {
        return type_id;
    }

    public int getType_pid() {
        return type_pid;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public int getTopType() {
        return topType;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getHide_ad() {
        return hide_ad;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public List<VideoBean> getVod_collection() {
        return vod_collection;
    }

    public List<ExtraListEntry> getExtra_list() {
        return extra_list;
    }

    public int getUpload_user_id() {
        return upload_user_id;
    }

    public String getUpload_nickname() {
        return upload_nickname;
    }

    public String getUpload_head_img() {
        return upload_head_img;
    }
}
