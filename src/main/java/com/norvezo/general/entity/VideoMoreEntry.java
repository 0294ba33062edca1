/*
 * Wraps one list of RecommandVideosEntity videos, returned as the stored reference.
 */
package com.norvezo.general.entity;

import java.util.List;

public class VideoMoreEntry {
    private List<RecommandVideosEntity> vod_list;

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}
