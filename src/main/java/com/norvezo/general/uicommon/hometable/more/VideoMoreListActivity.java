/*
 * Hosts the paged list of more recommended videos for one module. initData reads the title and
 * module id from the launching intent, sets up the pull-to-refresh layout and asks the view model
 * for page one. Refresh and load-more gestures call requestVideoList with true or false, and the
 * view model's single-live events come back through registerRxBus to end the refresh or load-more
 * animation, mark the end of data, or start a refresh after a retry. Network changes show a dialog
 * only while this screen is in front, and confirming it finishes every activity.
 */
package com.norvezo.general.uicommon.hometable.more;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityVideoMoreListBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOo00;

/**
 * 更多推荐视频列表
 */
public class VideoMoreListActivity extends BaseActivity<ActivityVideoMoreListBinding, VideoMoreListViewModel> {
    //视频推荐模块标题
    private String videoTitle;
    //视频推荐模块id
    private int moduleId;

    //初始化刷新控件
    private void initRefreshLayout() {

        binding.srlVideoMoreList.setEnableLoadMore(true);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        binding.srlVideoMoreList.setEnableRefresh(true);
        mClassicsHeader.setTextSizeTitle(12);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        mClassicsFooter.setTextSizeTitle(12);
        // REFRESH_HEADER_FINISH is a static field, so this text is shared by all ClassicsHeader
        // instances, not just this one.
        ClassicsHeader.REFRESH_HEADER_FINISH =getString(R.string.srl_footer_finish);
        binding.srlVideoMoreList.setRefreshFooter(mClassicsFooter);
        binding.srlVideoMoreList.setRefreshHeader(mClassicsHeader);

        binding.srlVideoMoreList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passing true makes the view model reset to page 1 and clear the list once an OK
                // response arrives.
                viewModel.requestVideoList(true, moduleId);
            }
        });
        binding.srlVideoMoreList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing false keeps the page counter that the view model advanced on its last OK
                // response.
                viewModel.requestVideoList(false, moduleId);
            }
        });
    }

    //结束刷新
    private void finishRefresh(Void v) {
        // The Void parameter only matches the SingleLiveEvent<Void> payload and is ignored.
        binding.srlVideoMoreList.finishRefresh();
    }

    //所有数据已经加载完毕
    private void onNoMoreData(Void v) {
        binding.srlVideoMoreList.finishLoadMoreWithNoMoreData();
    }

    //结束加载更多
    private void finishLoadMore(Void v) {
        binding.srlVideoMoreList.finishLoadMore();
    }

    //加载页面
    private void onRetry(Void v) {
        // Triggered by startRefreshEvent, which the view model fires from its retry command after
        // its network and fast-click checks pass.
        viewModel.requestVideoList(true, moduleId);
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Closes the whole activity stack through AppManager, not only this screen.
        AppManager.getAppManager().finishAllActivity();
    }

    //注册事件观察
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each observer is bound to this activity as lifecycle owner; the four events map one to
        // one onto the refresh layout calls above.
        viewModel.finishRefreshEvent.observe(this, v -> finishRefresh(v));
        viewModel.finishLoadMoreEvent.observe(this, v -> finishLoadMore(v));
        viewModel.noMoreDataEvent.observe(this, v -> onNoMoreData(v));
        viewModel.startRefreshEvent.observe(this, v -> onRetry(v));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // The network dialog is shown only when AppManager.getAppManager().currentActivity() returns this instance.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    //初始化ViewModel
    @Override
    public VideoMoreListViewModel initViewModel() {
        return new VideoMoreListViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // A missing videoModuleId extra defaults to 0, which is then sent as topic_id.
        videoTitle = getIntent().getStringExtra("videoTitle");
        moduleId = getIntent().getIntExtra("videoModuleId", 0);
        viewModel.titleText.set(videoTitle);
        initRefreshLayout();
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.ivLoading);
        // The first load runs after initRefreshLayout so the finish events have a configured
        // layout to act on.
        viewModel.requestVideoList(true, moduleId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    //页面布局
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_more_list;
    }

    @Override
    public int getBindingVariable() {
        // Returns the same variable id 12 that the item bindings use.
        return 12;
    }
}
