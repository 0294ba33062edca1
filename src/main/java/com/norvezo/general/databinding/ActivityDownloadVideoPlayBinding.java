/*
 * Holds the VideoPlayerView of the playback layout as videoPlayer.
 * ActivityDownloadVideoPlayBindingImpl passes it in from its mapped views, and the rest goes to
 * ViewDataBinding.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityDownloadVideoPlayBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final vpmodule.ys.library.widget.VideoPlayerView videoPlayer;

  protected ActivityDownloadVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      vpmodule.ys.library.widget.VideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
