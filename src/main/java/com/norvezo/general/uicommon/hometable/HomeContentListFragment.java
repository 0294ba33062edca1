/*
 * Shows one home tab: a card banner of recommended videos plus a pull-to-refresh layout whose
 * gestures call HomeContentListViewModel.loadVideos. The view model answers through single-shot
 * events observed in initViewObservable. These events fill the banner, end the refresh or
 * load-more animation, mark the end of data, or open a video's detail screen. The first load waits
 * until the view exists and the page is visible, and it runs once per fragment instance, tracked
 * by three boolean flags.
 */
package com.norvezo.general.uicommon.hometable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.adapter.RecommandVideosAdapter;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentHomeContentListBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.widgets.cardbanner.CardBanner;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeContentListFragment extends BaseFragment<FragmentHomeContentListBinding, HomeContentListViewModel> {

    private RecommandVideosAdapter adapter;
    private List<RecommandVideosEntity> videos = new ArrayList<>();

    /**
     * Together with isVisibleToUser and shouldLoadData, gates loadIfReady; shouldLoadData starts
     * true and is cleared after the one initial load.
     */
    boolean isViewCreated = false;
    boolean isVisibleToUser = false;
    boolean shouldLoadData = true;

    /**
     * Pulling down reloads from page 1 and clears the list, while pulling up asks for the next
     * page; header and footer both get a 12-unit title text size.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        binding.refreshLayout.setEnableRefresh(true);
        classicsHeader.setTextSizeTitle(12.0F);

        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setTextSizeTitle(12.0F);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setRefreshHeader(classicsHeader);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadVideos(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadVideos(false);
            }
        });
    }

    /**
     * Copies the slides into the field list before building a new adapter over it, so the click
     * and scroll callbacks index the same list the banner shows. videosEvent fires only with a
     * non-empty list, so videos.size() is not zero in the modulo below.
     */
    private void showVideos(List<RecommandVideosEntity> slides) {
        videos.clear();
        for(RecommandVideosEntity s:slides) {
            videos.add(s);
        }

        adapter = new RecommandVideosAdapter(getActivity(), videos);
        binding.cardBanner.setBannerAdapter(adapter);
        binding.cardBanner.start();
        binding.indicator.updateDots(0, videos.size());

        binding.cardBanner.setScrollToPosition(new CardBanner.OnScrollToPositionListener() {
            @Override
            public void onPositionChanged(int position) {
                // The reported position is wrapped with modulo before updating the dots; e.g.
                // position 7 with 5 videos lights dot 2.
                binding.indicator.updateDots(position % videos.size(), videos.size());
            }
        });

        binding.cardBanner.setOnItemClickListener(new CardBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                JumpUtil.openVideoDetail(
                        viewModel,videos.get(position).getId(),
                        -1, videos.get(position).getIs_selected());
            }
        });
    }

    /**
     * These three take an unused Void so they fit the SingleLiveEvent<Void> observers that call
     * them.
     */
    private void finishRefresh(Void v) {
        binding.refreshLayout.finishRefresh();
    }
    private void finishLoadMore(Void v) {
        binding.refreshLayout.finishLoadMore();
    }
    private void showNoMoreData(Void v) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
    private void openVideo(RecommandVideosEntity video) {
        JumpUtil.openVideoDetail(viewModel, video.getId(), -1, video.getIs_selected());
    }

    /**
     * Whichever of onViewCreated and setUserVisibleHint(true) happens second triggers the load,
     * and clearing shouldLoadData stops later visibility changes from loading again.
     */
    private void loadIfReady() {
        if(isViewCreated && isVisibleToUser && shouldLoadData) {
            loadAll();
            shouldLoadData = false;
        }
    }

    /**
     * loadVideos(false) keeps curPage, which starts at 1, and does not clear items, so this
     * fetches the first page.
     */
    private void loadAll() {
        viewModel.loadSlides();
        viewModel.loadVideos(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments fall back to an empty Bundle, so the video type defaults to 0.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        int videoType = bundle.getInt("resourceType", 0);
        viewModel.setVideoType(videoType);

        initRefreshLayout();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.videosEvent.observe(this, slides -> {
            showVideos(slides);
        });

        viewModel.refreshDoneEvent.observe(this, aVoid -> {
            finishRefresh(aVoid);
        });

        viewModel.loadMoreDoneEvent.observe(this, aVoid -> {
            finishLoadMore(aVoid);
        });

        viewModel.noMoreDataEvent.observe(this, aVoid -> {
            showNoMoreData(aVoid);
        });

        viewModel.openVideoEvent.observe(this, video -> {
            openVideo(video);
        });
    }

    @Override
    public HomeContentListViewModel initViewModel() {
        return new HomeContentListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the banner's auto-scroll, which showVideos started.
        binding.cardBanner.stop();
        if(adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }
}
