/*
 * Keeps a copy of a list of strings. Once startTextScroll is called with more than one entry, it
 * posts a runnable that every three seconds advances to the next string, slides it up into place
 * and reposts itself. stopTextScroll removes it.
 */
package com.norvezo.general.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one text of its list at a time; while scrolling, the next one slides in from below every
 * three seconds, wrapping to the first after the last.
 */
public class VerticalTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<String> texts = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // If an empty list is set while the loop runs, the loop ends here because nothing is
            // reposted.
            if (texts.isEmpty()) {
                return;
            }
            // Wraps around: with three texts the index runs 1, 2, 0, 1.
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            // The text starts one view height below its place and moves up into it over 300 ms.
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            startAnimation(in);
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> list) {
        texts.clear();
        texts.addAll(list);
        index = 0;
        // Neither starts nor stops the loop; a loop already running carries on with the new list
        // from index 0.
        setText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void startTextScroll() {
        // Removing first keeps a repeated start from running two loops at once.
        removeCallbacks(next);
        if (texts.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    public void stopTextScroll() {
        removeCallbacks(next);
    }
}
