/*
 * Same id, name and video count fields as SpecialList, but a separate type, so neither can stand
 * in for the other.
 */
package com.norvezo.general.entity;

public class SpecialListEnntry {
    private int id;
    private String name;
    private int vod_num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVod_num() {
        return vod_num;
    }
}
