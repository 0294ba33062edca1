/*
 * BaseExoPlayer subclass whose only addition is setSource, which lets a caller hand it a prebuilt
 * ExoPlayer MediaSource.
 */
package com.norvezo.general.exo;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class ExoMediaPlayer extends BaseExoPlayer {

    public ExoMediaPlayer(Context context) {
        super(context);
    }


    /**
     * Assigns the inherited mediaSource field, and ExoVideoView calls this from
     * prepareCachedSource.
     */
    public void setSource(MediaSource mediaSource){
        this.mediaSource=mediaSource;
    }


}
