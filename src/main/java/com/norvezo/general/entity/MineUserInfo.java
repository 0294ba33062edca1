/*
 * The user's profile: nickname, head image, intro, phone, sex and birthday, VIP flag and validity,
 * update and feedback flags, invite count, and a list of SelectorAgeEntry options. Only getters
 * exist.
 */
package com.norvezo.general.entity;

import java.util.List;

public class MineUserInfo {
    private String nickname;
    private String head_img;
    private String intro;
    private String phone;
    /**
     * sex, is_vip, is_update and has_feedback are int codes, not booleans, and their values are
     * not defined in this class.
     */
    private int sex;
    private String birthday;
    private int is_vip;
    /**
     * Unlike the int fields, this is a long, so values beyond int range fit.
     */
    private long vip_validity;
    private int is_update;
    private int has_feedback;
    private int invited_count;
    private List<SelectorAgeEntry> age_list;

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getIntro() {
        return intro;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_validity() {
        return vip_validity;
    }

    public int getIs_update() {
        return is_update;
    }

    public int getHas_feedback() {
        return has_feedback;
    }

    public int getInvited_count() {
        return invited_count;
    }

    public List<SelectorAgeEntry> getAge_list() {
        return age_list;
    }
}
