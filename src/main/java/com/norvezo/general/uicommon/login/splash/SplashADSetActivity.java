/*
 * Shows a splash ad for the AdInfoDetailEntry passed in the intent, then opens MainActivity or
 * SelectorSexActivity, or just finishes when the "flag" extra is true. initData collects the
 * permissions not yet granted. If any are missing, it requests them, and
 * onRequestPermissionsResult starts the ad load and the 5-second timeout. Otherwise initData
 * starts both itself, with the load posted 50 ms later. The SDK listener sets adExposed and
 * adFinished, and proceedIfReady leaves only once adFinished and resumed are both true and no
 * network dialog is showing. An error, missing ad info or the timeout leaves at once unless the
 * network dialog is up.
 */
package com.norvezo.general.uicommon.login.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beizi.ad.R;
import com.fn.sdk.api.splash.FnSplashAd;
import com.fn.sdk.api.splash.FnSplashAdListener;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.databinding.ActivitySplashAdSetBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOOOO;

public class SplashADSetActivity extends BaseActivity<ActivitySplashAdSetBinding, SplashADSetViewModel> {

    /**
     * initData checks each of these, and every one not yet granted goes into a single request with
     * request code 1.
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Filled only in initData. Whether it is empty decides if the ad load and timeout start there
     * or wait for the permission result.
     */
    private List<String> pendingPermissions = new ArrayList<>();
    private FnSplashAd splashAd;
    /**
     * Set true in onResume and false in onPause. proceedIfReady also clears it once it acts, so
     * one resume leads to at most one navigation.
     */
    private boolean resumed = false;
    /**
     * Set by onClick and onClose. goToMainOrSelector clears it before starting the next screen.
     */
    private boolean adFinished = false;

