// Stands in for DanmakuFlameMaster's DanmakuView: keeps the danmaku added to it and draws their text scrolling across.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.OooOO0;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Displayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements OooOO0 {

    private static final long SCROLL_DURATION = 8000;

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long clockBase;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        for (BaseDanmaku danmaku : parser.load(new Displayer(getResources().getDisplayMetrics().density))) {
            items.add(danmaku);
        }
        prepared = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.prepared();
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis() - timer.currMillisecond;
        invalidate();
    }

    @Override
    public void pause() {
        if (paused) return;
        timer.currMillisecond = now();
        paused = true;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void resume() {
        paused = false;
        clockBase = SystemClock.uptimeMillis() - timer.currMillisecond;
        invalidate();
    }

    @Override
    public void toggle() {
        if (paused) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void OooO0O0() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void release() {
        items.clear();
        prepared = false;
        started = false;
        callback = null;
    }

    @Override
    public void OooO00o(BaseDanmaku danmaku) {
        if (config != null && config.duplicateMerging) {
            for (BaseDanmaku item : items) {
                if (item.OooO0OO_3.toString().equals(String.valueOf(danmaku.OooO0OO_3))
                        && Math.abs(item.time - danmaku.time) < SCROLL_DURATION) return;
            }
        }
        items.add(danmaku);
        invalidate();
    }

    @Override
    public void OooO0OO(long position) {
        timer.currMillisecond = position;
        clockBase = SystemClock.uptimeMillis() - position;
        if (callback != null) callback.updateTimer(timer);
        invalidate();
    }

    @Override
    public void OooOO0O(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    private long now() {
        return paused || !started ? timer.currMillisecond : SystemClock.uptimeMillis() - clockBase;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared || !started) return;
        timer.currMillisecond = now();
        long duration = (long) (SCROLL_DURATION / config.scrollSpeedFactor);
        Integer maxLines = config.maximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        boolean stack = Boolean.TRUE.equals(config.preventOverlapping.get(BaseDanmaku.TYPE_SCROLL_RL));
        int rows = stack ? (maxLines == null ? Integer.MAX_VALUE : maxLines) : 1;
        int row = 0;
        boolean visible = false;
        boolean upcoming = false;
        // Every item scrolls right to left here, whatever its type, so a top-fixed item moves too.
        // DanmakuFlameMaster draws top-fixed items in place at the top.
        for (BaseDanmaku item : items) {
            long age = timer.currMillisecond - item.time;
            upcoming |= age < 0;
            if (age < 0 || age > duration || item.OooO0OO_3 == null) continue;
            visible = true;
            String text = item.OooO0OO_3.toString();
            paint.setTextSize(item.OooOO0O * config.scaleTextSize);
            float x = getWidth() - age * (getWidth() + paint.measureText(text)) / duration;
            // Rows are handed out in list order, so the shown items take rows 1, 2, 3 and so on,
            // wrapping at the line limit. DanmakuFlameMaster instead searches for a free line, so
            // items can overlap here where they would not there.
            float y = item.OooOOO0 + (row % rows + 1) * (paint.getTextSize() + config.margin);
            row++;
            if (config.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.strokeWidth);
                paint.setColor(Color.BLACK);
                canvas.drawText(text, x, y, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(item.OooO0o);
            canvas.drawText(text, x, y, paint);
        }
        if (callback != null) {
            callback.updateTimer(timer);
            if (!visible) callback.drawingFinished();
        }
        if (!paused && (visible || upcoming)) postInvalidateOnAnimation();
    }
}
