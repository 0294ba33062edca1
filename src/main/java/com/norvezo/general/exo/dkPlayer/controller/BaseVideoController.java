/*
 * Extends DKVideoPlayer's base controller with bindView, which takes this app's VideoControlView
 * and passes both arguments unchanged to addControlComponent.
 */
package com.norvezo.general.exo.dkPlayer.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DKVideoPlayer's controller; bindView adds a control view the way addControlComponent does.
 */
public abstract class BaseVideoController extends xyz.doikki.videoplayer.controller.BaseVideoController {

    public BaseVideoController(@NonNull Context context) {
        super(context);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindView(VideoControlView view, boolean isDissociate) {
        addControlComponent(view, isDissociate);
    }
}
