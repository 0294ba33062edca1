/*
 * Hosts a topic's paged video list. It reads the topic id and an entry flag from the launching
 * intent, passes them to SpecialDetailNewViewModel and starts the first page load. Pull-to-refresh
 * and load-more gestures call the view model's loadList. The view model's SingleLiveEvents come
 * back here to stop the refresh layout's animations or to trigger a reload or a collect request.
 * The app bar listener switches between the expanded header and a collapsed bar that shows the
 * loaded title.
 */
package com.norvezo.general.uicommon.channeltable;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivitySpecialDetailNewBinding;
import com.norvezo.general.widgets.AppBarStateChangeListener;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.OooOo00;

public class SpecialDetailNewActivity extends BaseActivity<ActivitySpecialDetailNewBinding, SpecialDetailNewViewModel> {

    private int topicId;
    private int flag;

    /**
     * A refresh always reloads from page one, and a load-more asks for the page after the last one
     * loaded. Both read topicId when the gesture fires, so they use the value set in initData.
     */
    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        binding.refreshLayout.setEnableRefresh(true);
        classicsHeader.setTextSizeTitle(12);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12);
        binding.refreshLayout.setRefreshFooter(classicsFooter);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadList(topicId, true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadList(topicId, false);
            }
        });
    }

    /**
     * Runs on reloadEvent, which refreshCommand fires after its network check; it restarts at page
     * one.
     */
    private void onReloadRequested(Void unused) {
        viewModel.loadList(topicId, true);
    }

    /**
     * Runs on collectedEvent, which the favorite command fires after it has already marked the
     * topic collected; the request's error path can undo that mark.
     */
    private void onCollectRequested(Integer unused) {
        viewModel.collectTopic(topicId);
    }

    /**
     * Runs on clearListEvent, which fires after a successful refresh has cleared the items, so the
     * pull-down animation ends.
     */
    private void onNoMoreData(Void unused) {
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Runs on loadFinishedEvent, which fires after every ok page and on every error, so the
     * load-more footer stops in both cases.
     */
    private void onLoadMoreFinished(Void unused) {
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Runs on noMoreEvent, which fires when a page comes back without videos, so the footer is put
     * into its no-more-data state.
     */
    private void onRefreshFinished(Void unused) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog finishes every activity in the stack, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        viewModel.reloadEvent.observe(this, unused -> {
            onReloadRequested(unused);
        });
        viewModel.collectedEvent.observe(this, unused -> {
            onCollectRequested(unused);
        });
        viewModel.clearListEvent.observe(this, unused -> {
            onNoMoreData(unused);
        });
        viewModel.loadFinishedEvent.observe(this, unused -> {
            onLoadMoreFinished(unused);
        });
        viewModel.noMoreEvent.observe(this, unused -> {
            onRefreshFinished(unused);
        });
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the foreground activity shows the dialog, so background instances don't each open
        // one.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public SpecialDetailNewViewModel initViewModel() {
        return new SpecialDetailNewViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public void initData() {
        super.initData();
        topicId = getIntent().getIntExtra("id", 0);
        flag = getIntent().getIntExtra("flag", 0);
        // Missing extras default to 0. entryFlag has to be set before any item is clicked, because
        // onVideoClick uses it to choose between handing the video id back and opening the detail
        // page.
        viewModel.entryFlag = flag;
        initRefresh();
        viewModel.loadList(topicId, true);

        // EXPANDED and every other non-collapsed state share one layout: an empty toolbar title
        // and the expanded header. Only COLLAPSED shows the bar, with the title read at that
        // moment, which is the name taken from the first loaded page.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    binding.toolbarTitle.setText("");
                    binding.collapsedBar.setVisibility(View.GONE);
                    binding.expandedHeader.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {//折叠
                    binding.toolbarTitle.setText(viewModel.title.get());
                    binding.collapsedBar.setVisibility(View.VISIBLE);
                    binding.expandedHeader.setVisibility(View.GONE);
                } else {
                    binding.toolbarTitle.setText("");
                    binding.collapsedBar.setVisibility(View.GONE);
                    binding.expandedHeader.setVisibility(View.VISIBLE);
                }
            }
        });

        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.loadingImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO0O0(this);
        OooOo.OooO00o(this, true);
        OooOo00.OooO0OO(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_special_detail_new;
    }

    // data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 12;
    }

}
