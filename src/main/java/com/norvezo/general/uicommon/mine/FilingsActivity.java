/*
 * Shows a fixed filing title and number on a data-bound screen backed by FilingsViewModle. It
 * reacts to network changes through AppManager.
 */
package com.norvezo.general.uicommon.mine;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityFilingsBinding;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo00;

public class FilingsActivity extends BaseActivity<ActivityFilingsBinding, FilingsViewModle> {

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog closes every activity that AppManager tracks, not just
        // this one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // The dialog is shown only when this activity is the current one, so instances in the
        // background stay quiet.
        if(AppManager.getAppManager().currentActivity() == this){
            showNetDialog();
        }
    }

    @Override
    public FilingsViewModle initViewModel() {
        return new FilingsViewModle(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public void initData() {
        super.initData();
        // Both texts are fixed strings set after the base initData; nothing is loaded for them.
        binding.tvFilingTitle.setText("示例应用备案号");
        binding.tvFilingNumber.setText("京ICP备00000000号-1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_filings;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }
}
