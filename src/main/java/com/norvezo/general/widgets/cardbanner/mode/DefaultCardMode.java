package com.norvezo.general.widgets.cardbanner.mode;

import android.view.View;

/**
 * The centered card is full height; its neighbours shrink to 90%.
 */
public class DefaultCardMode implements CardMode {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transform(View card, float offset) {
        float distance = Math.min(1f, Math.abs(offset));
        card.setScaleY(1f - (1f - MIN_SCALE) * distance);
    }
}
