/*
 * Lists watch history through HistoryViewModel and opens a clicked entry. Entries with
 * video_is_selected equal to 3 open SmallVideoListActivity, and all others open
 * VideoPlayDetailActivity. The list loads in initData and loads again when a result comes back
 * with request code 1. Like the other screens here, it shows the network dialog only while it is
 * on top.
 */
package com.norvezo.general.uicommon.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityHistoryBinding;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.uicommon.smallvideocontent.SmallVideoListActivity;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo00;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryViewModel> {

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        // itemClickEvent carries the clicked entry from an item view model through
        // HistoryViewModel.notifyItemClick to this activity.
        viewModel.itemClickEvent.observe(this, videoLookHistoryEntry -> {
            onHistoryItemClick(videoLookHistoryEntry);
        });
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if(AppManager.getAppManager().currentActivity() == this){
            showNetDialog();
        }
    }

    @Override
    public HistoryViewModel initViewModel() {
        return new HistoryViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public void initData() {
        super.initData();
        viewModel.loadHistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 1 rereads the whole list from the DAO, whatever the result
        // code.
        if(requestCode == 1){
            //刷新
            viewModel.loadHistory();
        }
    }


    private void onHistoryItemClick(VideoLookHistoryEntry entry){
        Bundle b = new Bundle();
        b.putInt("id", entry.getId());
        // The entry's id goes in the same "id" extra for both targets.
        if(entry.getVideo_is_selected() == 3){
            startActivityForResult(SmallVideoListActivity.class, b);
        }else{
            // If AppManager still holds a VideoPlayDetailActivity, that activity is finished and
            // its task removed before a new one starts with this id.
            if(AppManager.getAppManager().getActivity(VideoPlayDetailActivity.class) != null){
                AppManager.getAppManager().getActivity(VideoPlayDetailActivity.class).finishAndRemoveTask();
            }
            startActivityForResult(VideoPlayDetailActivity.class, b);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_history;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }
}
