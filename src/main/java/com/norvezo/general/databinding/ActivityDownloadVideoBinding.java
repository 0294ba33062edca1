/*
 * Abstract binding for the video download screen. It exposes a RecyclerView and the two text views
 * tvUsedSpace and tvAvailableSpace as final public fields and holds a DownloadVideoViewModel. It
 * has no included toolbar; the constructor stores the views as given, and setViewModel is left for
 * a subclass.
 */
package com.norvezo.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDownloadVideoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView tvUsedSpace;
  @NonNull
  public final android.widget.TextView tvAvailableSpace;
  /**
   * Bindable, so a change to it can be announced to observers.
   */
  @Bindable
  protected com.norvezo.general.uicommon.mine.DownloadVideoViewModel mViewModel;

  protected ActivityDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvUsedSpace,
      android.widget.TextView tvAvailableSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvUsedSpace = tvUsedSpace;
    this.tvAvailableSpace = tvAvailableSpace;
  }

  public abstract void setViewModel(@Nullable com.norvezo.general.uicommon.mine.DownloadVideoViewModel viewModel);
}
