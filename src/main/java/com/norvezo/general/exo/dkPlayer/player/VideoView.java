/*
 * Video view that redirects DKVideoPlayer's hooks to this app's method names and adds error
 * reporting. setInitOptions keeps a typed reference to the created player, then runs setupPlayer;
 * prepareDataSource and setUrl forward the same way, so subclasses override the app names and call
 * super to keep the library's behaviour. On error it saves the playback position, lets the library
 * handle the error, then gives the stored ExoPlayer error to each listener that implements this
 * class's OnStateChangeListener.
 */
package com.norvezo.general.exo.dkPlayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.ArrayList;
import java.util.Map;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * DKVideoPlayer's video view under the names this app uses: setupPlayer, prepareCachedSource and
 * setDataSource are its setInitOptions, prepareDataSource and setUrl hooks, mediaPlayer its player.
 */
public class VideoView<P extends Player> extends BaseVideoView<P> {

    /**
     * Null until the library's setInitOptions runs; after that the same object as mMediaPlayer.
     */
    protected P mediaPlayer;

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setInitOptions() {
        // Assigned before setupPlayer so an overriding setupPlayer can already use it.
        mediaPlayer = mMediaPlayer;
        setupPlayer();
    }

    protected void setupPlayer() {
        // The library's own init options; an override that skips super loses them.
        super.setInitOptions();
    }

    @Override
    protected boolean prepareDataSource() {
        return prepareCachedSource();
    }

    /**
     * The library's own source preparation; its boolean result is returned unchanged.
     */
    protected boolean prepareCachedSource() {
        return super.prepareDataSource();
    }

    @Override
    public void setUrl(String url, Map<String, String> headers) {
        super.setUrl(url, headers);
        // Runs after the library has stored the URL and headers; the hook does nothing by default.
        setDataSource(url, headers);
    }

    public void setDataSource(String url, Map<String, String> headers) {
    }

    public long getCurPosition() {
        // The library's saved position, which onError refreshes when playback fails.
        return mCurrentPosition;
    }

    public void setCurPosition(long position) {
        mCurrentPosition = position;
    }

    public long getVideoDuration() {
        // 0 while no player exists.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    @Override
    public void onError() {
        // The position is read first, while the view still reports a playback state, so
        // getCurPosition later returns where playback failed.
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        super.onError();
        if (mOnStateChangeListeners == null) return;
        // Iterates over a copy so a listener that adds or removes listeners during the callback
        // does not break the loop.
        for (BaseVideoView.OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            if (listener instanceof OnStateChangeListener) {
                ((OnStateChangeListener) listener).onPlayError(mMediaPlayer.playError);
            }
        }
    }

    public interface OnStateChangeListener extends BaseVideoView.OnStateChangeListener {

        void onPlayError(ExoPlaybackException error);

        /**
         * Default no-op so implementers need not override this library callback.
         */
        @Override
        default void onPlayerStateChanged(int playerState) {
        }
    }
}
