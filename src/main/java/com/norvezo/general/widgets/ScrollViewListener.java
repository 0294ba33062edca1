/*
 * Callback that receives the scroll view with its new and old scroll offsets.
 */
package com.norvezo.general.widgets;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
