/*
 * Event wrapping a single VideoSkipEntry, which the constructor stores in a public field.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.table.VideoSkipEntry;

/**
 * 视频跳转事件
 */
public class VideoSkipEvent {


    public VideoSkipEntry skip;


    public VideoSkipEvent(VideoSkipEntry skip) {
        this.skip = skip;
    }
}
