/*
 * Lists the videos of one uploader, whose id, avatar URL and nickname arrive in the launching
 * intent. initData copies these into the view model, wires the pull-to-refresh layout and requests
 * page 1. Pull-down asks the view model for page 1 again and pull-up asks for the next page. The
 * view model's single-shot events then tell this activity when to stop each spinner or mark the
 * list as having no more data. A network change shows a dialog only in the foreground activity,
 * and confirming it closes all activities.
 */
package com.norvezo.general.uicommon.mine.upload;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ddgu.mcooing.dky.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityUploadVideoBinding;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo;

public class UploadVideoActivity extends BaseActivity<ActivityUploadVideoBinding, UploadVideoViewModel> {

    /**
     * These fields only carry the intent extras into the view model in initData.
     */
    private String headUrl, nickName;
    private int uploadUserId;

    private void initRefreshLayout() {
        // SmartRefreshLayout
        binding.refreshLayout.setEnableLoadMore(true);
        ClassicsHeader header = new ClassicsHeader(this);
        binding.refreshLayout.setEnableRefresh(true);
        header.setTextSizeTitle(12.0F);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12.0F);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setRefreshHeader(header);
        // A pull-down resets the view model to page 1, and the list is cleared once that request
        // succeeds; a pull-up requests the page after the last one loaded.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.requestVideos(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                viewModel.requestVideos(false);
            }
        });
    }

    private void finishRefreshing(Void v) {
        binding.refreshLayout.finishRefresh();
    }

    private void finishLoadingMore(Void v) {
        binding.refreshLayout.finishLoadMore();
    }

    private void showNoMoreData(Void v) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void disableLoadMore(Void v) {
        // Clears the no-more-data state that showNoMoreData sets, so load more can fire again.
        binding.refreshLayout.setNoMoreData(false);
    }


    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each view model event maps to one refresh layout call. refreshListEvent fires only after
        // a successful refresh, while requestDoneEvent fires after every finished request, failed
        // ones included.
        viewModel.refreshListEvent.observe(this, v -> finishRefreshing(v));
        viewModel.requestDoneEvent.observe(this, v -> finishLoadingMore(v));
        viewModel.noMoreDataEvent.observe(this, v -> showNoMoreData(v));
        viewModel.disableLoadMoreEvent.observe(this, v -> disableLoadMore(v));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public UploadVideoViewModel initViewModel() {
        return new UploadVideoViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();


        // A missing id extra yields 0, and missing string extras yield null, which is set into the
        // observable fields unchanged.
        uploadUserId = getIntent().getIntExtra("id", 0);
        headUrl = getIntent().getStringExtra("uploadHeadUrl");
        nickName = getIntent().getStringExtra("uploadNickName");

        // 使用ViewModel进行View和数据的绑定
        viewModel.uploadUserId = uploadUserId;
        viewModel.nickName.set(nickName);
        viewModel.headUrl.set(headUrl);
        // The listeners are attached before the first request. uploadUserId is assigned above
        // because requestVideos reads it when building the query.
        initRefreshLayout();
        viewModel.requestVideos(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO0O0(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_upload_video;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

}