    /**
     * Both flags are needed. For example, a click sets adFinished, and if the activity is paused
     * meanwhile, resumed is false and nothing happens until onResume sets resumed and calls here
     * again.
     */
    private void proceedIfReady() {
        if (resumed && adFinished&&!isNetDialogShowing()) {
            resumed=false;
            // flagExtra comes from the "flag" extra. When it is true, the activity finishes
            // instead of opening another screen.
            if (!flagExtra) {
                goToMainOrSelector();
            } else {
                finish();
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. It carries the delayed ad load and the timeout, and onDestroy nulls it.
     */
    private Handler handler = new Handler();
    private String sdkAdId;
    private int adId;
    /**
     * initData replaces this with the intent extra, which may be null. The listener below reads it
     * only after a load, and initData starts a load only when the extra is non-null.
     */
    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();
    private boolean flagExtra;
    /**
     * Set only by onExposure. Once true, the 5-second timeout does nothing, and leaving depends on
     * onClose or onClick.
     */
    private boolean adExposed = false;

    private void loadSplashAd() {
        splashAd = new FnSplashAd();
        // The ad renders into binding.splashContainer using sdkAdId, and the callbacks below drive
        // the state flags.
        splashAd.loadAd(this, binding.splashContainer, sdkAdId, new FnSplashAdListener() {
            @Override
            public void onLoaded() {
                KLog.i("zhangsan", "splashonZjonLoaded");
            }

            @Override
            public void onExposure() {
                KLog.i("SplashActivity", "splashonZjAdShow");
                adExposed = true;
                // Clears the view model's loading flag once the ad is visible.
                viewModel.loading.set(false);
                // Increments the stored show count: reads getNum(100) and writes that value plus
                // one through updateSplashGoogleNum.
                int showNum = AdNumShowDao.getInstance().getNum(100);
                AdNumShowDao.getInstance().updateSplashGoogleNum(showNum + 1);
                AdReporter.report(2, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, adId, 1, 0, 0);
            }

            @Override
            public void onClick() {
                KLog.i("SplashActivity", "splashonZjAdClicked");
                // A click only marks the ad finished. Navigation waits for a later proceedIfReady
                // call from onClose or onResume.
                adFinished = true;
                AdReporter.report(3, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, adId, 1, 0, 0);
            }

            @Override
            public void onClose() {
                KLog.i("SplashActivity", "onSplashAdClose");
                adFinished = true;
                // Navigates at once if the activity is resumed; otherwise onResume does it.
                proceedIfReady();
            }

            @Override
            public void onError(int code, String message, String adapterPath) {
                KLog.d("zhangsan", "onZJAdError:" + message + "--" + code);
                // Leaves immediately without checking resumed, and reports with a zero ad id.
                if (!flagExtra) {
                    goToMainOrSelector();
                } else {
                    finish();
                }
                AdReporter.report(1, adInfo.getAd_type(), adInfo.getAd_source_id(), 1, 0, 0, 0, 0);
            }
        });
    }

    /**
     * While the network dialog shows, nothing changes. Otherwise adFinished is cleared so that
     * proceedIfReady cannot fire again. getIsUpdateUser() returning 1 opens MainActivity, and any
     * other value opens SelectorSexActivity; both branches finish this activity.
     */
    private void goToMainOrSelector() {
        if (isNetDialogShowing()) {
            return;
        } else {
            adFinished = false;
            if (AppPreferences.getIsUpdateUser() == 1) {
                startActivity(MainActivity.class);
                finish();
            } else {
                startActivity(SelectorSexActivity.class);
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
        // Shows the dialog only when currentActivity() returns this activity.
        if (AppManager.getAppManager().currentActivity() == SplashADSetActivity.this) {
            showNetDialog();
        }
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return com.ddgu.mcooing.dky.R.layout.activity_splash_ad_set;
    }

    @Override
    public SplashADSetViewModel initViewModel() {
        AppRepository appRepository = RepositoryProvider.getAppRepository();
        return new SplashADSetViewModel(BaseApplication.getInstance(), appRepository);
    }

    // Leaves the splash screen if the ad has not been shown within 5 seconds.
    public void scheduleTimeout() {
        // Runs 5000 ms after scheduling. It is scheduled from initData, or from
        // onRequestPermissionsResult when permissions were requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!adExposed) {
                    // A timeout that fires while the network dialog shows is dropped, not
                    // rescheduled.
                    if (isNetDialogShowing()){
                        return;
                    }
                    if (!flagExtra) {
                        goToMainOrSelector();
                    } else {
                        finish();
                    }
                }
            }
        }, 5000L);
    }

    @Override
    public void initData() {
        super.initData();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission);
            }
        }

        // Defaults to false when the extra is absent.
        flagExtra = getIntent().getBooleanExtra("flag", false);
        AdInfoDetailEntry intentAdInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        adInfo = intentAdInfo;

        if (intentAdInfo != null) {
            sdkAdId = intentAdInfo.getSdk_ad_id();
            adId = adInfo.getAd_id();
            if (!pendingPermissions.isEmpty()) {
                // Request code 1 must match the check in onRequestPermissionsResult, which starts
                // the load.
                ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 1);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadSplashAd();
                    }
                }, 50L);
            }
        } else {
            // With no ad info, the activity leaves at once, and the timeout scheduled below still
            // runs.
            if (!flagExtra) {
                goToMainOrSelector();
            } else {
                finish();
            }
        }
        // Scheduled on every path, including when no ad info was passed. A pending permission
        // request schedules it from onRequestPermissionsResult instead.
        if (intentAdInfo == null || pendingPermissions.isEmpty()) {
            scheduleTimeout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        OooOOOO.OooO0Oo(this, false, R.color.black);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops the reference; no SDK teardown call is made here.
        if (splashAd != null) {
            splashAd = null;
        }
        if (handler != null) {
            // Removes the pending load and timeout so that neither runs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    // Back and home keys are swallowed while the splash is showing.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The load and the timeout start whatever the grant results were.
        if (requestCode == 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSplashAd();
                }
            }, 50L);
            scheduleTimeout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Picks up an ad close or click that arrived while the activity was paused.
        proceedIfReady();
    }
}
