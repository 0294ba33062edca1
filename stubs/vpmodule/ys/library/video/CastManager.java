// Stands in for the video player library's cast manager: stopping a cast takes the casting overlay off the player view.
package vpmodule.ys.library.video;

import android.view.View;

import vpmodule.ys.library.widget.VideoPlayerView;

public class CastManager {

    private final VideoPlayerView playerView;

    CastManager(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    public void stopCasting() {
        playerView.setLeLinkState(View.GONE);
    }
}
