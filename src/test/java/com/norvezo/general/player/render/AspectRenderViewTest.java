/*
 * Wraps a recording RenderView in AspectRenderView and checks which size and scale calls reach it.
 * A portrait 720x1280 size is forwarded with scale type 5, and a square 720x720 size with scale
 * type 0. A direct setScaleType(3) is not forwarded, and a size with zero width forwards nothing.
 */
package com.norvezo.general.player.render;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norvezo.general.exo.dkPlayer.player.Player;
import com.norvezo.general.exo.dkPlayer.render.RenderView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AspectRenderViewTest {

    /**
     * Holds the forwarded calls as text, in the order they arrived.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Only setVideoSize and setScaleType record anything. The other methods do nothing, and
     * getView returns null.
     */
    private final RenderView inner = new RenderView() {
        @Override
        public void attachToPlayer(Player player) {
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            calls.add("size " + videoWidth + "x" + videoHeight);
        }

        @Override
        public void setVideoRotation(int degree) {
        }

        @Override
        public void setScaleType(int scaleType) {
            calls.add("scale " + scaleType);
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public void release() {
        }
    };

    @Test
    public void portraitVideoCropsAndOtherShapesFit() {
        AspectRenderView view = new AspectRenderView(inner);

        view.setVideoSize(720, 1280);
        view.setVideoSize(720, 720);
        view.setScaleType(3);
        view.setVideoSize(0, 1280);

        assertEquals(List.of("size 720x1280", "scale 5", "size 720x720", "scale 0"), calls);
    }
}
