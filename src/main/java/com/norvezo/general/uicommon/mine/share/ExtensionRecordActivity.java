/*
 * Hosts the extension record list screen: it supplies the layout and builds an
 * ExtensionRecordViewModel from the app repository, then starts the record request in initData.
 * Network changes bring up the network dialog only when this activity is on top of the AppManager
 * stack. Confirming that dialog closes every activity the AppManager tracks.
 */
package com.norvezo.general.uicommon.mine.share;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityExtensionRecordBinding;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOo00;

public class ExtensionRecordActivity extends BaseActivity<ActivityExtensionRecordBinding, ExtensionRecordViewModel> {

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the foreground instance reacts, so screens further down the stack that get the same
        // network change do not stack extra dialogs over it.
        if (AppManager.getAppManager().currentActivity() == this){
            showNetDialog();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_extension_record;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public ExtensionRecordViewModel initViewModel() {
        return new ExtensionRecordViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData so the base setup is done first; the pull-to-refresh command
        // later reruns this same request.
        viewModel.requestRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }
}
