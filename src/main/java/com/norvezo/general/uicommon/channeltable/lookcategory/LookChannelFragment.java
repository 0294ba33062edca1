/*
 * Hosts ChannelViewModel in look mode for one video type, which is passed as an argument. It wires
 * the pull-to-refresh layout to loadPage and mirrors the view model's one-shot events back onto
 * that layout. initData sets the mode and type before it starts the filter and first-page
 * requests, and initViewObservable connects the events.
 */
package com.norvezo.general.uicommon.channeltable.lookcategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentChannelLookBinding;
import com.norvezo.general.uicommon.channeltable.ChannelViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The category page: the channel filters and their videos, as a page of the category tab.
 */
public class LookChannelFragment extends BaseFragment<FragmentChannelLookBinding, ChannelViewModel> {

    /**
     * The type travels in the arguments bundle under "video_type", and initData reads it back.
     */
    public static LookChannelFragment newInstance(int videoType) {
        Bundle args = new Bundle();
        args.putInt("video_type", videoType);
        LookChannelFragment fragment = new LookChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_channel_look;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public ChannelViewModel initViewModel() {
        return new ChannelViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // This is set before any rows exist, so both item bindings choose the look layouts.
        viewModel.lookMode = true;
        // A missing bundle, or a type of 0 or less, keeps the view model's default type.
        int videoType = getArguments() == null ? 0 : getArguments().getInt("video_type");
        if (videoType > 0) {
            viewModel.videoType = videoType;
        }
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pulling down refreshes from page one; pulling up asks for the next page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadPage(true));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadPage(false));
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.loadingImage);
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.secondLoadingImage);
        // Filters and the first page are requested together. The video query does not wait for the
        // filters and uses whatever videoType is current.
        viewModel.loadFirstPage();
        viewModel.loadPage(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.finishRefreshEvent.observe(this, v -> {
            binding.refreshLayout.finishRefresh();
            // Clears the refreshing flag that a filter selection raised.
            viewModel.refreshing.set(false);
        });
        viewModel.finishLoadMoreEvent.observe(this, v -> binding.refreshLayout.finishLoadMore());
        viewModel.refreshNoMoreEvent.observe(this, v -> binding.refreshLayout.finishRefreshWithNoMoreData());
        viewModel.loadMoreNoMoreEvent.observe(this, v -> binding.refreshLayout.finishLoadMoreWithNoMoreData());
        // Re-enables load-more after a refresh, undoing an earlier no-more-data state.
        viewModel.disableLoadMoreEvent.observe(this, v -> binding.refreshLayout.setNoMoreData(false));
        viewModel.scrollToPositionEvent.observe(this, position -> {
            // Scrolls to three rows above the first appended row, so 20 rows before the page gives
            // position 17. Below 3, no scroll happens.
            if (position - 3 >= 0) {
                binding.recyclerView.scrollToPosition(position - 3);
            }
        });
    }
}
