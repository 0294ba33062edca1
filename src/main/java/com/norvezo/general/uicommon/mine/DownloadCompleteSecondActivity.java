/*
 * Shows the episodes of one completed download group. initData takes a serialized list of
 * VideoDownloadEntity from the "entityList" extra, sorts it by video position, and hands it to the
 * view model, which builds one row per entry and takes the title from the first entry. The network
 * dialog appears only while this screen is current, and confirming it finishes every activity.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityDownloadCompleteSecondBinding;
import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo00;

public class DownloadCompleteSecondActivity extends BaseActivity<ActivityDownloadCompleteSecondBinding, DownloadCompleteSecondViewModel> {
    private List<VideoDownloadEntity> videoList = new ArrayList<>();
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public DownloadCompleteSecondViewModel initViewModel() {
        return new DownloadCompleteSecondViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // The extra must be present and non-empty: a null list fails in the sort, and an empty one
        // fails when the view model reads its first element.
        videoList = (List<VideoDownloadEntity>) getIntent().getSerializableExtra("entityList");
        Collections.sort(videoList,new Comparator<VideoDownloadEntity>() {
            @Override
            public int compare(VideoDownloadEntity o1, VideoDownloadEntity o2) {
                // Ascending order by video position, so positions 3, 1, 2 come out as 1, 2, 3.
                return o1.getVideo_position() - o2.getVideo_position();
            }
        });
        viewModel.loadItems(videoList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_download_complete_second;
    }

    @Override
    public int initVariableId() {
        return 12;
    }
}
