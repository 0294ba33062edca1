/*
 * Shows a full-screen splash ad from the SplashAD SDK, then opens the main page or the
 * sex-selection page, or only closes itself when the "flag" extra is true. initData reads the ad
 * entry from the intent. It then requests any missing permissions, whose result starts the ad
 * load, or loads the ad at once; with no ad entry it leaves straight away. The page leaves through
 * checkAndJump once both resumed and adFinished are true, so a dismissed ad waits for onResume if
 * the page is paused. A 3500 ms timeout is the fallback when no load or exposure callback has set
 * adShown, and every exit is held back while the network dialog shows.
 */
package com.norvezo.general.uicommon.login.splash;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.databinding.ActivitySplashGDTBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOOOO;

public class SplashGDTActivity extends BaseActivity<ActivitySplashGDTBinding, SplashGDTViewModel> {

    private SplashAD splashAd;
    private FrameLayout splashContainer;
    private String sdkAdId;
    private int adId;
    /**
     * True when the launching intent's "flag" extra is true; every exit path then calls finish()
     * instead of navigateNext().
     */
    private boolean finishOnly;
    private SplashADListener splashAdListener;

    /**
     * Filled in initData with each required permission not yet granted. Whether it is empty
     * decides whether the ad loads at once or only after the permission request returns.
     */
    private List<String> missingPermissions = new ArrayList<>();

    //下面两个字段使用逻辑： 当两个都为true时进入首页
    private boolean resumed = false; //默认为false,在onResume中置为true,onPause中置为false
    private boolean adFinished = false;  // 默认false 当广告完成跳过，或者点击结束后置为true
    /**
     * Runs the delayed timeout runnable; onDestroy removes all its pending callbacks and then
     * drops it.
     */
    private Handler handler = new Handler();
    // 广告是否已加载或展示，3.5秒后仍为false则直接跳转
    private boolean adShown = false;

    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,   // GPS位置权限
            Manifest.permission.ACCESS_COARSE_LOCATION, // 网络位置权限
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Replaced in initData by the intent extra, which may be null; the ad callbacks read the ad
     * type and source id from it for reporting.
     */
    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();

