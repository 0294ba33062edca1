/*
 * Shows the paged special-topic list held by SpecialViewModel and drives its pull-to-refresh
 * control. The view model fetches data and fires three events. The fragment maps each event to one
 * refresh-layout call: ending the refresh spinner, ending the load-more footer, or marking the
 * list exhausted. Loading starts only once both onViewCreated and setUserVisibleHint have reported
 * in, and whichever arrives last triggers it.
 */
package com.norvezo.general.uicommon.channeltable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentSpecialBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Lazy-loading fragment. The list is set up and fetched only once per view, when the view exists and the
 * page is visible to the user.
 */
public class SpecialFragment extends BaseFragment<FragmentSpecialBinding, SpecialViewModel> {
    /**
     * viewCreated and visibleToUser are the two gates that tryLoadData checks. firstLoad is
     * rearmed on every onViewCreated.
     */
    boolean viewCreated = false;
    boolean visibleToUser = false;
    boolean firstLoad = true;
    private SpecialFragmentAdapter adapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The events carry no value; each one only signals its matching refresh-layout call.
        viewModel.refreshEvent.observe(this, v -> stopRefreshing(v));
        viewModel.finishLoadEvent.observe(this, v -> stopLoadingMore(v));
        viewModel.noMoreDataEvent.observe(this, v -> showNoMoreData(v));
    }

    /**
     * Runs from loadData, so the refresh and load-more listeners exist only after the first
     * visible load.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        binding.refreshLayout.setEnableRefresh(true);
        mClassicsHeader.setTextSizeTitle(12);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getActivity());
        mClassicsFooter.setTextSizeTitle(12);
        binding.refreshLayout.setRefreshFooter(mClassicsFooter);
        binding.refreshLayout.setRefreshHeader(mClassicsHeader);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull down: false keeps the error screen hidden if the request fails. true
                // restarts at page 1 and, on success, replaces the rows.
                viewModel.requestSpecialList(false,true);
            }
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull up: no error screen and no reset, so the view model's current pageIndex is
                // requested and its rows are appended.
                viewModel.requestSpecialList(false,false);
            }
        });
    }
    private void stopRefreshing(Void v) {
        binding.refreshLayout.finishRefresh();
    }

    private void stopLoadingMore(Void v) {
        binding.refreshLayout.finishLoadMore();
    }

    private void showNoMoreData(Void v) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
    @Override
    public SpecialViewModel initViewModel() {
        return new SpecialViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marking the view as created before tryLoadData lets a page that was already visible load
        // now. Resetting firstLoad lets a recreated view set itself up again.
        viewCreated = true;
        firstLoad = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may trigger the load; becoming hidden only clears the flag.
        if (isVisibleToUser) {
            visibleToUser = true;
            tryLoadData();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Runs at most once per created view. After the first load, firstLoad stays false until a new
     * view is created, so later visibility changes never reload.
     */
    private void tryLoadData() {
        if (viewCreated && visibleToUser) {
            if (firstLoad) {
                loadData();
                firstLoad = false;
            }
        }
    }

    /**
     * Builds the refresh listeners and adapter and starts the animated loading image. It fetches
     * data only when the view model holds no rows.
     */
    private void loadData() {
        initRefreshLayout();
        adapter = new SpecialFragmentAdapter();
        binding.recyclerView.setAdapter(adapter);
        Glide.with(getActivity()).load(R.drawable.ic_is_loading).into(binding.loadingImage);

        // With rows already present nothing is requested, and the existing list stays on screen.
        if (viewModel.items.isEmpty()) {
            viewModel.loadCache();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_special;
    }

    @Override
    public int initVariableId() {
        // Binding variable id 12, the same id that SpecialViewModel's item binding uses for rows.
        return 12;
    }

    public static SpecialFragment newInstance(int resourceType) {

        Bundle args = new Bundle();
        args.putInt("resourceType", resourceType);
        SpecialFragment fragment = new SpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
