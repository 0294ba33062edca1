/*
 * Hosts the sex choice screen, whose buttons are handled by SelectorSexViewModel. It stays in the
 * back stack while the age picker runs, and it finishes itself when a DislikeEvent arrives on
 * RxBus. SelectorAgeActivity posts that event after a successful save. The network dialog handling
 * matches the age screen.
 */
package com.norvezo.general.uicommon.login;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivitySelectorSexBinding;
import com.norvezo.general.event.DislikeEvent;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.OooOo00;

public class SelectorSexActivity extends BaseActivity<ActivitySelectorSexBinding, SelectorSexViewModel> {


    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog closes every tracked activity.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The subscription goes through addSubscribe, so it is held by the base activity rather
        // than left unmanaged.
        addSubscribe(RxBus.getDefault().toObservable(DislikeEvent.class).subscribe(commonNoParamsEvent -> onLoginFinished(commonNoParamsEvent)));

    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the front activity shows the network dialog.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    /**
     * Runs on DislikeEvent, which SelectorAgeActivity posts after saving, so this screen does not
     * remain behind the main screen.
     */
    private void onLoginFinished(DislikeEvent event) throws Exception{
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO00o(this, true);
        OooOo00.OooO0OO(this);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_selector_sex;
    }

    @Override
    public SelectorSexViewModel initViewModel() {
        return new SelectorSexViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public int getBindingVariable() {
        return 12;
    }
}
