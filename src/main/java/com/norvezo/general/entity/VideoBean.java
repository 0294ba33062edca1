/*
 * One episode or source of a video: titles, several URL variants, a token, a duration, ad and p2p
 * flags, raw m3u8_json and jx_json strings, and three lists of M3U8JsonEntry. It also keeps
 * changeable state in download, completed-download, check, view and load flags and an ad position,
 * all with setters. These values can change while the object is in use, unlike the fetched fields
 * that only have getters.
 */
package com.norvezo.general.entity;

import java.util.List;

public class VideoBean {
    private int id;
    /**
     * The only public field, so any code can write it directly; getPosition reads the same value.
     */
    public int position;
    private int collection;
    private String title;
    private String title_desc;
    /**
     * vod_url, orginal_url and ck have setters and can be replaced after loading; tc_vod_url and
     * vod_token cannot.
     */
    private String vod_url;
    private String orginal_url;
    private String tc_vod_url;
    private String ck;
    private String cur_time;
    private String vod_token;
    private String duration;
    private int is_ad;
    private int is_p2p;
    /**
     * The raw strings and the instance lists are separate fields. Setting a list does not change
     * its string, so the two can disagree.
     */
    private String m3u8_json;
    private String jx_json;
    private List<M3U8JsonEntry> official_json;
    private List<M3U8JsonEntry> m3u8_json_instance;
    private List<M3U8JsonEntry> jx_json_instance;
    /**
     * download and completeDownload are independent flags, so both can be true or both false.
     * Nothing here enforces an order between them.
     */
    private boolean download;
    private boolean completeDownload;
    private boolean check;
    private boolean view;
    private boolean loadDraw;
    /**
     * An int that stays 0 until setAdPosition is called.
     */
    private int adPosition;

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getCollection() {
        return collection;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getOrginal_url() {
        return orginal_url;
    }

    public void setOrginal_url(String orginal_url) {
        this.orginal_url = orginal_url;
    }

    public String getTc_vod_url() {
        return tc_vod_url;
    }

    public String getCk() {
        return ck;
    }

    public void setCk(String ck) {
        this.ck = ck;
    }

    public String getCur_time() {
        return cur_time;
    }

    public String getVod_token() {
        return vod_token;
    }

    public String getDuration() {
        return duration;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getIs_p2p() {
        return is_p2p;
    }

    public String getM3u8_json() {
        return m3u8_json;
    }

    public String getJx_json() {
        return jx_json;
    }

    public List<M3U8JsonEntry> getOfficial_json() {
        return official_json;
    }

    public void setOfficial_json(List<M3U8JsonEntry> official_json) {
        this.official_json = official_json;
    }

    public List<M3U8JsonEntry> getM3u8_json_instance() {
        return m3u8_json_instance;
    }

    public void setM3u8_json_instance(List<M3U8JsonEntry> m3u8_json_instance) {
        this.m3u8_json_instance = m3u8_json_instance;
    }

    public List<M3U8JsonEntry> getJx_json_instance() {
        return jx_json_instance;
    }

    public void setJx_json_instance(List<M3U8JsonEntry> jx_json_instance) {
        this.jx_json_instance = jx_json_instance;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isCompleteDownload() {
        return completeDownload;
    }

    public void setCompleteDownload(boolean completeDownload) {
        this.completeDownload = completeDownload;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isView() {
        return view;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    public void setLoadDraw(boolean loadDraw) {
        this.loadDraw = loadDraw;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }
}
