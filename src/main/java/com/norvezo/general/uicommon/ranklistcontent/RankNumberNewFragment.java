/*
 * Shows ranking pages whose tabs come from a list published by RankNumberNewViewModel. initData
 * starts a loading image through Glide and asks the view model for the titles. Half a second later
 * it shows an interstitial through AdDispatcher if ad_position_18 in the app ad config is a
 * non-empty list. initViewObservable sends every list delivered on specialListEvent to setupTabs,
 * which rebuilds the title and fragment lists and installs a new PagerAdapter.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentRankNewBinding;
import com.norvezo.general.entity.SpecialList;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.viewadapter.PagerAdapter;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.OooOo;

public class RankNumberNewFragment extends BaseFragment<FragmentRankNewBinding, RankNumberNewViewModel> implements TabSwitchListener {
    private PagerAdapter pagerAdapter;
    /**
     * Kept parallel with titles: index i of both lists comes from entry i of the last delivered
     * list.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Glide loads the loading drawable into the loading image view and ties the request to
        // this fragment's lifecycle.
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.ivLoading);
        // The view model may answer at once from its cache or later from a network request; both
        // paths end on specialListEvent.
        viewModel.loadRankTitles();
        // The ad check runs 500 ms later on this thread's looper. The null and size checks skip
        // the call when no ad entries are configured.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppApplication.adConfig.getAd_position_18() != null && AppApplication.adConfig.getAd_position_18().size() > 0) {
                    AdDispatcher.showNextRankInterstitial(getActivity(), AppApplication.adConfig.getAd_position_18(),false);
                }
            }
        }, 500);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank_new;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public RankNumberNewViewModel initViewModel() {
        return new RankNumberNewViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The fragment is the lifecycle owner, so lists are delivered only while it is active, and
        // SingleLiveEvent hands each value over once.
        viewModel.specialListEvent.observe(this, specialLists -> {
            setupTabs(specialLists);
        });
    }

    /**
     * Adds one tab, one title and one RankContentListFragment per entry, keyed by the entry's id.
     * Fragments and titles are cleared before the loop. The tab layout keeps earlier entries
     * until setting the adapter rebuilds it.
     */
    private void setupTabs(List<SpecialList> specialLists) {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < specialLists.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(specialLists.get(i).getName()));
            titles.add(specialLists.get(i).getName());
            fragments.add(RankContentListFragment.newInstance(specialLists.get(i).getId()));
        }
        binding.tabLayout.setTabMode(0);
        // A new adapter is created on every delivery, so a later list replaces the earlier pages
        // instead of adding to them.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        binding.viewPager.setAdapter(pagerAdapter);
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the host activity is passed to OooOo.OooO0O0.
        if (!hidden) {
            OooOo.OooO0O0(getActivity());
        }
    }
}