    /**
     * Called from onResume, onADDismissed and onNoAD, and leaves only when both flags hold.
     * Example: the ad is dismissed while the page is paused, so adFinished is true but resumed is
     * false and nothing happens; the next onResume sets resumed and the exit runs.
     */
    private void checkAndJump() {
        if (resumed && adFinished) {
            // Returns without clearing either flag, so a later onResume can try the exit again
            // once the dialog is gone.
            if (isNetDialogShowing()) {
                return;
            }
            // Cleared first so another callback arriving in the same resumed period cannot run the
            // exit a second time.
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

        if (isNetDialogShowing()){
            return;
        }
        // Cleared so a later checkAndJump after navigation cannot start the next page again.
        adFinished = false;
        // An isUpdateUser value of 1 leads to MainActivity and any other value to
        // SelectorSexActivity; both branches finish the splash so it does not stay on the back
        // stack.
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
        // Confirming the network dialog closes every activity tracked by AppManager, not only this
        // one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Only shows the dialog when this splash is AppManager's current activity, so a splash in
        // the background stays quiet.
        Activity activity =  AppManager.getAppManager().currentActivity();
        if (activity==SplashGDTActivity.this){
            showNetDialog();
        }
    }

    @Override
    public SplashGDTViewModel initViewModel() {
        return new SplashGDTViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    /**
     * Fires once, 3500 ms after it is posted from initData or, when permissions were requested,
     * from onRequestPermissionsResult. It is skipped if onADLoaded or onADExposure has set
     * adShown, leaving the exit to onADDismissed. It is also skipped while the network dialog is
     * showing, and it is not posted again here.
     */
    public void scheduleTimeoutJump() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!adShown) {
                    if (isNetDialogShowing()){
                        return;
                    }
                    if (!finishOnly) {
                        navigateNext();
                    } else {
                        finish();
                    }
                }

            }
        }, 3500);
    }

    public void loadSplashAd() {
        // Kept in a field so onDestroy can release it together with the SplashAD object.
        splashAdListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("wangyi", "onADDismissed");
                adFinished = true;
                checkAndJump();
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports event 1 with the SDK error code. If onADLoaded already ran, adFinished is
                // set so the page can leave; otherwise the 3.5 s timeout is what leaves the page.
                AdReporter.report(1,
                        adInfo.getAd_type(),
                        adInfo.getAd_source_id(),1,
                        adError.getErrorCode(),
                        0,
                        0,0);
                Log.i("wangyi", "onNoAD");
                if (adShown) {
                    adFinished = true;
                    checkAndJump();
                }
            }

            @Override
            public void onADPresent() {
                Log.i("wangyi", "onADPresent");
            }

            @Override
            public void onADClicked() {
                Log.i("SplashActivity", "开屏广告被点击了");
                // Sets adFinished without calling checkAndJump, so the exit happens on the next
                // onResume or onADDismissed.
                adFinished = true;
                AdReporter.report(3,adInfo.getAd_type(),adInfo.getAd_source_id(),1,
                        adId,1,0,0);
            }

            @Override
            public void onADTick(long l) {
                Log.i("wangyi", "onADTick");
            }

            @Override
            public void onADExposure() {
                // Exposure also sets adShown, so the timeout is skipped. It hides the splash
                // placeholder through showSplash and stores the count read for key 2 plus one in
                // AdNumShowDao.
                adShown = true;
                viewModel.showSplash.set(false);
                AdNumShowDao.getInstance().updateSplashTdNum(AdNumShowDao.getInstance().getNum(2)+1);
                AdReporter.report(2,adInfo.getAd_type(),adInfo.getAd_source_id(),1,
                        adId,1,0,0);
                Log.i("SplashActivity", "开屏广告展示了");
            }

            @Override
            public void onADLoaded(long l) {
                // Setting adShown here skips the timeout once the ad is cached, even before it is
                // exposed.
                adShown = true;
                AdReporter.report(4,adInfo.getAd_type(),adInfo.getAd_source_id(),1,
                        adId,1,0,0);
                Log.i("SplashActivity", "开屏广告缓存成功");
            }
        };
        // Needs sdkAdId and splashContainer, which initData sets before any path reaches this
        // call.
        splashAd = new SplashAD(this, sdkAdId, splashAdListener, 0);
        splashAd.fetchFullScreenAndShowIn(splashContainer);
    }

    @Override
    public void initData() {
        super.initData();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        splashContainer = findViewById(R.id.splash_container);
        finishOnly = getIntent().getBooleanExtra("flag", false);//为true时跳过广告后只关闭本页面
        adInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        if(adInfo!=null){
            sdkAdId = adInfo.getSdk_ad_id();
            adId = adInfo.getAd_id();
            // Request code 1 matches the check in onRequestPermissionsResult, which loads the ad
            // whatever the grant results are.
            if (!missingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        missingPermissions.toArray(new String[missingPermissions.size()]),
                        1);
            } else {
                loadSplashAd();
            }
        }else{
            // With no ad entry there is nothing to show, so the page leaves at once.
            if (!finishOnly) {
                navigateNext();
            } else {
                finish();
            }
        }

        // Scheduled in every branch, including the one that already navigated, except while
        // waiting for the permission result, which schedules it itself.
        if (adInfo == null || missingPermissions.isEmpty()) {
            scheduleTimeoutJump();
        }

    }


    @Override
    public int getBindingVariable() {
        // 数据绑定变量 id
        return 12;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash_g_d_t;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOOOO.OooO0Oo(this, false, com.beizi.ad.R.color.black);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the SDK and listener references. Removing the handler's callbacks cancels a
        // pending timeout so it cannot navigate from a destroyed page.
        if (splashAd != null) {
            splashAd = null;
        }
        if (splashAdListener != null) {
            splashAdListener = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back and home presses keeps the user from leaving the splash with those keys.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing resumed here makes a dismiss that arrives while paused wait for onResume.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both the ad load and the timeout start here only for this request code, matching the
        // call in initData.
        if (requestCode == 1) {
            loadSplashAd();
            scheduleTimeoutJump();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        checkAndJump();
    }
}
