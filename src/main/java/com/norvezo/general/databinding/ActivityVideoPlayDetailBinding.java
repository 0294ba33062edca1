/*
 * Abstract binding for the video play detail layout that holds twenty view handles and a bindable
 * VideoPlayDetailViewModel slot. The handles include the player, the refresh and scroll
 * containers, the phone and code inputs and several recycler views.
 * ActivityVideoPlayDetailBindingImpl supplies each view from its mapped array and implements
 * setViewModel. Because setViewModel is declared abstract here, callers holding the base type can
 * set the view model.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailViewModel;
import com.norvezo.general.widgets.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import vpmodule.ys.library.widget.VideoPlayerView;

public abstract class ActivityVideoPlayDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final RecyclerView commentRecyclerView;
  @NonNull
  public final LinearLayout contentView;
  @NonNull
  public final LinearLayout detailTopView;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final ImageView loadingImage;
  @NonNull
  public final VideoPlayerView playerView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ObservableScrollView scrollView;
  @NonNull
  public final TextView tvFirstTab;
  @NonNull
  public final TextView tvGetCode;
  @NonNull
  public final RecyclerView tvRecyclerView;
  @NonNull
  public final TextView tvSecondTab;
  @NonNull
  public final RecyclerView varietyRecyclerView;

  /**
   * Read by the subclass in executeBindings and in its two inverse text listeners; when null,
   * every bound value falls back to null and edits in the phone and code fields are dropped.
   */
  @Bindable
  protected VideoPlayDetailViewModel mViewModel;

  protected ActivityVideoPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView avatarImage, TextView btnSubmit, RecyclerView commentRecyclerView,
      LinearLayout contentView, LinearLayout detailTopView, EditText etCode, EditText etPhone, ImageView loadingImage,
      VideoPlayerView playerView, ProgressBar progressBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout rootView, ObservableScrollView scrollView, TextView tvFirstTab, TextView tvGetCode,
      RecyclerView tvRecyclerView, TextView tvSecondTab, RecyclerView varietyRecyclerView) {
    // _localFieldCount sizes the base's table of observable slots; the subclass passes 13.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order follows field names, not view slots; the subclass casts each mapped slot to
    // match, for example adContainer from slot 2.
    this.adContainer = adContainer;
    this.avatarImage = avatarImage;
    this.btnSubmit = btnSubmit;
    this.commentRecyclerView = commentRecyclerView;
    this.contentView = contentView;
    this.detailTopView = detailTopView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.loadingImage = loadingImage;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvFirstTab = tvFirstTab;
    this.tvGetCode = tvGetCode;
    this.tvRecyclerView = tvRecyclerView;
    this.tvSecondTab = tvSecondTab;
    this.varietyRecyclerView = varietyRecyclerView;
  }

  /**
   * Implemented by the subclass, which stores the model, sets dirty bit 0x2000 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable VideoPlayDetailViewModel viewModel);
}
