/*
 * Hosts the collection screen: a tab bar over a ViewPager of five pages, four collection pages for
 * type codes 2, 1, 3 and 4, then a special page. The toolbar's edit commands live in
 * CollectionListViewModel. Each one fires a SingleLiveEvent, and registerRxBus forwards it onto
 * RxBus as a SelectionEvent tagged with the current pager position. The pages filter those events
 * by position. Page changes set the ViewModel's per-tab visibility flags so that only the selected
 * tab's flag is true.
 */
package com.norvezo.general.uicommon.mine.collection;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityCollectionListBinding;
import com.norvezo.general.event.SelectionEvent;
import com.norvezo.general.viewadapter.PagerAdapter;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo00;

public class CollectionListActivity extends BaseActivity<ActivityCollectionListBinding, CollectionListViewModel> {

    /**
     * Filled in initData in the same order as tabTitles, so index i of both lists is pager
     * position i.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    /**
     * The position comes from the pager's current item, so the page on screen receives the event
     * whichever toggle fired. The event is built with this tab's editing flag, which the page
     * reads when the event arrives.
     */
    private void postTvSeriesEditEvent(Void unused) {
        int currentItem = binding.viewPager.getCurrentItem();
        RxBus.getDefault().post(new SelectionEvent(currentItem, viewModel.tvSeriesEditing));
    }

    private void postMovieEditEvent(Void unused) {
        int currentItem = binding.viewPager.getCurrentItem();
        RxBus.getDefault().post(new SelectionEvent(currentItem, viewModel.movieEditing));
    }

    private void postVarietyEditEvent(Void unused) {
        int currentItem = binding.viewPager.getCurrentItem();
        RxBus.getDefault().post(new SelectionEvent(currentItem, viewModel.varietyEditing));
    }

    private void postAnimeEditEvent(Void unused) {
        int currentItem = binding.viewPager.getCurrentItem();
        RxBus.getDefault().post(new SelectionEvent(currentItem, viewModel.animeEditing));
    }

    private void postSpecialEditEvent(Void unused) {
        int currentItem = binding.viewPager.getCurrentItem();
        RxBus.getDefault().post(new SelectionEvent(currentItem, viewModel.specialEditing));
    }

    /**
     * Confirming the network dialog closes every activity AppManager tracks, not only this one.
     */
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Each SingleLiveEvent is observed with this activity as lifecycle owner, so forwarding is
     * tied to this activity's lifecycle. The five observers differ only in which editing flag they
     * send.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.tvSeriesEditEvent.observe(this, unused -> {
            postTvSeriesEditEvent(unused);
        });
        viewModel.movieEditEvent.observe(this, unused -> {
            postMovieEditEvent(unused);
        });
        viewModel.varietyEditEvent.observe(this, unused -> {
            postVarietyEditEvent(unused);
        });
        viewModel.animeEditEvent.observe(this, unused -> {
            postAnimeEditEvent(unused);
        });
        viewModel.specialEditEvent.observe(this, unused -> {
            postSpecialEditEvent(unused);
        });
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the activity on top of AppManager's stack shows the dialog; one in the background
        // stays silent when the network changes.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collection_list;
    }

    @Override
    public CollectionListViewModel initViewModel() {
        return new CollectionListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Page order here fixes the position mapping the pages rely on: position 0 holds type 2, 1
        // holds type 1, 2 holds type 3, 3 holds type 4 and 4 holds the special page. This is why
        // CollectionActivity pairs type 2 with position 0.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("电视剧"));
        tabTitles.add("电视剧");
        fragments.add(CollectionActivity.newInstance(2));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("电影"));
        tabTitles.add("电影");
        fragments.add(CollectionActivity.newInstance(1));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("综艺"));
        tabTitles.add("综艺");
        fragments.add(CollectionActivity.newInstance(3));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("动漫"));
        tabTitles.add("动漫");
        fragments.add(CollectionActivity.newInstance(4));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("专题"));
        tabTitles.add("专题");
        fragments.add(CollectionSpecialFragment.newInstance(5));
        // 0 is TabLayout's scrollable mode, so five tabs may extend past the screen width instead
        // of being squeezed.
        binding.tabLayout.setTabMode(0);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Fragments and titles go into the adapter before it is set on the pager, so all five
        // pages are present when the pager first reads it.
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    viewModel.tvSeriesTabVisible.set(true);
                    viewModel.movieTabVisible.set(false);
                    viewModel.varietyTabVisible.set(false);
                    viewModel.animeTabVisible.set(false);
                    viewModel.specialTabVisible.set(false);
                } else if (position == 1) {
                    viewModel.tvSeriesTabVisible.set(false);
                    viewModel.movieTabVisible.set(true);
                    viewModel.varietyTabVisible.set(false);
                    viewModel.animeTabVisible.set(false);
                    viewModel.specialTabVisible.set(false);
                } else if (position == 2) {
                    viewModel.tvSeriesTabVisible.set(false);
                    viewModel.movieTabVisible.set(false);
                    viewModel.varietyTabVisible.set(true);
                    viewModel.animeTabVisible.set(false);
                    viewModel.specialTabVisible.set(false);
                } else if (position == 3) {
                    viewModel.tvSeriesTabVisible.set(false);
                    viewModel.movieTabVisible.set(false);
                    viewModel.varietyTabVisible.set(false);
                    viewModel.animeTabVisible.set(true);
                    viewModel.specialTabVisible.set(false);
                } else if (position == 4) {
                    viewModel.tvSeriesTabVisible.set(false);
                    viewModel.movieTabVisible.set(false);
                    viewModel.varietyTabVisible.set(false);
                    viewModel.animeTabVisible.set(false);
                    viewModel.specialTabVisible.set(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

}
