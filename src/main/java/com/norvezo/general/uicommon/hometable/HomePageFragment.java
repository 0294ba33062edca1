/*
 * Builds the home screen. On start it shows cached hot-search terms and cached channel tabs, then
 * asks the view model for fresh hot-search data and user info, schedules an interstitial ad, and
 * starts a one-off timer for the clipboard check. Channel lists that arrive through
 * channelListEvent become ViewPager pages and tabs in setupChannelTabs. The page listener keeps
 * currentPage in step, so the refresh command and TypeEvent bus messages act on the visible
 * channel. The timer and hot-search scrolling started in initData are stopped in onDestroy.
 */
package com.norvezo.general.uicommon.hometable;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;
import com.google.android.material.tabs.TabLayout;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentHomeBinding;
import com.norvezo.general.entity.HomeTitleEntry;
import com.norvezo.general.entity.HotNewSearchEntry;
import com.norvezo.general.event.TypeEvent;
import com.norvezo.general.uicommon.channeltable.ChannelFragment;
import com.norvezo.general.uicommon.hometable.recommend.HomeRecommendMultipleListFragment;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.CacheUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.viewadapter.PagerAdapter;
import com.norvezo.general.widgets.dialog.FeedbackOncePopup;
import com.norvezo.general.widgets.glide.GlideImageLoader;
import com.norvezo.general.widgets.tab.TabSwitchListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo;

/**
 * 首页
 *
 */

