package com.norvezo.general.widgets.cardbanner.mode;

import android.view.View;

/**
 * How a card looks at a given distance from the center: offset is that distance in card widths
 * (0 at the center, negative to the left).
 */
public interface CardMode {
    void transform(View card, float offset);
}
