/*
 * Shows a two-column staggered grid of recommended videos for one channel, and builds the grid
 * only once the fragment both has a view and is visible to the user. initData copies the
 * "resourceType" argument into the view model's channel id and sets up pull-to-refresh and
 * load-more, which call the view model's loadVideos and loadGuessLike. LiveData events from the
 * view model then end the refresh or load-more animations, mark that no more data is left, handle
 * video clicks and scroll the grid. RxBus events scroll a visible page back to the top
 * (ReplyEvent) or reload it (FollowEvent). The isInitView, isVisibleToUser and isDataLoaded flags,
 * shared by onViewCreated, setUserVisibleHint and tryLoadData, let initRecyclerView run once.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentHomeRecommendMultipleListBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.event.FollowEvent;
import com.norvezo.general.event.ReplyEvent;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import com.norvezo.general.widgets.rv.StaggeredDividerItemDecoration;
import com.norvezo.general.widgets.rv.TopSmoothScroller;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;

public class HomeRecommendMultipleListFragment extends BaseFragment<FragmentHomeRecommendMultipleListBinding, HomeRecommendMultipleListViewModel> {

    private HomeRecommendMultipleListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set only in onViewCreated, so tryLoadData cannot touch the binding's views before they
     * exist.
     */
    boolean isInitView = false;

    /**
     * Mirrors the last value passed to setUserVisibleHint, and also stops hidden pages from
     * reacting to ReplyEvent.
     */
    boolean isVisibleToUser = false;
    /**
     * Starts true and is cleared after the first initRecyclerView, so true here means the grid has
     * not been built yet.
     */
    boolean isDataLoaded = true;

    //初始化刷新布局
    private void initRefreshLayout() {
        // Resets the shared static page counter so the first request starts from page 0; a
        // pull-to-refresh resets it again.
        AppApplication.pageIndex = 0;
        binding.refreshLayout.setEnableLoadMore(true);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        binding.refreshLayout.setEnableRefresh(true);
        header.setTextSizeTitle(12);
        header.setPrimaryColor(getResources().getColor(R.color.color_f7f7f7));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        binding.refreshLayout.setEnableAutoLoadMore(true);
        footer.setTextSizeTitle(12);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AppApplication.pageIndex = 0;
                // The second argument is false here, while a FollowEvent passes true.
                viewModel.loadVideos(true, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Unlike refresh, load-more leaves AppApplication.pageIndex unchanged.
                viewModel.loadGuessLike(false);
            }
        });
    }

    //刷新完成
    private void finishRefreshing(Void aVoid) {
        binding.refreshLayout.finishRefresh();
    }

    //加载更多
    private void finishLoadMore(Void aVoid) {
        binding.refreshLayout.finishLoadMore();
    }

    private void setLoadMoreNoMoreData(Void aVoid) {
        // Ends the load and puts the footer into its no-more-data state instead of the plain
        // finished state.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    //视频点击上报
    private void reportVideoClick(RecommandVideosEntity entity){
        // A fast repeat tap is dropped completely, so neither navigation nor the report happens
        // for it; navigation runs before the report.
        if(!ClickUtils.isFastClick()){
            JumpUtil.openVideoDetail(viewModel, entity.getId(), -1, entity.getIs_selected());
            AdReporter.report("50000", 2, entity.getModule_id(), viewModel.channelId,
                    entity.getId(), AppPreferences.getUserId());
        }
    }

    //滚动到指定位置
    private void scrollToPreviousItem(Void aVoid) {
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(getActivity());
        // Targets the item just before itemCount. For example, an itemCount of 5 scrolls to
        // adapter position 4.
        smoothScroller.setTargetPosition(viewModel.itemCount - 1);
        binding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    private void onRefreshEvent(FollowEvent event) throws Exception {
        // Reloads whether or not this page is visible, and does not reset AppApplication.pageIndex
        // as the pull-to-refresh listener does.
        viewModel.loadVideos(true, true);
    }

    private void onScrollToTopEvent(ReplyEvent event) throws Exception {
        if (isVisibleToUser) {
            // Every instance subscribes to the same bus event, so this check limits the scroll to
            // the page the user is looking at.
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }

    private void tryLoadData() {
        // Works in either call order. If the view is created while the page is hidden,
        // onViewCreated does nothing and a later setUserVisibleHint(true) builds the grid. If the
        // hint arrives first, it does nothing and onViewCreated builds the grid.
        if (isInitView && isVisibleToUser && isDataLoaded) {
            //数据加载完毕,恢复标记,防止重复加载
            initRecyclerView();
            isDataLoaded = false;
        }
    }

    /**
     * Stores the type under "resourceType", the key initData reads back.
     */
    public static HomeRecommendMultipleListFragment newInstance(int resourceType) {
        HomeRecommendMultipleListFragment homeRecommendMultipleListFragment = new HomeRecommendMultipleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceType", resourceType);
        homeRecommendMultipleListFragment.setArguments(bundle);
        return homeRecommendMultipleListFragment;
    }

    private void initRecyclerView() {
        binding.recyclerView.setPadding(0, 0, 0, 0);
        // Two columns laid out vertically, so items fill whichever column is shorter.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        binding.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), (int) getResources().getDimension(R.dimen.dp_6)));
        adapter = new HomeRecommendMultipleListAdapter(getActivity(), getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Cached items are requested only after the adapter is attached to the RecyclerView.
        viewModel.loadFromCache();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments, for example when created without newInstance, an empty bundle makes
        // getInt return the default, so the channel id becomes 0.
        if (bundle == null) {
            bundle = new Bundle();
        }
        int resourceType = bundle.getInt("resourceType", 0);
        viewModel.setChannelId(resourceType);
        initRefreshLayout();

        //加载进度文件
        GlideImageLoader.loadGif(getActivity(), R.drawable.ic_is_loading, binding.ivLoading, true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //下拉刷新完成
        viewModel.refreshEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                finishRefreshing(aVoid);
            }
        });
        //加载更多完成
        viewModel.loadFinishEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                finishLoadMore(aVoid);
            }
        });
        viewModel.noMoreEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                setLoadMoreNoMoreData(aVoid);
            }
        });
        //视频点击埋点
        viewModel.videoClickEvent.observe(this, new Observer<RecommandVideosEntity>() {
            @Override
            public void onChanged(RecommandVideosEntity recommandVideosEntity) {
                reportVideoClick(recommandVideosEntity);
            }
        });

        //滚动到指定Item位置
        viewModel.changeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                scrollToPreviousItem(aVoid);
            }
        });

        // Both bus subscriptions are passed to addSubscribe, which the base class provides, rather
        // than kept in a field here.
        addSubscribe(RxBus.getDefault().toObservable(ReplyEvent.class).subscribe(new Consumer<ReplyEvent>() {
            @Override
            public void accept(ReplyEvent event) throws Exception {
                onScrollToTopEvent(event);
            }
        }));
        addSubscribe(RxBus.getDefault().toObservable(FollowEvent.class).subscribe(new Consumer<FollowEvent>() {
            @Override
            public void accept(FollowEvent event) throws Exception {
                onRefreshEvent(event);
            }
        }));
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_recommend_multiple_list;
    }

    @Override
    public HomeRecommendMultipleListViewModel initViewModel() {
        return new HomeRecommendMultipleListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null){
            adapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag must be set before tryLoadData, or the view-ready condition would still fail.
        isInitView = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists, so the visibility flag is recorded either way and
        // tryLoadData decides whether building can proceed.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
            this.isVisibleToUser = false;
        }
    }
}
