/*
 * Draws a small battery outline with a head and a fill bar whose length follows the device charge.
 * A broadcast receiver, registered only while the view is attached, updates power and charging and
 * then redraws. onDraw reads only those two fields and the rectangles that initBounds fixes in
 * each constructor.
 */
package com.norvezo.general.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

import com.norvezo.general.util.ScreenScaler;

import me.goldze.mvvmhabit.base.BaseApplication;

public class BatteryView extends View {
    /**
     * Gap in pixels between the outline and the fill bar on every side.
     */
    private int inset = 4;
    private int strokeWidth = 3;
    /**
     * Body size is scaled to the screen once, when the view is constructed.
     */
    private int batteryWidth = ScreenScaler.getInstance(BaseApplication.getInstance()).scaleWidth(65);
    private int batteryHeight = ScreenScaler.getInstance(BaseApplication.getInstance()).scaleHeight(30);
    private int headWidth = 8;
    private int headHeight = 10;
    private float cornerRadius = 3;

    private RectF bounds;
    private RectF batteryHead;

    private float power;
    private boolean charging;

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FULL counts as charging, so a full battery on the charger still draws green.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            charging = (status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL);

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level divided by scale gives a fraction, e.g. 45 of 100 gives 0.45.
            setPower(level / (float) scale);
        }
    };

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBounds();
    }

    private void initBounds() {
        // The body outline is inset by strokeWidth on the top, left and bottom. The head begins at
        // batteryWidth, because width plus strokeWidth lands on the body's right edge. It is
        // centred by integer division, e.g. a height of 30 gives 10 to 20.
        bounds = new RectF(strokeWidth, strokeWidth, batteryWidth, batteryHeight - strokeWidth);
        batteryHead = new RectF(bounds.width() + strokeWidth,
                (batteryHeight - headHeight) / 2,
                bounds.width() + strokeWidth + headWidth,
                (batteryHeight + headHeight) / 2);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBounds();
    }

    public BatteryView(Context context) {
        super(context);
        initBounds();
    }

    private void setPower(float power) {
        this.power = power;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state right away
        // and the view has a level soon after attach.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must pair with the register in onAttachedToWindow, since unregistering a receiver that
        // is not registered throws.
        getContext().unregisterReceiver(batteryReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);

        Paint borderPaint = new Paint();
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);

        borderPaint.setStyle(Style.FILL);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRect(batteryHead, borderPaint);

        Paint levelPaint = new Paint();
        // Green while charging wins over the low-charge red below 0.2; otherwise the fill is
        // white.
        if (charging)
            levelPaint.setColor(Color.GREEN);
        else if (power < 0.2)
            levelPaint.setColor(Color.RED);
        else
            levelPaint.setColor(Color.WHITE);

        float usePower = power;

        int left = (int) (bounds.left) + inset;
        // Fill width is power times the inner width; e.g. a 62 px body, inset 4 and power 0.5 give
        // right = 7 + (int)(0.5 * 54) = 34.
        int right = left + (int) (usePower * (bounds.width() - 2 * inset));
        int top = (int) (bounds.top) + inset;
        int bottom = (int) (bounds.bottom) - inset;

        Rect levelRect = new Rect(left, top, right, bottom);
        canvas.drawRect(levelRect, levelPaint);

    }
}
