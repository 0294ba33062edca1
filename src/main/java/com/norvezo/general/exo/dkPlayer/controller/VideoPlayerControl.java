package com.norvezo.general.exo.dkPlayer.controller;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * DKVideoPlayer's player control handed to a VideoControlView.
 */
public class VideoPlayerControl extends ControlWrapper {

    public VideoPlayerControl(@NonNull ControlWrapper wrapper) {
        super(wrapper, wrapper);
    }
}
