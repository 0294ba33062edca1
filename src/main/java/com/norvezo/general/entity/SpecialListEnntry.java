package com.norvezo.general.entity;

public class SpecialListEnntry {
    private String name;
    private int vod_num;

    public String getName() {
        return name;
    }

    public int getVod_num() {
        return vod_num;
    }
}
