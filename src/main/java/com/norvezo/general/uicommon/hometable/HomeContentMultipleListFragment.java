/*
 * Shows one home channel's modules from HomeContentMultipleListViewModel in a list that only
 * supports pull-to-refresh. The channel id comes from the arguments and loading starts in
 * initData. The view model's events stop the refresh animation and open a tapped video, and each
 * opened video is also reported through AdReporter.
 */
package com.norvezo.general.uicommon.hometable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentHomeContentMultipleListBinding;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 频道页 of the home tab (every tab but the recommend one).
 */
public class HomeContentMultipleListFragment extends BaseFragment<FragmentHomeContentMultipleListBinding, HomeContentMultipleListViewModel> {

    /**
     * channelId is required, because initData reads it with requireArguments, which throws when no
     * arguments were set.
     */
    public static HomeContentMultipleListFragment newInstance(int channelId) {
        HomeContentMultipleListFragment fragment = new HomeContentMultipleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_content_multiple_list;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomeContentMultipleListViewModel initViewModel() {
        return new HomeContentMultipleListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        viewModel.channelId = requireArguments().getInt("channelId");
        binding.recyclerView.setAdapter(new HomeContentMultipleListAdapter<>(getActivity(), getActivity()));
        // Load-more is off because loadModules fetches a single page of up to 100 modules.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadModules());
        viewModel.loadModules();
    }

    @Override
    public void initViewObservable() {
        viewModel.refreshEvent.observe(this, v -> binding.refreshLayout.finishRefresh());
        // A tapped video comes back from the view model as an event and is handled here, where
        // navigation and reporting happen.
        viewModel.openVideoEvent.observe(this, video -> openVideo(video));
    }

    private void openVideo(RecommandVideosEntity video) {
        // Behind the fast-click guard, a double tap neither opens two detail screens nor reports
        // twice. The report carries the video's module id, this channel and the current user id.
        if (!ClickUtils.isFastClick()) {
            JumpUtil.openVideoDetail(viewModel, video.getId(), -1, video.getIs_selected());
            AdReporter.report("50000", 2, video.getModule_id(), viewModel.channelId, video.getId(), AppPreferences.getUserId());
        }
    }
}
