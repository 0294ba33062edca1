/*
 * Runs a splash page that loads no ad itself and only decides when to leave for MainActivity or
 * SelectorSexActivity, or to just close when the "flag" extra is true. initData gathers ungranted
 * permissions and reads the AdInfoDetailEntry extra. Without that extra the page leaves at once;
 * with it, the page requests the missing permissions or calls proceedAfterPermissions, which the
 * permission result also calls. A 4 s handler fallback, armed on every path through initData,
 * leaves unless splashDone is set. onResume and onPause track whether the page is in front, so
 * tryNavigateOnResume leaves only while it is in front and a navigation is pending.
 */
package com.norvezo.general.uicommon.login.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivitySplashCommonCSJBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOOOO;

public class SplashCommonCSJActivity extends BaseActivity<ActivitySplashCommonCSJBinding, SplashCommonCSJViewModel> {

    private FrameLayout splashContainer;
    /**
     * Ungranted permissions from requiredPermissions; a non-empty list triggers one request with
     * code 1.
     */
    private List<String> missingPermissions = new ArrayList<>();
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private boolean finishWhenDone;//为true时只结束当前页面，不跳转后续页面
    private boolean resumed = false;
    private boolean navigationPending = false; // 为true时在onResume中执行跳转
    private boolean splashDone = false; // 为true时超时任务不再跳转
    //---------------------------------------------------------------[启动主界面] start!
    private Handler handler = new Handler();
    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();

    // 在 onResume 时，若有待执行的跳转则执行
    private void tryNavigateOnResume() {
        // Needs both the resumed state and a pending navigation; a shown network dialog postpones
        // the leave to the next onResume.
        if (!resumed || !navigationPending) {
            return;
        }
        if (isNetDialogShowing()) {
            return;
        }
        // Reset so a repeated call before the next onResume cannot leave twice.
        resumed = false;
        if (!finishWhenDone) {
            navigateNext();
        } else {
            finish();
        }
    }

    // 真正的导航动作
    private void navigateNext() {
        if (isNetDialogShowing()) {
            return;
        }
        // Cleared so tryNavigateOnResume does not navigate again. Users whose getIsUpdateUser() is
        // 1 go to MainActivity, others to SelectorSexActivity, and this page finishes either way.
        navigationPending = false;
        if (AppPreferences.getIsUpdateUser() == 1){
            //进入首页
            startActivity(MainActivity.class);
            finish();
        }else {
            //进入性别选择页
            startActivity(SelectorSexActivity.class);
            finish();
        }
    }
    //---------------------------------------------------------------[启动主界面] end
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Closes every activity AppManager tracks, not just this page.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();

        // Shows the dialog only when this page is AppManager's current activity.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash_common_c_s_j;
    }

    //布局中ViewModel变量的绑定id
    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public SplashCommonCSJViewModel initViewModel() {
        return new SplashCommonCSJViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public void initData() {
        super.initData();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
        finishWhenDone = getIntent().getBooleanExtra("flag", false);

        // Null when the extra is absent, which sends the page onward at once.
        adInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        if (adInfo != null){
            adInfo.getSdk_ad_id();
            adInfo.getAd_id();
            if (!missingPermissions.isEmpty()) {
                ActivityCompat
                        .requestPermissions(this,
                                missingPermissions
                                        .toArray(new String[missingPermissions.size()]),
                                1);
            } else {
                // 权限已齐全，直接进入流程
                proceedAfterPermissions();
            }
        }else {
            if (!finishWhenDone) {
                navigateNext();
            } else {
                finish();
            }
        }

        //添加超时机制，超过4秒仍未完成，直接跳转
        scheduleTimeoutFallback();


    }


    public void scheduleTimeoutFallback() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the network dialog up, the check returns and is not reposted.
                if (!splashDone) {
                    if (isNetDialogShowing()) {
                        return;
                    }
                    if (!finishWhenDone) {
                        navigateNext();
                    } else {
                        finish();
                    }
                }
            }
        }, 4000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOOOO.OooO0Oo(this, false, com.beizi.ad.R.color.black);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //移除可能存在的超时任务
        if (handler != null) {
            // Cancels the pending fallback so a destroyed page does not navigate.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //开屏页面屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override// ActivityCompat.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // proceedAfterPermissions runs whatever the user answered, because grantResults is not
        // read.
        if (requestCode == 1) {
            proceedAfterPermissions();
        }

    }
    // 权限处理完成后的后续流程（当前为空）
    private void proceedAfterPermissions() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        tryNavigateOnResume();
    }
}
