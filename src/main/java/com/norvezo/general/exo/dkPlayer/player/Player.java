package com.norvezo.general.exo.dkPlayer.player;

import com.google.android.exoplayer2.ExoPlaybackException;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * DKVideoPlayer's player that also keeps the ExoPlayer error it failed with: set playError before
 * calling mPlayerEventListener.onError(), and VideoView hands it to OnStateChangeListener.onPlayError.
 */
public abstract class Player extends AbstractPlayer {

    protected ExoPlaybackException playError;
}