public class HomePageFragment extends BaseFragment<FragmentHomeBinding, HomePageViewModel> implements TabSwitchListener {
    //页面重新显示次数
    private int adShowCount = 0;
    /**
     * Holds the terms read from cache in initData. updateHotSearch replaces the scroller only
     * while this is null or empty, so cached terms stay on screen for the life of the fragment
     * even after fresh data arrives.
     */
    private List<HotNewSearchEntry> hotSearchList;
    /**
     * Starts empty, so openChannel and onChannelSelected do nothing until onChannelsLoaded stores
     * the first non-empty list.
     */
    private List<HomeTitleEntry> channelList = new ArrayList<>();
    /**
     * Non-null only between initData and the first tick or onDestroy. Both of those dispose it and
     * clear it.
     */
    private IntervalTimer countdownTimer = null;

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public HomePageViewModel initViewModel() {
        return new HomePageViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        super.initData();
        //加载占位图
        GlideImageLoader.loadImage(getActivity(), R.drawable.ic_is_loading, binding.ivLoading, true);
        //加载本地热搜列表缓存
        hotSearchList = CacheUtils.getList("CACHE_HOT_SEARCH", HotNewSearchEntry.class);
        // The cache read may return null or an empty list; the scroller is filled and started only
        // when there is at least one term.
        if (hotSearchList != null) {
            if (hotSearchList.size() > 0) {
                List<String> list = new ArrayList<>();
                for (HotNewSearchEntry entry : hotSearchList) {
                    list.add(entry.getName());
                }
                binding.hotSearchView.setList(list);
                binding.hotSearchView.startTextScroll();
            }
        }
        //加载分类列表缓存
        viewModel.loadChannelsFromCache();
        //延迟处理广告位配置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The interstitial is requested only when ad position 9 has at least one entry.
                // The check runs inside the delayed Runnable, so it reads the ad config as it
                // stands 500 ms after initData.
                if (AppApplication.adConfig.getAd_position_9() != null && AppApplication.adConfig.getAd_position_9().size() > 0) {
                    AdDispatcher.showNextHomeInterstitial(getActivity(), AppApplication.adConfig.getAd_position_9(), false);
                }
            }
        }, 500);
        //请求热搜数据
        viewModel.loadHotSearch();
        //请求个人用户信息
        viewModel.loadUserInfo();
        //剪切板检测窗口
        if (countdownTimer != null) {
            // Disposing any earlier timer keeps a repeated initData from leaving two tickers
            // running, each of which would trigger a clipboard check.
            countdownTimer.dispose();
        }
        countdownTimer = new IntervalTimer();
        // onCountdownFinished disposes the timer on its first tick, so the clipboard check runs
        // once per initData call.
        countdownTimer.startTicker(100000, l -> onCountdownFinished(l));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.hotSearchEvent.observe(this, list -> updateHotSearch(list));
        //监听分类列表请求并显示
        viewModel.channelListEvent.observe(this, itembeans -> onChannelsLoaded(itembeans));
        // refreshEvent carries no value; it only signals that the refresh command fired, and
        // openChannel then uses currentPage.
        viewModel.refreshEvent.observe(this, nothing -> openChannel(nothing));
        //切换到新的频道事件
        addSubscribe(RxBus.getDefault().toObservable(TypeEvent.class)
                .subscribe(event -> onChannelSelected(event)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The popup logic runs only while the stored state is 0. Each unhide adds one, and at
        // exactly 3 the state is set to 1, so the popup appears once. For example, becoming
        // visible three times gives 1, 2, 3, and the popup shows on the third.
        if (AppPreferences.getFeedbackPopupState() == 0) {
            if (!hidden) {
                adShowCount++;
            }
            if (adShowCount == 3) {
                //已显示
                AppPreferences.setFeedbackPopupState(1);
                //显示反馈弹窗
                FeedbackOncePopup feedbackPopup = new FeedbackOncePopup(getActivity());
                feedbackPopup.showAtLocation(binding.recommendActionFirst, Gravity.NO_GRAVITY, 0, 0);
            }
        }
        if (!hidden) {
            OooOo.OooO0O0(getActivity());
        }
    }

    private PagerAdapter pagerAdapter;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Parallel to tabTitles: index i of both lists comes from entry i of the list passed to
     * setupChannelTabs, and the adapter pairs them by position.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Turns a channel list into pager pages and styled tabs, and installs the listeners that
     * restyle tabs and the top bar when the selection changes. The passed list is captured by the
     * page listener, which looks up the vod type by page position.
     */
    public void setupChannelTabs(List<HomeTitleEntry> titleItemBeans) {
        for (int i = 0; i < titleItemBeans.size(); i++) {
            // Only the first entry with vod type 0 gets the recommendation page. A type-0 entry at
            // any other index still gets a content page.
            if (i == 0 && titleItemBeans.get(i).getVod_type_id() == 0) {
                //首页
                tabTitles.add(titleItemBeans.get(i).getChannel_name());
                fragments.add(HomeRecommendMultipleListFragment.newInstance(titleItemBeans.get(i).getId()));
            } else {
                //频道
                tabTitles.add(titleItemBeans.get(i).getChannel_name());
                fragments.add(HomeContentMultipleListFragment.newInstance(titleItemBeans.get(i).getId()));
            }
        }

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), this);
        // setupWithViewPager comes before setAdapter, so TabLayout builds its tabs from the
        // adapter titles when the adapter is set. The custom views below can only be attached
        // after that, because getTabAt returns null until the tabs exist.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // These layout params are cached once and changed in place on every page change, with the
        // width rewritten each time.
        layoutParams = (RelativeLayout.LayoutParams) binding.searchLayout.getLayoutParams();
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab also moves the pager. Selected text is 17 sp and unselected is
                // 15 sp, matching the sizes createTabView gives the first tab and the other tabs.
                binding.viewPager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    if (view instanceof TextView) {
                        binding.topLayout.setBackground(getResources().getDrawable(R.drawable.bg_home_top_gradient));
                        TextView textView = (TextView) view;
                        textView.setTextSize(17);
                        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_home_top_tab_selector));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setTextSize(15);
                        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_home_top_tab_unselector));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The search bar takes 70% of the display width on the recommendation page and 75%
                // on channel pages. For example, a 1080 px display gives 756 px and 810 px. Only
                // the recommendation page shows the two recommend actions; channel pages show
                // channelAction instead.
                if (titleItemBeans.get(position).getVod_type_id() == 0) {
                    //首页
                    layoutParams.width = (int) (display.getWidth() * 0.7);
                    binding.searchLayout.setLayoutParams(layoutParams);
                    binding.searchLayout.setBackground(getResources().getDrawable(R.drawable.shape_home_top_search));
                    binding.recommendActionFirst.setVisibility(View.VISIBLE);
                    binding.recommendActionSecond.setVisibility(View.VISIBLE);
                    binding.channelAction.setVisibility(View.GONE);
                } else {
                    //频道
                    layoutParams.width = (int) (display.getWidth() * 0.75);
                    binding.searchLayout.setLayoutParams(layoutParams);
                    binding.searchLayout.setBackground(getResources().getDrawable(R.drawable.shape_home_top_search));
                    binding.recommendActionFirst.setVisibility(View.GONE);
                    binding.recommendActionSecond.setVisibility(View.GONE);
                    binding.channelAction.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index of the selected pager page. It is updated only by onPageSelected and starts at 0,
     * which matches the pager's first page.
     */
    private int currentPage = 0;

    /**
     * Opens ChannelFragment with the vod type of the channel at currentPage. currentPage indexes
     * channelList, which onChannelsLoaded sets to the same list that built the pages.
     */
    private void openChannel(Void nothing) {
        if (channelList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("video_type", channelList.get(currentPage).getVod_type_id());
            startActivity(ChannelFragment.class, bundle);
        }
    }

    /**
     * Position 0 is styled as selected because the pager shows page 0 first. Every other tab uses
     * the unselected size and colour until the tab listener restyles it.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab, null);
        TextView tabItemTextView = view.findViewById(R.id.tab_item_textview);
        if (position == 0) {
            tabItemTextView.setText(tabTitles.get(position));
            tabItemTextView.setTextSize(17);
            tabItemTextView.setTextColor(getResources().getColor(R.color.color_home_top_tab_selector));
        } else {
            tabItemTextView.setText(tabTitles.get(position));
            tabItemTextView.setTextSize(15);
            tabItemTextView.setTextColor(getResources().getColor(R.color.color_home_top_tab_unselector));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 剪切板监测窗口
     */
    private void onCountdownFinished(long number) {
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }
        //请求剪切板
        viewModel.checkClipboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }
        // Stops the scroller that initData or updateHotSearch started.
        binding.hotSearchView.stopTextScroll();
    }

    /**
     * Fresh terms are shown only when no cached terms were shown and the new list has at least one
     * entry.
     */
    private void updateHotSearch(List<HotNewSearchEntry> list) {
        if ((hotSearchList == null || hotSearchList.size() == 0) &&
                (list != null && list.size() > 0)) {
            List<String> strings = new ArrayList<>();
            for (HotNewSearchEntry entry : list) {
                strings.add(entry.getName());
            }
            binding.hotSearchView.setList(strings);
            binding.hotSearchView.startTextScroll();
        }
    }

    /**
     * A null or empty list is ignored, so tabs built earlier stay in place.
     */
    private void onChannelsLoaded(List<HomeTitleEntry> itembeans) {
        if (itembeans != null && itembeans.size() > 0) {
            channelList = itembeans;
            setupChannelTabs(itembeans);
        }
    }

    /**
     * Matches the event type against channel id, not vod type. If several channels share that id,
     * the pager ends on the last match.
     */
    private void onChannelSelected(TypeEvent event) throws Exception {
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).getId() == event.type) {
                binding.viewPager.setCurrentItem(i);
            }
        }
    }
}
