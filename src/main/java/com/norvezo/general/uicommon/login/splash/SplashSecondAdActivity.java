/*
 * A splash page that waits a fixed 3500 ms and then opens the main page or the sex-selection page,
 * or only closes itself when the "flag" extra is true. initData reads the extras and layout views
 * and leaves at once when no ad entry was passed; in every case it posts the timeout. The page
 * leaves through tryJumpIfReady once both timedOut and resumed are true, so a timeout that fires
 * while the page is paused waits for onResume. Every exit is held back while the network dialog is
 * showing.
 */
package com.norvezo.general.uicommon.login.splash;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivitySecondAdSplashBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOOOO;

public class SplashSecondAdActivity extends BaseActivity<ActivitySecondAdSplashBinding, SplashSecondAdViewModel> {


    /**
     * True when the intent's "flag" extra is true; exits then only call finish().
     */
    private boolean finishOnly;
    View skipView;

    List<String> missingPermissions = new ArrayList<>();
    FrameLayout flContainer;
    //下面两个字段使用逻辑： 当两个都为true时进入首页
    boolean resumed = false; //默认为false,在onResume中置为true,onPause中置为false
    /**
     * Set only by the timeout runnable; together with resumed it gates tryJumpIfReady.
     */
    boolean timedOut = false;  // 默认false
    private Handler handler = new Handler();

    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,   // GPS位置权限
            Manifest.permission.ACCESS_COARSE_LOCATION, // 网络位置权限
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();
    private boolean cancelled = false;


    /**
     * Called from the timeout runnable and onResume. Example: the timeout fires while paused, so
     * timedOut is true but resumed is false and nothing happens; the next onResume sets resumed
     * and the exit runs.
     */
    private void tryJumpIfReady() {
        if (resumed && timedOut) {
            // Returns with both flags unchanged, so the next onResume can retry after the dialog
            // closes.
            if (isNetDialogShowing()) {
                return;
            }
            // Cleared first so a repeated call in the same resumed period does not run the exit
            // twice.
            resumed = false;
            if (!finishOnly) {
                navigateNext();
            } else {
                finish();
            }
        }
    }


    /**
     * 跳转到下一页
     */
    private void navigateNext() {
        if (isNetDialogShowing()) {
            return;
        }
        // An isUpdateUser value of 1 opens MainActivity and any other value opens
        // SelectorSexActivity; the splash finishes in both cases.
        if (AppPreferences.getIsUpdateUser() == 1) {
            startActivity(MainActivity.class);
            finish();
        } else {
            startActivity(SelectorSexActivity.class);
            finish();
        }


    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog closes every activity AppManager tracks.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // The dialog appears only when this page is AppManager's current activity.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == SplashSecondAdActivity.this) {
            showNetDialog();
        }
    }

    @Override
    public SplashSecondAdViewModel initViewModel() {
        return new SplashSecondAdViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    /**
     * Runs once after 3500 ms. Unless cancelled is true, it marks the timeout and jumps once the
     * page is resumed and no network dialog is showing.
     */
    public void scheduleTimeoutJump() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    timedOut = true;
                    tryJumpIfReady();
                }

            }
        }, 3500);
    }


    @Override
    public void initData() {
        super.initData();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        finishOnly = getIntent().getBooleanExtra("flag", false);//为true时跳过广告后只关闭本页面
        adInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        flContainer = findViewById(R.id.flContainer);
        skipView = findViewById(R.id.skipView);
        if (adInfo != null) {
            String sdkAdId = adInfo.getSdk_ad_id();
            int adId = adInfo.getAd_id();
            WeakReference<SplashSecondAdActivity> weakReference = new WeakReference<SplashSecondAdActivity>(this);
        } else {
            // With no ad entry the page leaves at once; the timeout below is still posted.
            if (!finishOnly) {
                navigateNext();
            } else {
                finish();
            }
        }
        // Posted in both branches; onDestroy removes it if the page is destroyed before it runs.
        scheduleTimeoutJump();
    }


    @Override
    public int getBindingVariable() {
        // 数据绑定变量 id
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_second_ad_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOOOO.OooO0Oo(this, false, com.beizi.ad.R.color.black);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks keeps the timeout from running on a destroyed page.
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed so the splash cannot be left with those keys.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A timeout arriving while paused then waits for onResume.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isFinishing()) {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes an exit whose timeout already fired while the page was paused.
        resumed = true;
        tryJumpIfReady();
    }
}
