/*
 * Holds one ad entry's settings in private fields that can be read only through getters. The class
 * declares no setters or constructor, and being Serializable lets whole instances be written out
 * or passed as serialized objects.
 */
package com.norvezo.general.entity;

import java.io.Serializable;

public class AdInfoDetailEntry implements Serializable {
    /**
     * Int fields default to 0 and String fields to null until they are filled in, so callers of
     * the String getters must allow for null.
     */
    private int ad_id;
    private int ad_type;
    private int ad_source_id;
    private String sdk_ad_id;
    private int num;
    private int new_user_has_ad;
    private int jump_type;
    private String jump_url;
    private String title;
    private String content;
    private String btn_content;
    private int is_allow_close;

    public int getAd_id() {
        return ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public int getAd_source_id() {
        return ad_source_id;
    }

    public String getSdk_ad_id() {
        return sdk_ad_id;
    }

    public int getNum() {
        return num;
    }

    public int getNew_user_has_ad() {
        return new_user_has_ad;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBtn_content() {
        return btn_content;
    }

    public int getIs_allow_close() {
        return is_allow_close;
    }
}
