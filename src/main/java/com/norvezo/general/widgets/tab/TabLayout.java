/*
 * Builds a horizontal row of equal-width TextView tabs from TabItem entries and tracks which one
 * is selected. setTabs stores the items and the listener and rebuilds every child. A tap, or a
 * direct call to setCurrentTab, marks the child at that index selected and passes the matching
 * TabItem to the listener. Child views and the tabs list share indexes, so they must be rebuilt
 * together.
 */
package com.norvezo.general.widgets.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one icon-over-text tab per TabItem. Selecting a tab marks it selected (icon and
 * text follow their selectors) and reports it to the listener.
 */
public class TabLayout extends LinearLayout {
    private final List<TabItem> tabs = new ArrayList<>();
    private TabSelectListener listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List<TabItem> items, TabSelectListener listener) {
        this.listener = listener;
        // Both the stored list and the child views are replaced, so a second call leaves nothing
        // from the first. No tab is selected here, so the caller chooses one with setCurrentTab.
        tabs.clear();
        tabs.addAll(items);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(item.textRes);
            // A color state list lets the text color change with the selected state that
            // setCurrentTab sets.
            tab.setTextColor(getResources().getColorStateList(item.colorRes));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            // A final copy is needed so each click listener keeps its own tab's index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            // A width of 0 with weight 1 splits the bar's width equally; for example, four tabs
            // each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setCurrentTab(int index) {
        // Every child is updated, so exactly one is selected when the index is in range and none
        // otherwise.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            // The listener lookup uses tabs, so index must lie within it or get throws, after the
            // children have already been re-marked.
            listener.onTabSelected(tabs.get(index));
        }
    }

    public interface TabSelectListener {
        void onTabSelected(TabItem tab);
    }

    public static class TabItem {
        public final int iconRes;
        public final int textRes;
        public final int colorRes;
        public final Class<? extends TabSwitchListener> fragmentClass;

        /**
         * badge is not shown by this bar; position is the tab's place in the bar.
         */
        public TabItem(int iconRes, int textRes, int colorRes, int badge, Class<? extends TabSwitchListener> fragmentClass, int position) {
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.colorRes = colorRes;
            this.fragmentClass = fragmentClass;
        }
    }
}
