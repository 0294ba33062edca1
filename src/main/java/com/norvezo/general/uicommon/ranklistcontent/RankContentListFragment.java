/*
 * Shows one rank topic. newInstance stores the topic id in the arguments, and initData copies it
 * into the view model before the first load. The refresh layout's pull and load-more gestures call
 * loadList with true and false. The view model's three events end the layout's refresh, end its
 * load-more, or mark that no more data exists.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentRankContentListBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * One rank list (a topic), ranked in the order the backend returns it.
 */
public class RankContentListFragment extends BaseFragment<FragmentRankContentListBinding, RankContentListViewModel> {

    /**
     * Use this instead of the constructor: initData reads topic_id from the arguments, and
     * getArguments would be null without them.
     */
    public static RankContentListFragment newInstance(int topicId) {
        Bundle args = new Bundle();
        args.putInt("topic_id", topicId);
        RankContentListFragment fragment = new RankContentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank_content_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public RankContentListViewModel initViewModel() {
        return new RankContentListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Must be set before loadList, which sends topicId with every request.
        viewModel.topicId = getArguments().getInt("topic_id");
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A pull resets to page 1 and a load-more asks for the next page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadList(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadList(false));
        // Animated loading image shown while isLoading is true.
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.loadingImage);
        // The first load uses the refresh path, so it starts at page 1 like a pull.
        viewModel.loadList(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each event only stops the matching animation; the list itself is bound to the view
        // model's items.
        viewModel.finishRefreshEvent.observe(this, v -> binding.refreshLayout.finishRefresh());
        viewModel.finishLoadMoreEvent.observe(this, v -> binding.refreshLayout.finishLoadMore());
        viewModel.noMoreDataEvent.observe(this, v -> binding.refreshLayout.finishLoadMoreWithNoMoreData());
    }
}
