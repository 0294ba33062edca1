/*
 * Event pairing a VideoUrlEntry with an int index, both assigned by the constructor.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.VideoUrlEntry;

public class VideoUrlEvent {


    public VideoUrlEntry video;

    public int index;


    public VideoUrlEvent(VideoUrlEntry video, int index) {
        this.video = video;
        this.index = index;
    }
}
