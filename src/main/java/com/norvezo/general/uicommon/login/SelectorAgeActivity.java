/*
 * Hosts the age picker. It reads the "sex" extra to choose a header image and maps it to the value
 * that SelectorAgeViewModel.submitAge expects. When the view model fires saveSuccessEvent, it
 * marks the sex step done in preferences, opens MainActivity and posts a DislikeEvent, which
 * SelectorSexActivity listens for so it can finish too. Its view model's age list is filled once,
 * in initData.
 */
package com.norvezo.general.uicommon.login;

import android.os.Bundle;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivitySelectorAgeBinding;
import com.norvezo.general.event.DislikeEvent;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.util.AppPreferences;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.OooOo00;

public class SelectorAgeActivity extends BaseActivity<ActivitySelectorAgeBinding, SelectorAgeViewModel> {

    /**
     * Set from the intent extra: 1 or 2 from SelectorSexViewModel, or 0 when no extra was passed.
     */
    public int sex;

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog closes every activity tracked by AppManager, not just this
        // one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.saveSuccessEvent.observe(this, v -> navigateToMain(v));
        viewModel.submitEvent.observe(this, v -> onSubmitClick(v));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only the activity currently in front shows the dialog, so stacked screens do not each
        // open one.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    /**
     * The preference is written before MainActivity starts and before DislikeEvent closes the sex
     * screen.
     */
    private void navigateToMain(Void voi){
        AppPreferences.setSexSelected(1);
        startActivity(MainActivity.class);
        RxBus.getDefault().post(new DislikeEvent());
        finish();
    }

    /**
     * Maps sex 1 to 1 and 2 to 0; any other value stays -1, which submitAge rejects with a toast
     * asking the user to go back.
     */
    private void onSubmitClick(Void voi){
        int radioId = -1;
            if(sex == 1){
                radioId = 1;
            }
            else if(sex == 2){
                radioId = 0;
            }
        viewModel.submitAge(radioId, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo.OooO00o(this, true);
        OooOo00.OooO0OO(this);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_selector_age;
    }

    @Override
    public SelectorAgeViewModel initViewModel() {
        return new SelectorAgeViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public int getBindingVariable() {
        return 12;
    }


    @Override
    public void initData() {
        super.initData();
        sex = getIntent().getIntExtra("sex", 0);
        // Any value other than 1, including a missing extra (0), shows the girl image.
        if(sex == 1){
            binding.OooO0oO.setImageResource(R.drawable.ic_sex_boy);
        }
        else{
            binding.OooO0oO.setImageResource(R.drawable.ic_sex_girl);
        }
        // loadAgeItems appends to the list without clearing it, so it is called once here after
        // the extra is read.
        viewModel.loadAgeItems();
    }
}
