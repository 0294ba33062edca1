/*
 * Test screen that shows image URLs in a RecyclerView through a DownloadingAdapter and
 * TestViewModel. initData creates the adapter, fills imageUrls with four URLs and calls
 * loadImages. The button clears that list, refills it with three URLs and calls loadImages again.
 * On that second call the view model already holds rows, so it relabels existing rows instead of
 * building rows from the new list.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityTestBinding;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class TestActivity extends BaseActivity<ActivityTestBinding, TestViewModel> {
    /**
     * Shared by the first load and the button handler, and cleared and refilled in place rather
     * than replaced.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Created in initData and passed to the view model, which calls notifyDataSetChanged on it
     * after relabeling rows.
     */
    private DownloadingAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public TestViewModel initViewModel() {
        // Built from the application instance and the AppRepository supplied by
        // RepositoryProvider.
        return new TestViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }
    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_test;
    }


    @Override
    public int initVariableId() {
        // The same id, 12, is passed to ItemBinding.of in TestViewModel.
        return 12;
    }

    @Override
    public void initData() {
        super.initData();

        adapter = new DownloadingAdapter();
        // The adapter is attached to the RecyclerView before the first load.
        binding.recyclerView.setAdapter(adapter);
        imageUrls.add("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1598344776&di=7dcae3a1cf3e2b527a32afe84f9b383e&src=http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=52587d84211280d7fbe8052886c4c33e&imgtype=0&src=http%3A%2F%2Fa0.att.hudong.com%2F56%2F12%2F01300000164151121576126282411.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=064bb3005a27c691206a9f267d46bea1&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=ee753e2e49e357112f85e5a5b426d72b&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F05%2F00%2F01300000194285122188000535877.jpg");

        viewModel.loadImages(imageUrls,adapter);

        // Each click resets the same list to three entries. loadImages then takes its relabel
        // branch, because its items are already present.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("jsmith","进入了");
                imageUrls.clear();
                imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=52587d84211280d7fbe8052886c4c33e&imgtype=0&src=http%3A%2F%2Fa0.att.hudong.com%2F56%2F12%2F01300000164151121576126282411.jpg");
                imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=064bb3005a27c691206a9f267d46bea1&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
                imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1598354866545&di=ee753e2e49e357112f85e5a5b426d72b&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F05%2F00%2F01300000194285122188000535877.jpg");
                viewModel.loadImages(imageUrls,adapter);
            }
        });
    }
}
