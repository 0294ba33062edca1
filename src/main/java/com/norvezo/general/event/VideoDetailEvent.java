/*
 * Event pairing a VideoCommentItemViewModel with an int index. It holds the view model object
 * itself, so receivers act on that same live instance.
 */
package com.norvezo.general.event;

import com.norvezo.general.uicommon.hometable.videodetail.VideoCommentItemViewModel;

public class VideoDetailEvent {


    public VideoCommentItemViewModel detail;


    public int index;


    public VideoDetailEvent(VideoCommentItemViewModel detail, int index) {
        this.detail = detail;
        this.index = index;
    }
}
