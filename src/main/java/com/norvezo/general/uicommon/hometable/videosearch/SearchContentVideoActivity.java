/*
 * Runs the video search screen: it shows the saved search history, debounces typed text into live
 * searches, and shows search results as six tabbed lists. Typed text is stored in a shared keyword
 * field, and a task posted on the handler 100 ms later hands it to the view model. The view model
 * answers through observable events wired in registerRxBus, for saving history, showing results,
 * hiding the keyboard, toggling the clear-history dialog and showing ads. History lives both in
 * the SearchHistoryDao database and as views in a container capped at ten entries. onDestroy
 * cancels pending tasks and releases the ad loaders.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.SearchHistoryDao;
import com.norvezo.general.databinding.ActivitySearchVideoBinding;
import com.norvezo.general.databinding.DialogSearchHistoryClearBinding;
import com.norvezo.general.entity.table.SearchHistoryEntity;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.CommentTracker;
import com.norvezo.general.util.adcsj.BannerAdLoader;
import com.norvezo.general.util.adgdt.NativeExpressAdLoader;
import com.norvezo.general.util.adset.FlowAdLoader;
import com.norvezo.general.viewadapter.PagerAdapter;
import com.norvezo.general.widgets.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 搜索页
 * */
public class SearchContentVideoActivity extends BaseActivity<ActivitySearchVideoBinding, SearchContentVideoViewModel> {
    /**
     * Parallel to tabTitles: the fragment at position i is paged under the title at position i, so
     * both lists must keep the same order and length.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private PagerAdapter adapter;

    private Dialog dialog;
    private DialogSearchHistoryClearBinding clearDialogAdapter;
    private List<SearchHistoryEntity> historyList = new ArrayList<>();
    private LinearLayout.LayoutParams wordLayoutParams;
    private Handler handler = new Handler();
    /**
     * Written by the text watcher and read by SearchKeywordTask when it runs, so a delayed task
     * searches the latest trimmed text, not the text at the moment it was posted.
     */
    private String keyword = "";
    private SearchKeywordTask searchTask;
    /**
     * These four stay null unless assigned elsewhere, and are only handed to AdDispatcher or
     * released in onDestroy.
     */
    private Object adListener = null;
    private NativeExpressAdLoader gdtAd = null;
    private BannerAdLoader csjAd = null;
    private FlowAdLoader adSet = null;

    class SearchKeywordTask implements Runnable{
        @Override
        public void run() {
            viewModel.search(keyword);
        }
    }

    @Override
    public int getBindingVariable() {
        // 数据绑定变量 id
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_video;
    }

