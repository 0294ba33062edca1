/*
 * Hosts a two-page download screen: a TabLayout bound to a ViewPager whose adapter holds an
 * in-progress list at index 0 and a completed list at index 1. Page selection toggles the view
 * model's edit and empty flags, and the view model's edit events are turned into SelectionEvent
 * posts on RxBus carrying the current page index, which the page fragments filter on. The network
 * dialog is shown only while this activity is current, and confirming it finishes every activity.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityDownloadBinding;
import com.norvezo.general.event.SelectionEvent;
import com.norvezo.general.viewadapter.PagerAdapter;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOo00;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding, DownloadViewModel> {
    private PagerAdapter pagerAdapter;
    /**
     * Fragment order matches tabTitles by index; index 0 is the in-progress page and index 1 the
     * completed page, and SelectionEvent receivers compare against these positions.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Posts the page now shown together with the view model's editMode, so only the fragment whose
     * position matches reacts; on the completed page the event carries position 1.
     */
    private void postFirstTabEvent(Void v) {
        RxBus.getDefault().post(new SelectionEvent(binding.viewPager.getCurrentItem(),viewModel.editMode));
    }

    /**
     * Same as the first-tab post but carries batchEditMode instead of editMode.
     */
    private void postSecondTabEvent(Void v) {
        RxBus.getDefault().post(new SelectionEvent(binding.viewPager.getCurrentItem(),viewModel.batchEditMode));
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.editModeEvent.observe(this , this::postFirstTabEvent);
        viewModel.batchEditEvent.observe(this,this::postSecondTabEvent);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public DownloadViewModel initViewModel() {
        return new DownloadViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Each tab label is also added to tabTitles at the same index, so the adapter reports the
        // same labels as the tabs.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("正在下载"));
        tabTitles.add("正在下载");
        fragments.add(DownloadVideoActivity.newInstance(1));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完成"));
        tabTitles.add("已完成");
        fragments.add(DownloadCompleteFragment.newInstance(2));
        //设置TabLayout标签的显示方式（0为可滚动）
        binding.tabLayout.setTabMode(0);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        //ViewPager监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KLog.e("devtag","现在位置为：" + position);
                // Page 0 shows the edit control and hides the empty view; every other page, here
                // only page 1, does the reverse.
                if (position == 0){
                    viewModel.editVisible.set(true);
                    viewModel.emptyVisible.set(false);
                }else {
                    viewModel.editVisible.set(false);
                    viewModel.emptyVisible.set(true);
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

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_download;
    }

    @Override
    public int initVariableId() {
        return 12;
    }
}
