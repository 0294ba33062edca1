/*
 * Screen for choosing a new avatar. It reads the current avatar URL from the "headUrl" extra and
 * has UpdateHeadViewModel load the available images. Each refreshEvent from the view model
 * triggers a reload with the same URL. A network change while this activity is current shows a
 * dialog, and confirming that dialog finishes all activities.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityUpdateHeadBinding;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo00;

public class UpdateHeadActivity extends BaseActivity<ActivityUpdateHeadBinding, UpdateHeadViewModel> {
    /**
     * Stored in initData so that refreshes reuse the same URL.
     */
    public String headUrl;
    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_update_head;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public UpdateHeadViewModel initViewModel() {
        return new UpdateHeadViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        headUrl = getIntent().getStringExtra("headUrl");
        viewModel.loadHeadImages(headUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    private void onHeadRefresh(Void data) {
        viewModel.loadHeadImages(this.headUrl);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each refreshEvent call, fired by the view model's refresh command, reloads the images
        // with the stored headUrl.
        viewModel.refreshEvent.observe(this, this::onHeadRefresh);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // The network dialog is shown only when AppManager's currentActivity() returns this activity.
        if(AppManager.getAppManager().currentActivity() == this){
            showNetDialog();
        }
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming finishes every activity tracked by AppManager, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }
}
