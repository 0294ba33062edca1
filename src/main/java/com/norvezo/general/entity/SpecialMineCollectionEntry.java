/*
 * Collected topic with a name, icon, id and video count. It resembles SpecialList plus an icon,
 * with no shared type.
 */
package com.norvezo.general.entity;

public class SpecialMineCollectionEntry {
    private String name;
    private String icon;
    private int id;
    private int vod_num;

    public int getId() {
        return id;
    }

    public int getVod_num() {
        return vod_num;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
