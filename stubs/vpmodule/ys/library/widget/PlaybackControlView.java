// Stands in for the video player library's PlaybackControlView: the bottom bar with a seek bar and times, ticking progress listeners once a second.
package vpmodule.ys.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vpmodule.ys.library.utils.PlayerUtils;

public class PlaybackControlView extends LinearLayout {

    private final SeekBar seekBar;
    private final TextView timeView;
    private final List<PlayerUtils.UpdateProgressListener> progressListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private SimpleExoPlayer player;

    public PlaybackControlView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null && player.getDuration() != C.TIME_UNSET) {
                    player.seekTo(player.getDuration() * progress / bar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        resetView();
    }

    void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        handler.removeCallbacks(tick);
        if (player != null) tick();
    }

    public void addUpdateProgressListener(PlayerUtils.UpdateProgressListener listener) {
        progressListeners.add(listener);
    }

    public void setOutAnim() {
        animate().alpha(0f).withEndAction(() -> {
            setVisibility(GONE);
            setAlpha(1f);
        });
    }

    public void resetView() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        timeView.setText(format(0) + "/" + format(0));
        setVisibility(VISIBLE);
    }

    private void tick() {
        if (player == null) return;
        long duration = player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
        long position = player.getCurrentPosition();
        long buffered = player.getBufferedPosition();
        if (duration > 0) {
            seekBar.setProgress((int) (position * seekBar.getMax() / duration));
            seekBar.setSecondaryProgress((int) (buffered * seekBar.getMax() / duration));
        }
        timeView.setText(format(position) + "/" + format(duration));
        if (player.isPlaying()) {
            for (PlayerUtils.UpdateProgressListener listener : new ArrayList<>(progressListeners)) {
                listener.onProgressUpdate(position, buffered, duration);
            }
        }
        handler.postDelayed(tick, 1000);
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
