/*
 * A video controller overlay for short-video items. It inflates its own layout and drives the
 * thumbnail, play button, seek bar, loading, error and speed views from the player's callbacks.
 * `updateProgress` converts times into seek bar and buffer progress. `onPlayStateChanged` shows or
 * hides views for each numeric state. Seek bar drags set a `seeking` flag that pauses progress
 * updates and seek only on release. Tapping the top area toggles play, and holding it while
 * playing runs at 2x until the finger lifts. The three constructors perform identical setup.
 */
package com.norvezo.general.player.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.exo.dkPlayer.controller.VideoPlayerControl;
import com.norvezo.general.exo.dkPlayer.controller.VideoControlView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.norvezo.general.uicommon.smallvideocontent.SmallVideoTag;

import io.reactivex.annotations.Nullable;

public class ShortTikTokView extends FrameLayout implements VideoControlView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Read only by `onClick`, which checks it for null.
     */
    public SmallVideoTag listener;
    /**
     * Null until `setPlayer`. The click handlers check for null, but `updateProgress` and the seek
     * bar callbacks call it directly, so `setPlayer` must run before either of them fires.
     */
    public VideoPlayerControl player;
    public ImageView thumbView;
    public ImageView playButton;
    public SeekBar seekBar;
    public ImageView loadingView;
    public RelativeLayout clickTopLayout;
    public LinearLayout speedTopLayout;
    public RelativeLayout errorLayout;
    public RelativeLayout adLayout;
    public LinearLayout bottomContainer;
    public AppCompatTextView errorButton;
    public AppCompatTextView restartButton;
    private TextView totalTimeView;
    private TextView currTimeView;
    /**
     * True from the start to the end of a seek bar drag; while set, `updateProgress` returns at
     * once so the bar does not jump under the finger.
     */
    private boolean seeking;
    private int touchSlop;
    /**
     * Where the last ACTION_DOWN landed, compared with the ACTION_UP point to tell a tap from a
     * drag.
     */
    private int downX, downY;


    public ShortTikTokView(@NonNull Context context) {
        super(context);
        // Inflating with `attachToRoot` true makes the layout's children part of this view, so the
        // `findViewById` calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        TextView titleView = findViewById(com.fn.sdk.R.id.tv_title);
        seekBar = findViewById(R.id.seekBar);
        // Registers this view for drags, which drives `onProgressChanged` and the start and stop
        // tracking callbacks.
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        loadingView = findViewById(R.id.iv_loading);
        clickTopLayout = findViewById(R.id.rl_click_top);
        speedTopLayout = findViewById(R.id.ll_speed_top);
        errorLayout = findViewById(R.id.rl_error_root);
        adLayout = findViewById(R.id.rl_short_ad);
        bottomContainer = findViewById(R.id.bottom_container);
        errorButton = findViewById(R.id.exo_player_error_btn_id);
        restartButton = findViewById(R.id.exo_player_restart_id);
        Glide.with(getContext()).load(R.drawable.ic_small_video_loading).into(loadingView);
        // Applies only on API 22 and below, where the seek bar's height is switched to
        // `WRAP_CONTENT`.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        clickTopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before a player is set is ignored.
                if (player != null) {
                    player.togglePlay();
                }
            }
        });
        clickTopLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Double speed applies only while playing. Returning true consumes the long press,
                // so the tap handler does not also toggle play when the finger lifts.
                if (player != null && player.isPlaying()) {
                    speedTopLayout.setVisibility(View.VISIBLE);
                    player.setSpeed(2f);
                }
                return true;
            }
        });
        clickTopLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Speed is restored on lift or cancel only when the speed overlay is visible, so
                // an ordinary tap never resets a speed set elsewhere.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (speedTopLayout.getVisibility() == VISIBLE) {
                        speedTopLayout.setVisibility(View.GONE);
                        if (player != null) player.setSpeed(1f);
                    }
                }
                // Returning false leaves the event to the view's own click and long-click
                // detection, which the two listeners above rely on.
                return false;
            }
        });
        // The system touch slop is the distance below which `onTouchEvent` treats a press and
        // release as a tap.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ShortTikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Same setup as the single-argument constructor, with the inflated attributes passed to
        // `super`.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        TextView titleView = findViewById(com.fn.sdk.R.id.tv_title);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        loadingView = findViewById(R.id.iv_loading);
        clickTopLayout = findViewById(R.id.rl_click_top);
        speedTopLayout = findViewById(R.id.ll_speed_top);
        errorLayout = findViewById(R.id.rl_error_root);
        adLayout = findViewById(R.id.rl_short_ad);
        bottomContainer = findViewById(R.id.bottom_container);
        errorButton = findViewById(R.id.exo_player_error_btn_id);
        restartButton = findViewById(R.id.exo_player_restart_id);
        Glide.with(getContext()).load(R.drawable.ic_small_video_loading).into(loadingView);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        clickTopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.togglePlay();
                }
            }
        });
        clickTopLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (player != null && player.isPlaying()) {
                    speedTopLayout.setVisibility(View.VISIBLE);
                    player.setSpeed(2f);
                }
                return true;
            }
        });
        clickTopLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (speedTopLayout.getVisibility() == VISIBLE) {
                        speedTopLayout.setVisibility(View.GONE);
                        if (player != null) player.setSpeed(1f);
                    }
                }
                return false;
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ShortTikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same setup again, also passing the default style attribute to `super`.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        TextView titleView = findViewById(com.fn.sdk.R.id.tv_title);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        loadingView = findViewById(R.id.iv_loading);
        clickTopLayout = findViewById(R.id.rl_click_top);
        speedTopLayout = findViewById(R.id.ll_speed_top);
        errorLayout = findViewById(R.id.rl_error_root);
        adLayout = findViewById(R.id.rl_short_ad);
        bottomContainer = findViewById(R.id.bottom_container);
        errorButton = findViewById(R.id.exo_player_error_btn_id);
        restartButton = findViewById(R.id.exo_player_restart_id);
        Glide.with(getContext()).load(R.drawable.ic_small_video_loading).into(loadingView);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        clickTopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.togglePlay();
                }
            }
        });
        clickTopLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (player != null && player.isPlaying()) {
                    speedTopLayout.setVisibility(View.VISIBLE);
                    player.setSpeed(2f);
                }
                return true;
            }
        });
        clickTopLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (speedTopLayout.getVisibility() == VISIBLE) {
                        speedTopLayout.setVisibility(View.GONE);
                        if (player != null) player.setSpeed(1f);
                    }
                }
                return false;
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setPlayer(@NonNull VideoPlayerControl player) {
        this.player = player;
    }

    @Override
    public void updateProgress(int time, int currentTime) {
        if (seeking) return;
        if (seekBar != null) {
            if (time > 0) {
                seekBar.setEnabled(true);
                // Multiplying by 1.0 forces floating-point division. For example, 50,000 of
                // 200,000 with max 1000 gives 0.25 × 1000 = 250.
                int pos = (int) (1.0 * currentTime / time * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                // A total time of 0 or less means there is no known duration, so dragging is
                // disabled until one arrives.
                seekBar.setEnabled(false);
            }
            //给seekbar设置缓冲
            int percent = player.getBufferedPercentage();
            if (percent >= 95) { //95%及以上按完全缓冲处理
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // The percentage is scaled by 10, so 40% gives 400. This matches the bar's scale
                // when its max is 1000.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(time));
        }
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(currentTime));
        }
    }

    public SmallVideoTag getListener() {
        return listener;
    }

    public void setListener(SmallVideoTag listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
    }

    @Override
    public void onPlayerModeChanged(int playerMode) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Numeric states outside the listed cases, such as 5, leave every view unchanged.
        switch (playState) {
            case -1:
                errorLayout.setVisibility(VISIBLE);
                break;
            case 0:
                thumbView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                // Both progress values reset so a reused view does not show the previous video's
                // position.
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                errorLayout.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                // This is the only state that starts the player's progress updates after hiding
                // the overlays.
                player.startProgress();
                break;
            case 4:
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            case 6:
                loadingView.setVisibility(VISIBLE);
                break;
            case 7:
                loadingView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onLockChanged(boolean isLocked) {
    }

    @Override
    public void setControllerVisible(boolean isVisible, Animation showAnim) {
    }

    /**
     * 拖动时显示进度对应的播放时间
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as `setProgress` in `updateProgress`, are ignored; only the
        // user's drag updates the time label.
        if (!fromUser) return;
        long duration = player.getDuration();
        // Multiplying before dividing keeps precision in long arithmetic. Duration 60,000 with
        // progress 500 of 1000 previews 30,000 without seeking.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null) currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag is set before progress updates stop, so an update arriving mid-drag is ignored.
        seeking = true;
        player.stopProgress();
        player.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = player.getDuration();
        // Same mapping as the preview, so the seek lands on the time the label showed during the
        // drag.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        player.seekTo((int) newPosition);
        // The flag is cleared only after `seekTo`, so the resumed updates start from the new
        // position.
        seeking = false;
        player.startProgress();
        player.startFadeOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Returning true for ACTION_DOWN is what makes the later ACTION_MOVE and ACTION_UP
                // events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // A tap needs movement under the slop on both axes. With a slop of 16, moving 10
                // px across and 3 px down counts as a click, while 20 px across does not.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    performClick();
                }
                break;
            }
        }
        return false;
    }
}
