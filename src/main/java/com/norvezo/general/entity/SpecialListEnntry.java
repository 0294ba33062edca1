package com.norvezo.general.entity;

public class SpecialListEnntry {
    private int id;
    private int vod_num;

    public int getId() {
        return id;
    }

    public int getVod_num() {
        return vod_num;
    }
}
