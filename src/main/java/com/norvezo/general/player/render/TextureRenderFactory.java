/*
 * Render factory that builds each view as a TextureRenderView wrapped in AspectRenderView, so the
 * scale type follows the video's orientation.
 */
package com.norvezo.general.player.render;

import android.content.Context;

import com.norvezo.general.exo.dkPlayer.render.RenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import com.norvezo.general.exo.dkPlayer.render.TextureRenderView;

public class TextureRenderFactory extends RenderViewFactory {

    public static TextureRenderFactory create() {
        return new TextureRenderFactory();
    }

    @Override
    public RenderView createRenderView(Context context) {
        return new AspectRenderView(new TextureRenderView(context));
    }
}
