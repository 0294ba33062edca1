// Stands in for the video player library's PlayerStateListener.
package vpmodule.ys.library.listener;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlayerStateListener {

    void onPlayStart(long contentPositionMs);

    void onLoadingChanged();

    void onPlayingChanged(boolean playWhenReady);

    void onPlayEnd();

    void onPlayerError(@Nullable ExoPlaybackException error);
}
