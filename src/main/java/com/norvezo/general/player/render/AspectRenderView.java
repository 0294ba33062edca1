/*
 * Wraps another RenderView and forwards each call to it. The exception is scale type: requests
 * from outside are ignored, and a scale type is chosen from the video's shape each time a size
 * arrives.
 */
package com.norvezo.general.player.render;

import android.view.View;

import androidx.annotation.NonNull;

import com.norvezo.general.exo.dkPlayer.player.Player;
import com.norvezo.general.exo.dkPlayer.render.RenderView;

public class AspectRenderView implements RenderView {

    private RenderView renderView;

    AspectRenderView(@NonNull RenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void setScaleType(int scaleType) {
        //不支持这种缩放方式
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A size with a zero or negative side is dropped, so the wrapped view keeps its previous
        // size and scale type.
        if (videoWidth > 0 && videoHeight > 0) {
            renderView.setVideoSize(videoWidth,videoHeight);
            // Only strictly taller videos get scale type 5: 1080x1920 gives 5, while 1920x1080 and
            // a square 1080x1080 both give 0.
            if (videoHeight > videoWidth) {
                //竖屏视频
                renderView.setScaleType(5);
            } else {
                //横屏视频
                renderView.setScaleType(0);
            }
        }
    }

    @Override
    public void attachToPlayer(@NonNull Player player) {
        renderView.attachToPlayer(player);
    }

    @Override
    public View getView() {
        return renderView.getView();
    }

    @Override
    public void release() {
        renderView.release();
    }

    @Override
    public void setVideoRotation(int degree) {
        renderView.setVideoRotation(degree);
    }
}
