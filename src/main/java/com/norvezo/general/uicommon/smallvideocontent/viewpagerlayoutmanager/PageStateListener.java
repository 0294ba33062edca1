package com.norvezo.general.uicommon.smallvideocontent.viewpagerlayoutmanager;

/**
 * Page events of a paging list: first page laid out, a page left (isNext tells the direction),
 * a page settled on (isBottom when it is the last one).
 */
public interface PageStateListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