    @Override
    public SearchContentVideoViewModel initViewModel() {
        return new SearchContentVideoViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    /**
     * Margins are set in pixels, 10 on every side, and the params object is shared by every
     * history view added afterwards.
     */
    public void showHistoryList(List<SearchHistoryEntity> list) {
        wordLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//自适应字符串大小
        wordLayoutParams.setMargins(10,
                10,
                10, 10);
        if (binding.historyContainer != null) {
            binding.historyContainer.removeAllViews();
        }
        // Each entry is inserted at index 0, so the order is reversed: a list [A, B, C] is shown
        // as C, B, A, and anything past ten entries is trimmed.
        if (list.size() > 0) {
            //动态获取容器中的搜索词，并添加点击监听放进容器
            for (int i = 0; i < list.size(); i++) {
                addHistoryView(list.get(i), false);
            }
        }
    }

    /**
     * When needSaveToDB is true and the insert returns id 0, no view is added, so the screen only
     * shows entries the database accepted.
     */
    public void addHistoryView(SearchHistoryEntity entry, boolean needSaveToDB) {
        if (needSaveToDB) {
            long id = SearchHistoryDao.getInstance().insertHistory(entry);
            if (id == 0) {
                return;
            }
        }

        viewModel.hasHistory.set(true);
        View item = LayoutInflater.from(this).inflate(R.layout.item_history_search, binding.historyContainer, false);
        TextView tv = item.findViewById(R.id.tv_name);
        tv.setText(entry.getContent());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.searchKeyword.set(entry.getContent());
                viewModel.searchCommand.execute();
            }
        });
        // Newest entries go to the front. With ten tags shown, an eleventh makes the count 11 and
        // the tag at index 10, the oldest, is removed, keeping the cap at ten.
        binding.historyContainer.addView(tv, 0, wordLayoutParams);
        //删除旧标签，超过10个标签时清除最后一个
        if (binding.historyContainer.getChildCount() == 11) {
            binding.historyContainer.removeViewAt(10);
        }
    }

    /**
     * The dialog is built on first use from clearDialogAdapter, so initData must have inflated
     * that binding before this is called, and later calls reuse the same dialog.
     */
    public void showClearDialog(boolean show) {
        if (show) {//显示清除历史纪录弹窗
            if (dialog == null) {
                dialog = DialogFactory.createDialog(this, clearDialogAdapter.getRoot(), true);
            }
            dialog.show();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void saveSearchHistory(String keyword) {
        SearchHistoryEntity entry = new SearchHistoryEntity();
        entry.setCreateTime(System.currentTimeMillis());
        entry.setContent(keyword);
        addHistoryView(entry, true);
    }

    /**
     * Rebuilds all six fragments for the new keyword each time, and resets the adapter on the
     * pager so the old result pages are replaced.
     */
    private void showSearchResults(String keyword) {
        viewModel.showSuggestions.set(false);
        viewModel.showResults.set(true);
        viewModel.actionText.set("取消");
        //绑定viewpager
        adapter.setViewPager(binding.viewPager);
        //TabLayout，ViewPager，Fragment建立联系
        //根据tab加载对应的fragment
        fragments.clear();
        // The numeric arguments are paired with tabTitles by position, so "全部" gets 0, "电视剧" gets
        // 2, "电影" gets 1, and so on; reorder both together.
        fragments.add(HomeContentSearchListFragment.newInstance(0, keyword));
        fragments.add(HomeContentSearchListFragment.newInstance(2, keyword));
        fragments.add(HomeContentSearchListFragment.newInstance(1, keyword));
        fragments.add(HomeContentSearchListFragment.newInstance(3, keyword));
        fragments.add(HomeContentSearchListFragment.newInstance(4, keyword));
        fragments.add(HomeContentSearchListFragment.newInstance(31, keyword));
        adapter.setFragments(fragments);
        binding.viewPager.setAdapter(adapter);
    }

    private void hideKeyboard(Void v) {
        CommentTracker.hideSoftInput((EditText) binding.getRoot().findViewById(R.id.et_search));
    }

    /**
     * A null value is ignored; true shows the clear-history dialog and false dismisses it.
     */
    private void onHistoryStateChanged(Boolean show) {
        if (show == null) return;
        if (historyList != null) {
            showClearDialog(show);
        }
    }

    /**
     * The confirm value is not read: any event clears the visible tags, the hasHistory flag and
     * the stored history, then closes the dialog.
     */
    private void onClearHistoryConfirmed(Boolean confirm) {
        if (binding.historyContainer != null) {
            viewModel.hasHistory.set(false);
            binding.historyContainer.removeAllViews();
            SearchHistoryDao.getInstance().clearHistory();
        }
        if (dialog != null) dialog.dismiss();
    }

    private void logSearchContent(Void unused) {
        KLog.e("zhangsan", "内容为：" + viewModel.searchKeyword.get());
    }

    /**
     * Ads are requested only when the position-3 list in the ad config is non-null and non-empty.
     */
    private void showAd(Void unused) {//viewmodel驱动界面
        if (AppApplication.adConfig.getAd_position_3() != null && AppApplication.adConfig.getAd_position_3().size() > 0) {
            AdDispatcher.showNextSearchAd(SearchContentVideoActivity.this, AppApplication.adConfig.getAd_position_3(), adListener, gdtAd, csjAd, adSet, binding.adContainer);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Inflated here with a null parent because the root view is later placed into the clear
        // dialog by showClearDialog.
        clearDialogAdapter = DataBindingUtil.inflate(LayoutInflater.from(Utils.getContext()), R.layout.dialog_search_history_clear, null, false);
        clearDialogAdapter.setViewModel(viewModel);
        historyList = SearchHistoryDao.getInstance().queryHistory();
        if (historyList.size() == 0) {
            viewModel.hasHistory.set(false);
        }
        // Created before the text watcher is registered, so afterTextChanged never posts a null
        // task.
        searchTask = new SearchKeywordTask();
        showHistoryList(historyList);
        viewModel.loadData();
        //tabs
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部"));
                tabTitles.add("全部");
            } else if (i == 1) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("电视剧"));
                tabTitles.add("电视剧");
            } else if (i == 2) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("电影"));
                tabTitles.add("电影");
            } else if (i == 3) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("综艺"));
                tabTitles.add("综艺");
            } else if (i == 4) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("动漫"));
                tabTitles.add("动漫");
            } else if (i == 5) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("短剧"));
                tabTitles.add("短剧");
            }
        }
        //tab可滚动模式
        binding.tabLayout.setTabMode(0);
        //设置tab绑定的viewpager适配器
        adapter = new PagerAdapter(getSupportFragmentManager());
        //tab和viewpager建立起联系
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        adapter.setFragments(fragments);
        adapter.setTitles(tabTitles);
        binding.viewPager.setAdapter(adapter);
        CommentTracker.getInstance().attachInput(binding.searchEdit);
        //监听搜索框的键盘搜索键
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    //执行搜索功能
                    viewModel.searchCommand.execute();
                    return true;//消耗掉键盘事件
                }
                return false;
            }
        });
        // 监听输入框文字变化
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入前回调
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入时回调
            }

            // Any text that differs from the last searched keyword switches the screen from
            // results back to suggestions.
            @Override
            public void afterTextChanged(Editable s) {
                // 输入后回调
                keyword = s.toString().trim();
                //最后一次搜索词不等于最新输入值
                if (!viewModel.lastKeyword.get().equals(keyword)) {
                    viewModel.showResults.set(false);
                    viewModel.showSuggestions.set(true);
                }

                if (!StringUtils.isEmpty(keyword)) {
                    if (viewModel.showResults.get()) {
                        viewModel.actionText.set("取消");
                    } else {
                        viewModel.actionText.set("搜索");
                    }

                    viewModel.suggestions.clear();
                    // Removing the pending task before posting debounces input: typing "a", "ab"
                    // and "abc" within 100 ms runs only one search, for "abc". After onDestroy the
                    // handler is null, so no search is scheduled.
                    if (handler != null) {
                        viewModel.loading.set(true);
                        handler.removeCallbacks(searchTask);
                        handler.postDelayed(searchTask, 100);
                    }
                } else {
                    viewModel.actionText.set("取消");
                    viewModel.loading.set(false);
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO00o(this, true);
        OooOo00.OooO0OO(this);
        // The interstitial is tried 500 ms after creation, only when ads are enabled and the
        // position-15 list is non-empty.
        if(AppApplication.adEnabled){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppApplication.adConfig.getAd_position_15() != null && AppApplication.adConfig.getAd_position_15().size() > 0) {
                        AdDispatcher.showNextSearchInterstitial(SearchContentVideoActivity.this, AppApplication.adConfig.getAd_position_15(),true);
                    }
                }
            },500);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order of teardown: dialog first, then the handler's pending searches, then each ad
        // loader, each field nulled so nothing uses it afterwards.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Nulling the handler also disables the text watcher's scheduling branch for any late text
        // change.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (gdtAd != null) {
            gdtAd.destroy();
            gdtAd = null;
        }
        if (csjAd != null) {
            csjAd.show();
            csjAd = null;
        }
        if (adSet != null) {
            adSet.release();
            adSet = null;
        }
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the foreground activity shows the network dialog, so a background copy of this
        // screen stays silent.
        if (AppManager.getAppManager().currentActivity() == this)
            showNetDialog();
    }

    @Override
    public void onNetDialogConfirm() {
        // Confirming the network dialog closes every activity the AppManager tracks, not just this
        // screen.
        super.onNetDialogConfirm();
        //结束App
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each view-model event is forwarded to one handler method here, so these observers tie
        // the view model's commands to the view code above and stop with this activity's
        // lifecycle.
        viewModel.saveHistoryEvent.observe(this, s -> saveSearchHistory(s));
        viewModel.searchEvent.observe(this, s -> showSearchResults(s));
        viewModel.hideKeyboardEvent.observe(this, v -> hideKeyboard(v));
        viewModel.historyStateEvent.observe(this, b -> onHistoryStateChanged(b));
        viewModel.clearHistoryEvent.observe(this, b -> onClearHistoryConfirmed(b));
        viewModel.logEvent.observe(this, v -> logSearchContent(v));
        viewModel.showAdEvent.observe(this, v -> showAd(v));
    }
}
