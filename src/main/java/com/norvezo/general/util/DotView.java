/*
 * Draws a row of count dots centred across the view. The dot at index selected is solid white and
 * the others are half-transparent white. updateDots stores both values and asks for a redraw.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under the banner, the dot of the current page drawn solid.
 */
public class DotView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private int count;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateDots(int selected, int count) {
        this.selected = selected;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        // Centres the row: height 20 and width 100 with three dots give radius 5, gap 15 and x 35,
        // so the centres fall at 35, 50 and 65.
        float x = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
