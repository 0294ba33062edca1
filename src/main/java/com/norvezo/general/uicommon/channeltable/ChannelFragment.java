/*
 * Shows a paged video list for one channel inside a collapsing app bar, with pull-to-refresh and
 * load-more. initData reads the channel name and numeric video type from the intent into the view
 * model. It then wires the app bar and refresh layout, attaches TypeChannelAdapter and starts the
 * first loads. The view model reports back through events observed in registerRxBus, which end a
 * refresh or load-more, mark that no more data remains, or scroll the list. A network change
 * raises a dialog whose confirmation closes every activity.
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
import com.norvezo.general.databinding.FragmentChannelBinding;
import com.norvezo.general.widgets.AppBarStateChangeListener;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ChannelFragment extends BaseActivity<FragmentChannelBinding,ChannelViewModel> {
    private TypeChannelAdapter channelAdapter;
    /**
     * Raw intent extra; the name is copied into the view model only when non-empty, and the type
     * only when positive.
     */
    private String channelName;
    private int videoType;

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog closes every activity tracked by AppManager, not just this
        // one.
        AppManager.getAppManager().finishAllActivity();
    }

    private void finishRefresh(Void v)
    {
        binding.refreshLayout.finishRefresh();
        // Also clears the view model's refreshing flag, so its state resets along with the header.
        viewModel.refreshing.set(false);
    }

    private void finishLoadMore(Void v)
    {
        binding.refreshLayout.finishLoadMore();
    }

    private void scrollToPosition(Integer position)
    {
        // Scrolls to three items before the reported position: for example, position 10 scrolls to
        // 7, while positions 0 to 2 leave the list where it is.
        if((position- 3) >= 0)
        {
            binding.recyclerView.scrollToPosition(position - 3);
        }
    }

    private void disableLoadMore(Void v)
    {
        // Passes false, which clears the no-more-data state so load-more can fire again.
        binding.refreshLayout.setNoMoreData(false);
    }

    private void finishRefreshWithNoMoreData(Void v)
    {
        binding.refreshLayout.finishRefreshWithNoMoreData();
    }

    private void finishLoadMoreWithNoMoreData(Void v)
    {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Only scrollToPositionEvent carries a value (an Integer); the others carry Void. Every
        // observer is tied to this activity's lifecycle.
        viewModel.finishLoadMoreEvent.observe(this, v -> finishLoadMore(v));
        viewModel.finishRefreshEvent.observe(this, v -> finishRefresh(v));
        viewModel.refreshNoMoreEvent.observe(this, v -> finishRefreshWithNoMoreData(v));
        viewModel.loadMoreNoMoreEvent.observe(this, v -> finishLoadMoreWithNoMoreData(v));
        viewModel.disableLoadMoreEvent.observe(this, v ->  disableLoadMore(v));
        viewModel.scrollToPositionEvent.observe(this, integer -> scrollToPosition(integer));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // The dialog is shown only when this instance is the one returned by
        // AppManager.getAppManager().currentActivity(); otherwise the change is ignored.
        if(AppManager.getAppManager().currentActivity() == this)
        {
            showNetDialog();
        }
    }

    @Override
    public int getBindingVariable() {
        // The same binding variable id that CategoryFragment returns from initVariableId.
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_channel;
    }

    @Override
    public ChannelViewModel initViewModel() {
        return new ChannelViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        channelName = getIntent().getStringExtra("name");
        // video_type defaults to 0 when absent, and 0 or a negative value leaves
        // viewModel.videoType and typeName untouched.
        videoType = getIntent().getIntExtra("video_type",0);
        if(videoType > 0)
        {
            viewModel.videoType = videoType;
            // Only types 1, 2, 3, 4 and 31 get a display name; any other positive value still sets
            // videoType but keeps typeName as it was.
            if(videoType == 1)
            {
                viewModel.typeName.set("电影");
            }
            else if(videoType == 2)
            {
                viewModel.typeName.set("电视剧");
            }
            else if(videoType == 4)
            {
                viewModel.typeName.set("动漫");
            }
            else if(videoType == 3)
            {
                viewModel.typeName.set("综艺");
            }
            else if(videoType == 31)
            {
                viewModel.typeName.set("短剧");
            }
        }

        // channelName is passed on only when StringUtils.isEmpty rejects it as false; otherwise the
        // view model keeps its existing value.
        if(!StringUtils.isEmpty(channelName))
        {
            viewModel.channelName = channelName;
        }

        // The expanded and intermediate states look the same, with empty title text and the
        // expanded header shown. Only the fully collapsed state shows the compact bar, titled with
        // viewModel.getChannelTitle().
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //扩张状态
                    binding.titleText.setText("");
                    binding.collapsedTitleBar.setVisibility(View.GONE);
                    binding.expandedHeader.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.titleText.setText(viewModel.getChannelTitle());
                    binding.collapsedTitleBar.setVisibility(View.VISIBLE);
                    binding.expandedHeader.setVisibility(View.GONE);
                } else {
                    //中间状态
                    binding.titleText.setText("");
                    binding.collapsedTitleBar.setVisibility(View.GONE);
                    binding.expandedHeader.setVisibility(View.VISIBLE);
                }
            }
        });

        initRefreshLayout();

        // Both loading placeholders load the same drawable through Glide, tied to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.loadingImage);
        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.secondLoadingImage);

        // Attached before the loads below start.
        channelAdapter = new TypeChannelAdapter();
        binding.recyclerView.setAdapter(channelAdapter);

        // loadFirstPage runs first, then loadPage(true), the same call a pull-to-refresh makes.
        viewModel.loadFirstPage();
        viewModel.loadPage(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    private void initRefreshLayout() {
        // Enables both pull-to-refresh and load-more; the header and footer titles use 12sp text.
        binding.refreshLayout.setEnableLoadMore(true);
        ClassicsHeader header = new ClassicsHeader(this);
        binding.refreshLayout.setEnableRefresh(true);
        header.setTextSizeTitle(12f);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setTextSizeTitle(12f);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh calls loadPage with true and load-more calls it with false; the finish
        // events observed in registerRxBus end each gesture.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadPage(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadPage(false);
            }
        });
    }
}
