/*
 * DKVideoPlayer's TextureRenderView, adopted as this app's RenderView without changing its
 * rendering.
 */
package com.norvezo.general.exo.dkPlayer.render;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvezo.general.exo.dkPlayer.player.Player;

/**
 * DKVideoPlayer's texture render view as this app's RenderView.
 */
public class TextureRenderView extends xyz.doikki.videoplayer.render.TextureRenderView implements RenderView {

    public TextureRenderView(Context context) {
        super(context);
    }

    @Override
    public void attachToPlayer(@NonNull Player player) {
        // super targets the library implementation, which also answers AbstractPlayer calls
        // because a class method wins over the interface default.
        super.attachToPlayer(player);
    }
}
