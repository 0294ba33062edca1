// Stands in for the video player library's VideoPlayerFactory: its Builder makes a VideoPlayer on the activity's VideoPlayerView.
package vpmodule.ys.library.video;

import android.app.Activity;

import androidx.annotation.IdRes;

import vpmodule.ys.library.listener.OnBrightnessChangeListener;
import vpmodule.ys.library.listener.OnFastForwardListener;
import vpmodule.ys.library.listener.OnVolumeChangeListener;
import vpmodule.ys.library.whole.PlayerEngine;
import vpmodule.ys.library.widget.VideoPlayerView;

public class VideoPlayerFactory {

    public static class Builder {

        private final Activity activity;
        private final int playerViewId;
        PlayerEngine engine;
        boolean gestureEnabled;
        boolean loop;
        boolean autoPlay = true;
        OnBrightnessChangeListener brightnessListener;
        OnVolumeChangeListener volumeListener;
        OnFastForwardListener fastForwardListener;

        public Builder(Activity activity, int type, @IdRes int playerViewId) {
            this.activity = activity;
            this.playerViewId = playerViewId;
        }

        public Builder setPlayerEngine(PlayerEngine engine) {
            this.engine = engine;
            return this;
        }

        public Builder setGestureControlEnabled(boolean enabled) {
            gestureEnabled = enabled;
            return this;
        }

        public Builder setLoopPlay(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setOnBrightnessChangeListener(OnBrightnessChangeListener listener) {
            brightnessListener = listener;
            return this;
        }

        public Builder setOnVolumeChangeListener(OnVolumeChangeListener listener) {
            volumeListener = listener;
            return this;
        }

        public Builder setOnFastForwardListener(OnFastForwardListener listener) {
            fastForwardListener = listener;
            return this;
        }

        public VideoPlayer build() {
            VideoPlayerView view = activity.findViewById(playerViewId);
            return new VideoPlayer(activity, view, this);
        }
    }
}
