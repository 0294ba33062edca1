/*
 * Tracks the pointer that last went down and, on each move, measures total travel from that point
 * before letting RecyclerView's own interception run. While a drag is already under way, events go
 * straight to the superclass. setScrollingTouchSlop keeps the local slop in step with the one the
 * superclass uses.
 */
package com.norvezo.general.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅在移动超过触摸阈值且方向可滚动时才拦截触摸事件的RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {

    private int lastTouchX;
    private int lastTouchY;

    private int touchSlop;

    /**
     * Id of the pointer whose starting point is held in lastTouchX and lastTouchY.
     */
    private int activePointerId = -1;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10.6 becomes
                // 11.
                lastTouchX = (int) (ev.getX() + 0.5f);
                lastTouchY = (int) (ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer and resets the starting point.
                activePointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                lastTouchX = (int) (MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                lastTouchY = (int) (MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                boolean hasMove = false;
                final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
                // The tracked pointer is not in this event, so the list declines to intercept.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, index) + 0.5f);

                // Once dragging, the superclass keeps handling the scroll without the slop test.
                if (getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(ev);
                }

                // lastTouchX and lastTouchY are set only on down events, so dx and dy are total
                // travel since the gesture began, not per-move deltas.
                final int dx = x - lastTouchX;
                final int dy = y - lastTouchY;
                final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                boolean startScrollX = false;
                boolean startScrollY = false;

                // A direction counts only past the slop and, when the list scrolls on that axis
                // alone, only when that axis dominates. E.g. a horizontal-only list with slop 8,
                // dx 20 and dy 30 fails because 20 < 30, so the child keeps the gesture.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop
                        && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                    startScrollX = true;
                }

                if (canScrollVertically && Math.abs(dy) > touchSlop
                        && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                    startScrollY = true;
                }
                hasMove = startScrollX || startScrollY;

                // A qualifying move still needs the superclass to agree before the gesture is
                // taken.
                return hasMove && super.onInterceptTouchEvent(ev);

            default:
                return super.onInterceptTouchEvent(ev);

        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves touchSlop as it was.
        switch(slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

}
