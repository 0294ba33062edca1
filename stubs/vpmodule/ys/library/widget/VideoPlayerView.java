// Stands in for the video player library's VideoPlayerView: the video surface with its overlays (title, loading, errors, ad reward with its two buttons, cast, gesture hints) and swipe/long-press gestures.
package vpmodule.ys.library.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import vpmodule.ys.library.R;
import vpmodule.ys.library.listener.OnBrightnessChangeListener;
import vpmodule.ys.library.listener.OnFastForwardListener;
import vpmodule.ys.library.listener.OnVolumeChangeListener;
import vpmodule.ys.library.video.VideoPlayer;

public class VideoPlayerView extends FrameLayout {

    private static final int FAST_FORWARD_SPEED = 3;

    private final TextureView textureView;
    private final TextView titleView;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private final TextView verifyErrorView;
    private final FrameLayout adRewardView;
    private final FrameLayout shareStateView;
    private final TextView leLinkView;
    private final TextView gestureBrightnessLayout;
    private final TextView gestureAudioLayout;
    private final TextView gestureFastForwardLayout;
    private final PlaybackControlView controlView;
    private final GestureDetector gestureDetector;
    private VideoPlayer player;
    private boolean gestureEnabled;
    private boolean fastForwarding;
    private OnBrightnessChangeListener brightnessListener;
    private OnVolumeChangeListener volumeListener;
    private OnFastForwardListener fastForwardListener;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = overlayText(Gravity.TOP | Gravity.START, null, VISIBLE);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.setVisibility(GONE);
        errorView = overlayText(Gravity.CENTER, "播放出错", GONE);
        verifyErrorView = overlayText(Gravity.CENTER, "请完成验证后继续播放", GONE);
        adRewardView = overlay();
        adRewardView.addView(button(R.id.iv_ad_click_player, "看广告继续播放", 0xFFE53935), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        adRewardView.addView(button(R.id.iv_ad_share_click_player, "分享免广告", 0xFF1E88E5), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        shareStateView = overlay();
        leLinkView = overlayText(Gravity.CENTER, "投屏中", GONE);
        gestureBrightnessLayout = overlayText(Gravity.CENTER, "亮度", GONE);
        gestureAudioLayout = overlayText(Gravity.CENTER, "音量", GONE);
        gestureFastForwardLayout = overlayText(Gravity.CENTER, "快进中", GONE);
        controlView = new PlaybackControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                controlView.setVisibility(controlView.getVisibility() == VISIBLE ? GONE : VISIBLE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (Math.abs(dy) <= Math.abs(dx) || getHeight() == 0) return false;
                if (down.getX() < getWidth() / 2f) {
                    changeBrightness(dy / getHeight());
                } else {
                    changeVolume(dy / getHeight());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (player == null || !player.isPlaying()) return;
                fastForwarding = true;
                player.startFastForward();
                if (fastForwardListener != null) fastForwardListener.onFastForward(FAST_FORWARD_SPEED);
            }
        });
    }

    private FrameLayout overlay() {
        FrameLayout view = new FrameLayout(getContext());
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** The ad reward overlay's buttons: watch an ad to go on, or share to skip ads. */
    private TextView button(int id, String text, int color) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    private TextView overlayText(int gravity, String text, int visibility) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setText(text);
        view.setVisibility(visibility);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void attach(VideoPlayer player, boolean gestureEnabled, OnBrightnessChangeListener brightnessListener,
                       OnVolumeChangeListener volumeListener, OnFastForwardListener fastForwardListener) {
        this.player = player;
        this.gestureEnabled = gestureEnabled;
        this.brightnessListener = brightnessListener;
        this.volumeListener = volumeListener;
        this.fastForwardListener = fastForwardListener;
    }

    public void bindPlayer(SimpleExoPlayer exoPlayer) {
        if (exoPlayer != null) exoPlayer.setVideoTextureView(textureView);
        controlView.setPlayer(exoPlayer);
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) return super.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            gestureBrightnessLayout.setVisibility(GONE);
            gestureAudioLayout.setVisibility(GONE);
            gestureFastForwardLayout.setVisibility(GONE);
            if (fastForwarding) {
                fastForwarding = false;
                player.stopFastForward();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private void changeBrightness(float delta) {
        if (!(getContext() instanceof Activity)) return;
        WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
        float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        params.screenBrightness = Math.max(0.01f, Math.min(1f, current + delta));
        ((Activity) getContext()).getWindow().setAttributes(params);
        if (brightnessListener != null) brightnessListener.onBrightnessChange(100, (int) (params.screenBrightness * 100));
    }

    private void changeVolume(float delta) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.max(0, Math.min(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(delta * max)));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        if (volumeListener != null) volumeListener.onVolumeChange(max, volume);
    }

    public PlaybackControlView getPlaybackControlView() {
        return controlView;
    }

    public View getGestureBrightnessLayout() {
        return gestureBrightnessLayout;
    }

    public View getGestureAudioLayout() {
        return gestureAudioLayout;
    }

    public View getGestureFastForwardLayout() {
        return gestureFastForwardLayout;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPlayState(int state) {
        if (state == 0) adRewardView.setVisibility(VISIBLE);
        if (player == null) return;
        if (state == 0) {
            player.pause();
        } else {
            player.play();
        }
    }

    public void setBottomVisibility(int visibility) {
        controlView.setVisibility(visibility);
    }

    public void setLoadingVisibility(int visibility) {
        loadingView.setVisibility(visibility);
    }

    public void setLoadingState(int visibility) {
        setLoadingVisibility(visibility);
    }

    public void OooOoOO(int visibility) {
        setLoadingVisibility(visibility);
    }

    public void setErrorVisibility(int visibility) {
        errorView.setVisibility(visibility);
    }

    public void setErrorState(int visibility) {
        setErrorVisibility(visibility);
    }

    public boolean getErrorVisibilty() {
        return errorView.getVisibility() == VISIBLE;
    }

    public void showNetworkError() {
        loadingView.setVisibility(GONE);
        errorView.setText("网络不可用，请检查网络");
        errorView.setVisibility(VISIBLE);
    }

    public void showPlayError() {
        loadingView.setVisibility(GONE);
        errorView.setText("播放出错");
        errorView.setVisibility(VISIBLE);
    }

    public void setVerifyErrorState(int visibility) {
        verifyErrorView.setVisibility(visibility);
    }

    public boolean getVerifyErrorStateVisibilty() {
        return verifyErrorView.getVisibility() == VISIBLE;
    }

    public void setAdRewardVisibility(int visibility) {
        adRewardView.setVisibility(visibility);
    }

    public void setAdRewardState(int visibility) {
        setAdRewardVisibility(visibility);
    }

    public boolean getAdRewardVisibilty() {
        return adRewardView.getVisibility() == VISIBLE;
    }

    public boolean getShareStateVisibilty() {
        return shareStateView.getVisibility() == VISIBLE;
    }

    public void setLeLinkState(int visibility) {
        leLinkView.setVisibility(visibility);
    }

    public boolean getLeLinkVisibilty() {
        return leLinkView.getVisibility() == VISIBLE;
    }

    public void switchSource(int index) {
        errorView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }
}
