/*
 * RecyclerView that shows cards in a horizontal strip and finds the centered child by comparing
 * each child's midpoint with the strip's midpoint. That one child is used three ways: to tell a
 * tap on it from a tap on a side card, to report it when scrolling goes idle, and to return its
 * adapter position. On each scroll step every laid-out child's offset from the center, in its own
 * widths, goes to the CardMode if one is set. setDataCount only moves the scroll position and
 * leaves the adapter as it is.
 */
package com.norvezo.general.widgets.cardbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.widgets.cardbanner.mode.CardMode;

/**
 * Horizontal card strip. A tap on the centered card goes to the center-click listener, a tap on a
 * side card scrolls it to the center. When a scroll settles the centered card is reported.
 */
public class CardView extends RecyclerView {
    /**
     * Optional; while null, onScrolled applies no per-card transform.
     */
    private CardMode mode;
    private OnCenterItemClickListener centerItemClickListener;
    private OnScrollPositionListener scrollPositionListener;

    public CardView(@NonNull Context context) {
        this(context, null);
    }

    public CardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMode(CardMode mode) {
        this.mode = mode;
    }

    /**
     * With more than one card the strip starts in the middle of its endless range, on a multiple
     * of count, so it can be swiped both ways from card 0.
     */
    public void setDataCount(int count) {
        // A count of 0 or 1 skips the jump, which also keeps the modulo below from dividing by
        // zero.
        if (count > 1) {
            int middle = Integer.MAX_VALUE / 2;
            // Example: middle is 1073741823; for count 5 the remainder is 3, so the strip starts
            // at 1073741820, and for count 3 the remainder is 0, so it starts at 1073741823.
            scrollToPosition(middle - middle % count);
        }
    }

    public int getCurrentItem() {
        View center = getCenterView();
        // Returns 0 when no child is attached, which cannot be told apart from a real position 0.
        return center == null ? 0 : getChildAdapterPosition(center);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.centerItemClickListener = listener;
    }

    public void setOnScrollPosition(OnScrollPositionListener listener) {
        this.scrollPositionListener = listener;
    }

    /**
     * Linear scan over attached children only; on a tie the earlier child wins because the test is
     * strictly less-than, and with no children it returns null.
     */
    private View getCenterView() {
        View closest = null;
        int center = getWidth() / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child midpoint uses integer division, so the distance is in whole pixels.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // Set on every attach, so it replaces any click listener the adapter put on the item's
        // root view.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == getCenterView()) {
                    if (centerItemClickListener != null) {
                        centerItemClickListener.onCenterItemClick(v);
                    }
                } else {
                    // A side card is only scrolled to; the center-click listener fires after a
                    // second tap once it is centered.
                    smoothScrollToPosition(getChildAdapterPosition(v));
                }
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mode == null) return;
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips children not yet measured, so the offset below never divides by a zero width.
            if (child.getWidth() == 0) continue;
            // Example: strip width 1080 gives center 540; an 800px card centered at 1340 gets
            // offset (1340-540)/800 = 1.0, which DefaultCardMode turns into scale 0.9.
            mode.transform(child, ((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires only on entering idle, once per settled scroll; the reported view is null if no
        // child is attached.
        if (state == SCROLL_STATE_IDLE && scrollPositionListener != null) {
            scrollPositionListener.onScrollPosition(getCenterView());
        }
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClick(View view);
    }

    public interface OnScrollPositionListener {
        void onScrollPosition(View view);
    }
}
