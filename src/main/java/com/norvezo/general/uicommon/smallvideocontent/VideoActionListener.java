/*
 * Callbacks for a video's click, like and share actions.
 */
package com.norvezo.general.uicommon.smallvideocontent;

public interface VideoActionListener {

    void onVideoClick();

    void onLikeClick();

    void onShareClick();

}
