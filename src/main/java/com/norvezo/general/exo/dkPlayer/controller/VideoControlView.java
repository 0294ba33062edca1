/*
 * Bridges DKVideoPlayer's control component callbacks to this app's method names: each default
 * method forwards one library callback unchanged, so an implementing view only writes the five
 * abstract methods.
 */
package com.norvezo.general.exo.dkPlayer.controller;

import android.view.animation.Animation;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * DKVideoPlayer's control component under the names this app uses.
 */
public interface VideoControlView extends IControlComponent {

    void setPlayer(@NonNull VideoPlayerControl player);

    void updateProgress(int duration, int position);

    void onPlayerModeChanged(int playerMode);

    void onLockChanged(boolean isLocked);

    void setControllerVisible(boolean isVisible, Animation anim);

    @Override
    default void attach(@NonNull ControlWrapper controlWrapper) {
        // Each attach wraps the library's wrapper in a new VideoPlayerControl before handing it
        // over.
        setPlayer(new VideoPlayerControl(controlWrapper));
    }

    @Override
    default void setProgress(int duration, int position) {
        updateProgress(duration, position);
    }

    @Override
    default void onPlayerStateChanged(int playerState) {
        // The library's player state int arrives unchanged as the player mode.
        onPlayerModeChanged(playerState);
    }

    @Override
    default void onLockStateChanged(boolean isLocked) {
        onLockChanged(isLocked);
    }

    @Override
    default void onVisibilityChanged(boolean isVisible, Animation anim) {
        setControllerVisible(isVisible, anim);
    }
}
