/*
 * Event pairing a VideoBean with an int index, both public and both set by the constructor.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.VideoBean;

public class VideoBeanEvent {




    public VideoBean bean;


    public int index;

    public VideoBeanEvent(VideoBean bean, int index) {
        this.bean = bean;
        this.index = index;
    }
}
