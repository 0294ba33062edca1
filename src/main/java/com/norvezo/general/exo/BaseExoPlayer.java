/*
 * Wraps a SimpleExoPlayer behind DKVideoPlayer's player interface and turns its state callbacks
 * into the library's events. The playback methods call exoPlayer directly, so initPlayer must run
 * before them, and the three setters only shape players built after them. A URL goes through
 * setDataSource into mediaSource, and prepareAsync hands that source to ExoPlayer; the preparing
 * and buffering flags then decide which event each later state change becomes. reset clears both
 * flags so the same player can prepare a new source.
 */
package com.norvezo.general.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoSize;
import com.norvezo.general.exo.dkPlayer.player.Player;

import java.util.Map;

/**
 * The DKVideoPlayer player over ExoPlayer: plays mediaSource once prepared, reporting preparation (with the start
 * of rendering), buffering, first frame, size, completion and errors to the video view. The load control, renderers
 * factory and track selector apply to the ExoPlayer built by the next initPlayer.
 */
public class BaseExoPlayer extends Player implements com.google.android.exoplayer2.Player.Listener {
    /**
     * The application context, so the player keeps no reference to the activity that created it.
     */
    protected final Context appContext;
    protected SimpleExoPlayer exoPlayer;
    protected MediaSource mediaSource;
    private LoadControl loadControl;
    private RenderersFactory renderersFactory;
    private TrackSelector trackSelector;
    /**
     * True from prepareAsync until the first STATE_READY; while set, that READY becomes onPrepared
     * instead of a buffering end.
     */
    private boolean preparing;
    /**
     * Set on a buffering start so that only a READY following it reports a buffering end.
     */
    private boolean buffering;

    public BaseExoPlayer(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    public void setRenderersFactory(RenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    public void setTrackSelector(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void initPlayer() {
        // Falls back to DefaultRenderersFactory when no factory was set; track selector and load
        // control keep ExoPlayer's defaults when null.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(appContext,
                renderersFactory != null ? renderersFactory : new DefaultRenderersFactory(appContext));
        if (trackSelector != null) {
            builder.setTrackSelector(trackSelector);
        }
        if (loadControl != null) {
            builder.setLoadControl(loadControl);
        }
        exoPlayer = builder.build();
        // Registers this object so the state, size, first-frame and error callbacks below reach
        // it; release removes it again.
        exoPlayer.addListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // false builds the source without the disk cache. Each call replaces mediaSource, which
        // only takes effect at the next prepareAsync.
        mediaSource = CacheSourceHelper.getInstance(appContext).getMediaSource(path, headers, false);
    }

    /**
     * Asset playback is not offered: the app plays URLs only.
     */
    @Override
    public void setDataSource(AssetFileDescriptor fd) {
    }

    @Override
    public void start() {
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        exoPlayer.stop();
    }

    @Override
    public void prepareAsync() {
        // With no source set it returns without a callback and preparing stays false, so nothing
        // is ever reported as prepared.
        if (mediaSource == null) return;
        preparing = true;
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
    }

    @Override
    public void reset() {
        // Clearing the flags first keeps a READY arriving later from being taken as the end of an
        // old prepare or buffering.
        preparing = false;
        buffering = false;
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
    }

    @Override
    public boolean isPlaying() {
        // Buffering counts as playing while playWhenReady is on; a paused player reports false
        // even in STATE_READY.
        int state = exoPlayer.getPlaybackState();
        return exoPlayer.getPlayWhenReady() && (state == com.google.android.exoplayer2.Player.STATE_READY
                || state == com.google.android.exoplayer2.Player.STATE_BUFFERING);
    }

    @Override
    public void seekTo(long time) {
        exoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        // Before the duration is known ExoPlayer returns C.TIME_UNSET, reported here as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return exoPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        exoPlayer.setVideoSurfaceHolder(holder);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has one volume, so the two channels are averaged: 1.0 and 0.0 give 0.5.
        exoPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        // REPEAT_MODE_ALL repeats the whole playlist, which here holds the single prepared source.
        exoPlayer.setRepeatMode(isLooping ? com.google.android.exoplayer2.Player.REPEAT_MODE_ALL
                : com.google.android.exoplayer2.Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        // PlaybackParameters(speed) keeps pitch at 1.0, so only the tempo changes.
        exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return exoPlayer.getPlaybackParameters().speed;
    }

    /**
     * ExoPlayer does not measure the download speed.
     */
    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Without a listener nothing is reported and the preparing flag is left as it was.
        if (mPlayerEventListener == null) return;
        // While preparing, states other than READY are swallowed. Trace: prepareAsync, then
        // BUFFERING (ignored), then READY gives onPrepared, start() and a rendering-start info, in
        // that order.
        if (preparing) {
            if (state == com.google.android.exoplayer2.Player.STATE_READY) {
                preparing = false;
                mPlayerEventListener.onPrepared();
                start();
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
            return;
        }
        // A buffering start after preparation passes on the current buffered percentage.
        if (state == com.google.android.exoplayer2.Player.STATE_BUFFERING) {
            buffering = true;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (state == com.google.android.exoplayer2.Player.STATE_READY && buffering) {
            buffering = false;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
        } else if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // Also reported here on the first drawn frame, so a rendering start can arrive both at
        // preparation and at the first frame.
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        if (mPlayerEventListener == null) return;
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        // Only a rotation the renderer did not apply itself is passed on, as the rotation-changed
        // info with the degrees.
        if (videoSize.unappliedRotationDegrees > 0) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        // Stored before onError so the video view reads this error, not an earlier one, when it
        // notifies its listeners.
        playError = error;
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }
}
