/*
 * Plays a vertically paged, full-screen feed of short videos with one shared ExoVideoView, which
 * moves into whichever page is selected. The fragment owns videoList. The adapter and the view
 * model's requestVideos both receive this same list, and appendVideos grows it from videoListEvent
 * before notifying the adapter. Page events from ViewPagerLayoutManager drive playback through
 * playVideoAt. Pull-to-refresh and a scroll listener on the last item request more data, and
 * lifecycle callbacks pause, resume or release the player.
 */
package com.norvezo.general.uicommon.smallvideocontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentSmallVideoBinding;
import com.norvezo.general.entity.ShortVideoListEntry;
import com.norvezo.general.exo.ExoVideoView;
import com.norvezo.general.exo.CacheSourceHelper;
import com.norvezo.general.player.TikTokAdapter;
import com.norvezo.general.player.controller.TikTokController;
import com.norvezo.general.player.render.TextureRenderFactory;
import com.norvezo.general.player.util.PlayerUtils;
import com.norvezo.general.uicommon.smallvideocontent.viewpagerlayoutmanager.PageStateListener;
import com.norvezo.general.player.ViewPagerLayoutManager;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class SmallVideoFragment extends BaseFragment<FragmentSmallVideoBinding, SmallVideoViewModel> implements TabSwitchListener {

  /**
   * One player and one controller are reused for every page rather than created per item.
   */
  private ExoVideoView videoView;
  private TikTokController controller;

  private TikTokAdapter adapter;
  /**
   * The videoList index of the page the player is attached to; onPageRelease and onPageSelected
   * compare against it to skip redundant work.
   */
  private int currentPosition;

  /**
   * initPager builds the adapter on this instance, so new items must be added to this list and not
   * to a replacement.
   */
  private List<ShortVideoListEntry> videoList = new ArrayList<>();

  /**
   * Turns on pull-to-refresh and manual load-more with 12-point title text on both header and
   * footer. Auto load-more is off, so reaching the end does not trigger the footer by itself.
   */
  private void initRefresh() {
    binding.refreshLayout.setEnableLoadMore(true);
    final ClassicsHeader headView = new ClassicsHeader(getActivity());
    binding.refreshLayout.setEnableRefresh(true);
    headView.setTextSizeTitle(12.0F);
    binding.refreshLayout.setEnableAutoLoadMore(false);
    ClassicsFooter footerView = new ClassicsFooter(getActivity());
    footerView.setTextSizeTitle(12.0F);
    binding.refreshLayout.setRefreshFooter(footerView);
    binding.refreshLayout.setRefreshHeader(headView);
    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A pull asks for videos with the first flag true and the current list; finishRefreshing
        // stops the header once the view model posts refreshEvent.
        viewModel.requestVideos(true, videoList);
      }
    });

    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
      }
    });
  }

  /**
   * Each finish callback stops one refresh-layout state when its matching view model event
   * arrives: refreshEvent, finishLoadEvent or loadEndEvent.
   */
  private void finishRefreshing(Void v) {
    binding.refreshLayout.finishRefresh();
  }

  private void finishRefreshEvent(Void v) {
    binding.refreshLayout.finishLoadMore();
  }

  /**
   * Adds the batch in order at the end of the shared list, then redraws the whole adapter; an
   * empty batch still triggers notifyDataSetChanged.
   */
  private void appendVideos(List<ShortVideoListEntry> videos) {
    for (int i = 0; i < videos.size(); i++) {
      videoList.add(videos.get(i));
    }
    adapter.notifyDataSetChanged();
  }

  private void finishLoadingMore(Void v) {
    binding.refreshLayout.finishLoadMoreWithNoMoreData();
  }

  /**
   * Runs on reloadEvent and asks for videos again with the first flag true.
   */
  private void loadMoreVideos(Void v) {
    viewModel.requestVideos(true, videoList);
  }

  /**
   * Stops the current stream, detaches the player from its old page, points it at the new item's
   * play_url and starts it in the holder taken from the first attached child's tag.
   * currentPosition is updated only after start.
   */
  private void playVideoAt(int position) {
    TikTokAdapter.VideoHolder holder = (TikTokAdapter.VideoHolder) binding.recyclerView.getChildAt(0).getTag();
    videoView.release();
    videoView.setCacheEnabled(false);
    PlayerUtils.removeFromParent(videoView);
    String playUrl = videoList.get(position).getPlay_url();
    videoView.setUrl(playUrl);
    controller.bindView(holder.tikTokView, true);
    // Android allows a view only one parent, which is why removeFromParent runs before this. Index
    // 0 places the player beneath the holder's other children.
    holder.container.addView(videoView, 0);
    videoView.start();
    currentPosition = position;
  }

  /**
   * The page played once the layout manager reports initialization; nothing in this class
   * reassigns it from 0.
   */
  private int initialPosition = 0;

  @Override
  public void initData() {
    super.initData();
    GlideImageLoader.loadResImage(getActivity(), R.drawable.ic_is_loading, binding.loadingImage, true);
    initRefresh();
    // The player and controller are built before initPager, so the listener's first playVideoAt
    // finds them ready. The first request is sent last, after the adapter exists to receive
    // appended items.
    videoView = new ExoVideoView(getActivity());
    videoView.setRenderViewFactory(TextureRenderFactory.create());
    videoView.setLooping(true);
    controller = new TikTokController(getActivity());
    videoView.setVideoController(controller);
    CacheSourceHelper.init(getActivity());
    initPager();
    viewModel.requestVideos(true, videoList);
  }

  @Override
  public SmallVideoViewModel initViewModel() {
    return new SmallVideoViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    viewModel.refreshEvent.observe(this, v -> finishRefreshing(v));
    viewModel.finishLoadEvent.observe(this, v -> finishRefreshEvent(v));
    viewModel.loadEndEvent.observe(this, v -> finishLoadingMore(v));
    viewModel.videoListEvent.observe(this, videos -> appendVideos(videos));
    viewModel.reloadEvent.observe(this, v -> loadMoreVideos(v));
  }

  public void initPager() {
    adapter = new TikTokAdapter(videoList);
    // A vertical, non-reversed manager that reports page changes through the PageStateListener set
    // below.
    ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    layoutManager.setPageListener(new PageStateListener() {

      //Initialization completed
      @Override
      public void onInitComplete() {
        playVideoAt(initialPosition);
      }

      //Release video
      @Override
      public void onPageRelease(boolean isNext, int position) {
        // Releases only when the page leaving the screen is the one playing; releasing for any
        // other page would stop the visible video.
        if (currentPosition == position) {
          videoView.release();
        }
      }

      //Play video
      @Override
      public void onPageSelected(int position, boolean bottom) {
        // Selecting the page that is already playing is ignored, so the video does not restart
        // from the beginning.
        if (currentPosition == position) return;
        playVideoAt(position);
      }
    });

    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Holds the last index rather than the count; for example, 10 items give 9, so a request
        // fires when scrolling settles with item 9 visible.
        int itemCount = recyclerView.getAdapter().getItemCount() - 1;
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        // load the next page once scrolling stops on the last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == itemCount && childCount > 0) {
          // Passes false here, unlike refresh and reloads. With an empty list, itemCount and
          // findLastVisibleItemPosition are both -1 and would match, which the childCount check
          // prevents.
          viewModel.requestVideos(false, videoList);
        }
      }
    });
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // initData creates the player, so this check covers destruction before initData has run.
    if (videoView != null) {
      videoView.release();
    }
  }


  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hiding pauses the shared player and showing calls start on it, resuming the page it is
    // attached to.
    if (hidden) {
      if (videoView != null) {
        videoView.pause();
      }
    } else {
      if (videoView != null) {
        videoView.start();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The pause here runs whenever the fragment pauses, independent of the hidden state handled
    // above.
    if (videoView != null) {
      videoView.pause();
    }
  }

  @Override
  public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_small_video;
  }

  @Override
  public int initVariableId() {
    return 12;
  }

  @Override
  public BaseFragment getFragment() {
    return this;
  }
}
