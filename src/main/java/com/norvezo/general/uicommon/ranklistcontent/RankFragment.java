/*
 * Shows four ranking pages in a view pager and switches between them from four clickable header
 * rows. initData sets this fragment as the click listener on each row. It then builds one
 * RankContentListFragment per page, with arguments 1 to 4 in pager order, and hands that list to a
 * PagerAdapter created on the child fragment manager. onClick maps the clicked row to a pager
 * index and restyles the four title views so that only the chosen one is highlighted. The view
 * model only provides a search command.
 */
package com.norvezo.general.uicommon.ranklistcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentRankBinding;
import com.norvezo.general.viewadapter.PagerAdapter;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 排行榜Fragment
 */
public class RankFragment extends BaseFragment<FragmentRankBinding, RankViewModel> implements TabSwitchListener, View.OnClickListener {

    private PagerAdapter pagerAdapter;
    /**
     * Position i in this list holds the page built with argument i + 1, and onClick relies on that
     * order when it picks an index.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        binding.rlTv.setOnClickListener(this);
        binding.rlMovie.setOnClickListener(this);
        binding.rlVariety.setOnClickListener(this);
        binding.rlComic.setOnClickListener(this);
        // Each page argument is its pager position plus one. For example, the movie row selects
        // position 1, whose fragment was built with 2.
        fragments.add(RankContentListFragment.newInstance(1));
        fragments.add(RankContentListFragment.newInstance(2));
        fragments.add(RankContentListFragment.newInstance(3));
        fragments.add(RankContentListFragment.newInstance(4));
        // Using the child fragment manager ties the page fragments to this fragment rather than to
        // the host activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Only the page is chosen here; the title views keep the look given by the layout until a
        // row is clicked.
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public RankViewModel initViewModel() {
        return new RankViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any id other than the four rows match no case and change nothing.
        switch (v.getId()) {
            case R.id.rl_tv:
                //电视剧
                binding.viewPager.setCurrentItem(0);
                // Every case sets all four title views, so the result does not depend on which row
                // was selected before. The chosen title gets the rank title drawable and white
                // text, and the other three lose their background and turn black.
                binding.tvTv.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvTv.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                binding.tvMovie.setBackground(null);
                binding.tvMovie.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvVariety.setBackground(null);
                binding.tvVariety.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvComic.setBackground(null);
                binding.tvComic.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                break;
            // The movie row selects page 1, built with argument 2.
            case R.id.rl_movie:
                //电影
                binding.viewPager.setCurrentItem(1);
                binding.tvMovie.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvMovie.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                binding.tvTv.setBackground(null);
                binding.tvTv.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvVariety.setBackground(null);
                binding.tvVariety.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvComic.setBackground(null);
                binding.tvComic.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                break;
            // The variety row selects page 2, built with argument 3.
            case R.id.rl_variety:
                //综艺
                binding.viewPager.setCurrentItem(2);
                binding.tvVariety.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvVariety.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                binding.tvMovie.setBackground(null);
                binding.tvMovie.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvTv.setBackground(null);
                binding.tvTv.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvComic.setBackground(null);
                binding.tvComic.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                break;
            // The comic row selects page 3, built with argument 4.
            case R.id.rl_comic:
                //动漫
                binding.viewPager.setCurrentItem(3);
                binding.tvComic.setBackground(getResources().getDrawable(R.drawable.bg_rank_title));
                binding.tvComic.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                binding.tvMovie.setBackground(null);
                binding.tvMovie.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvVariety.setBackground(null);
                binding.tvVariety.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                binding.tvTv.setBackground(null);
                binding.tvTv.setTextColor(getResources().getColor(com.beizi.ad.R.color.black));
                break;
        }
    }
}
