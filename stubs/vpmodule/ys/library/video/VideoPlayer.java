// Stands in for the video player library's VideoPlayer: plays the URL it is given with ExoPlayer on its VideoPlayerView and reports state, progress and errors to the app's listeners. Both name sets the app uses are offered.
package vpmodule.ys.library.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Locale;

import vpmodule.ys.library.bean.PlayerEvent;
import vpmodule.ys.library.listener.PlayerStateListener;
import vpmodule.ys.library.utils.BusUtils;
import vpmodule.ys.library.whole.PlayerEngine;
import vpmodule.ys.library.widget.PlaybackControlView;
import vpmodule.ys.library.widget.VideoPlayerView;

public class VideoPlayer {

    private final Activity activity;
    private final VideoPlayerView playerView;
    private final PlayerEngine engine;
    private final boolean loop;
    private final boolean autoPlay;
    private final CastManager castManager;
    private SimpleExoPlayer player;
    private PlayerStateListener stateListener;
    private String url = "";
    private String preparedUrl;
    private long startPosition;
    private PlaybackParameters speedBeforeFastForward;
    private int portraitHeight;

    VideoPlayer(Activity activity, VideoPlayerView playerView, VideoPlayerFactory.Builder builder) {
        this.activity = activity;
        this.playerView = playerView;
        engine = builder.engine;
        loop = builder.loop;
        autoPlay = builder.autoPlay;
        castManager = new CastManager(playerView);
        playerView.attach(this, builder.gestureEnabled, builder.brightnessListener, builder.volumeListener, builder.fastForwardListener);
        createPlayer();
    }

    private void createPlayer() {
        player = new SimpleExoPlayer.Builder(activity).build();
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                playerView.setLoadingVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                if (state == Player.STATE_READY) playerView.setErrorVisibility(View.GONE);
                BusUtils.getInstance().post(new PlayerEvent(state));
                if (state == Player.STATE_ENDED && stateListener != null) stateListener.onPlayEnd();
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (stateListener != null) stateListener.onLoadingChanged();
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (stateListener != null) stateListener.onPlayingChanged(playWhenReady);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && stateListener != null) stateListener.onPlayStart(player.getContentPosition());
            }

            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                preparedUrl = null;
                playerView.showPlayError();
                if (stateListener != null) stateListener.onPlayerError(error);
            }
        });
        playerView.bindPlayer(player);
    }

    private void prepare() {
        if (player == null) createPlayer();
        player.setMediaSource(engine.createMediaSource(url), startPosition);
        startPosition = 0;
        preparedUrl = url;
        player.prepare();
    }

    private void prepareIfNeeded() {
        if (player != null && url.equals(preparedUrl) && player.getPlaybackState() != Player.STATE_IDLE) {
            startPosition = 0;
            return;
        }
        prepare();
    }

    public void setPlayUrl(String url) {
        this.url = url;
        if (autoPlay) play();
    }

    public void setVideoUrl(String url) {
        setPlayUrl(url);
    }

    public void setPlayTag(String url) {
        setPlayUrl(url);
    }

    public String getPlayUrl() {
        return url;
    }

    public String getCurrentUrl() {
        return url;
    }

    public String getPlayTag() {
        return url;
    }

    public void setSeekOnStart(long position) {
        startPosition = position;
    }

    public void play() {
        prepareIfNeeded();
        player.setPlayWhenReady(true);
    }

    public void startPlay() {
        play();
    }

    public void startPrepare() {
        prepare();
        player.setPlayWhenReady(true);
    }

    public void startPlayLogic() {
        startPrepare();
    }

    public void resumePlay() {
        play();
    }

    public void onVideoResume() {
        play();
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void pausePlayback() {
        pause();
    }

    public void onVideoPause() {
        pause();
    }

    public void stop() {
        if (player != null) player.stop();
    }

    public void stopPlayback() {
        stop();
    }

    public void reset() {
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        preparedUrl = null;
        startPosition = 0;
    }

    public void reload() {
        startPosition = getCurrentPosition();
        startPrepare();
    }

    public void release() {
        if (player == null) return;
        playerView.bindPlayer(null);
        player.release();
        player = null;
        preparedUrl = null;
    }

    public void seekTo(long position) {
        startPosition = position;
        if (player != null && url.equals(preparedUrl)) player.seekTo(position);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isFinished() {
        return player != null && player.getPlaybackState() == Player.STATE_ENDED;
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getPosition() {
        return getCurrentPosition();
    }

    public long getDuration() {
        return player == null || player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
    }

    public String getPlaybackInfo() {
        return String.format(Locale.US, "url=%s state=%d position=%d duration=%d", url,
                player == null ? Player.STATE_IDLE : player.getPlaybackState(), getCurrentPosition(), getDuration());
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public SimpleExoPlayer getCurrentPlayer() {
        return player;
    }

    public SimpleExoPlayer getMediaPlayer() {
        return player;
    }

    public VideoPlayerView getPlayerView() {
        return playerView;
    }

    public PlaybackControlView getControllerView() {
        return playerView.getPlaybackControlView();
    }

    public CastManager getCastManager() {
        return castManager;
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        stateListener = listener;
    }

    public void setGestureEnabled(boolean enabled) {
        playerView.setGestureEnabled(enabled);
    }

    public void setPlaybackParameters(float speed, float pitch) {
        if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
    }

    public void startFastForward() {
        speedBeforeFastForward = player.getPlaybackParameters();
    }

    public void stopFastForward() {
        if (player != null && speedBeforeFastForward != null) player.setPlaybackParameters(speedBeforeFastForward);
    }

    public void onConfigurationChanged(Configuration config) {
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        if (params == null) return;
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) portraitHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (portraitHeight != 0) {
            params.height = portraitHeight;
        }
        playerView.setLayoutParams(params);
    }
}
