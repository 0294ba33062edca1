/*
 * Shows one type's search results for a keyword and loads more when the user scrolls to the end.
 * newInstance puts the type and keyword into the arguments. initData copies them into the view
 * model before the first loadResults call and ties load-more to that same method. The observers
 * end the load-more animation, switch the list to its no-more state, or open the detail page of a
 * tapped video.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentHomeContentSearchListBinding;
import com.norvezo.general.util.JumpUtil;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 搜索结果: one type's results for the keyword, more on scrolling to the end.
 */
public class HomeContentSearchListFragment extends BaseFragment<FragmentHomeContentSearchListBinding, HomeContentSearchListViewModel> {

    public static HomeContentSearchListFragment newInstance(int type, String keyword) {
        HomeContentSearchListFragment fragment = new HomeContentSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_search_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomeContentSearchListViewModel initViewModel() {
        return new HomeContentSearchListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        // requireArguments throws if the fragment was built without arguments, so create instances
        // through newInstance; type and keyword must be set here because loadResults reads them.
        viewModel.type = requireArguments().getInt("type");
        viewModel.keyword = requireArguments().getString("keyword");
        // Only load-more is on, since loadResults always appends to the list and never resets its
        // page counter.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadResults());
        viewModel.loadResults();
    }

    @Override
    public void initViewObservable() {
        // loadFinishEvent fires after a page with results and also after a failed request, so the
        // spinner stops either way and scrolling down again retries.
        viewModel.loadFinishEvent.observe(this, v -> binding.refreshLayout.finishLoadMore());
        viewModel.noMoreEvent.observe(this, v -> binding.refreshLayout.finishLoadMoreWithNoMoreData());
        viewModel.videoClickEvent.observe(this, video -> JumpUtil.openVideoDetail(viewModel, video.getId(), -1, video.getIs_selected()));
    }
}
