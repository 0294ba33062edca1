/*
 * Hosts a splash ad, then leaves for MainActivity, or just closes when the caller set the boolean
 * flag extra. initData records which listed permissions are not granted, reads the ad entry from
 * the intent and arms a 3.5 second timeout. navigateIfReady leaves only once the screen is resumed
 * and adCompleted is true. The timeout leaves unless navigationHandled is set, and onKeyDown
 * consumes the back and home key codes.
 */
package com.norvezo.general.uicommon.login.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityAdSplashBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;

public class SplashAdActivity extends BaseActivity<ActivityAdSplashBinding, SplashAdViewModel> {
    /**
     * Checked in initData, where each permission that is not granted is added to
     * deniedPermissions.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    FrameLayout adContainer;
    List<String> deniedPermissions = new ArrayList();
    boolean resumed = false;
    boolean adCompleted = false;
    /**
     * Read from the boolean "flag" extra, defaulting to false. When true, every exit path finishes
     * without starting MainActivity.
     */
    private boolean finishOnly;
    private Handler handler = new Handler();
    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();
    private boolean navigationHandled = false;
    /**
     * Leaves only when both resumed and adCompleted are true. Clearing resumed first stops a
     * second call before the next onResume from starting MainActivity again.
     */
    private void navigateIfReady() {
        if (resumed && adCompleted) {
            resumed = false;
            if (!finishOnly) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    }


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
    public SplashAdViewModel initViewModel() {
        return new SplashAdViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ad_splash;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    /**
     * After 3.5 seconds, exits the same way as navigateIfReady unless navigationHandled is true.
     */
    public void scheduleTimeout() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!navigationHandled) {
                    if (!finishOnly) {
                        startActivity(MainActivity.class);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        }, 3500);
    }

    @Override
    public void initData() {
        super.initData();
        for (String permission : REQUIRED_PERMISSIONS) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, permission);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        finishOnly = getIntent().getBooleanExtra("flag", false);
        this.adInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        adContainer = findViewById(R.id.flContainer);
        // Without an ad entry the screen exits at once, going to MainActivity unless finishOnly is
        // set, and the timeout below is still scheduled.
        if (this.adInfo != null) {
            this.adInfo.getSdk_ad_id();
            this.adInfo.getAd_id();
        } else {
            if (!finishOnly) {
                startActivity(MainActivity.class);
            }
            finish();
        }
        scheduleTimeout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 4 and 3 are KeyEvent.KEYCODE_BACK and KEYCODE_HOME. Returning true consumes
        // them, so back does not close the ad screen.
        if (keyCode == 4 || keyCode == 3) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing resumed keeps navigateIfReady from leaving while the screen is in the
        // background. onResume sets it again and retries.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        navigateIfReady();
    }
}
