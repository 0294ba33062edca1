/*
 * Extends DKVideoPlayer's render view so implementers attach to this app's Player; the library's
 * AbstractPlayer call casts and forwards, and screenshots come from a TextureView.
 */
package com.norvezo.general.exo.dkPlayer.render;

import android.graphics.Bitmap;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.norvezo.general.exo.dkPlayer.player.Player;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * DKVideoPlayer's render view, attached to this app's Player.
 */
public interface RenderView extends IRenderView {

    void attachToPlayer(@NonNull Player player);

    @Override
    default void attachToPlayer(@NonNull AbstractPlayer player) {
        // Only this app's Player works here; any other AbstractPlayer throws ClassCastException.
        attachToPlayer((Player) player);
    }

    @Override
    default Bitmap doScreenShot() {
        // Other view types, such as a SurfaceView, give no screenshot and return null.
        return getView() instanceof TextureView ? ((TextureView) getView()).getBitmap() : null;
    }
}
