/*
 * Turns a `LinearLayoutManager` into a pager that settles on one item at a time, using a
 * `PagerSnapHelper`. It reports page events to a `PageStateListener`. Each scroll records its
 * signed delta, so a child that detaches can be reported as released while moving forward or
 * backward. When scrolling goes idle, the snapped view's position is reported as selected, flagged
 * when it is the last item. The first child to attach signals that initialization is complete.
 */
package com.norvezo.general.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.smallvideocontent.viewpagerlayoutmanager.PageStateListener;

@Deprecated
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private PagerSnapHelper snapHelper;
    private PageStateListener pageListener;
    //最近一次滚动的偏移量，>= 0 表示向前滚动
    private int scrollDelta;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // The snap helper is created here but only attached once a RecyclerView is available in
        // `onAttachedToWindow`.
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(PageStateListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a repeated attach from registering this listener twice and
        // doubling every page callback.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // A child count of exactly 1 means the child just attached is the only one. This fires on
        // the first layout, and again if the list later empties and refills.
        if (pageListener != null && getChildCount() == 1) {
            pageListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // A delta of 0 counts as forward. For example, dy = -120 reports false and dy = 80 reports
        // true.
        if (scrollDelta >= 0) {
            if (pageListener != null) {
                pageListener.onPageRelease(true, getPosition(view));
            }
        } else {
            if (pageListener != null) {
                pageListener.onPageRelease(false, getPosition(view));
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            // The snap helper finds no view when there are no children, so nothing is reported.
            if (view == null) {
                return;
            }
            //获取索引
            int position = getPosition(view);
            if (pageListener != null) {
                // The second argument marks the last page; with 10 items, position 9 passes true.
                pageListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested delta is recorded before delegating, so its sign reflects the scroll
        // direction even when `super` consumes less of it.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
