/*
 * Plays a full-screen video ad for the AdInfoDetailEntry intent extra through
 * FullScreenVideoAdLoader, then opens MainActivity or SelectorSexActivity. initData calls
 * loadRewardAd when the extra exists and otherwise leaves at once. loadRewardAd arms a 6-second
 * fallback before loading. navigateAway is then reached when the ad is shown, on error, or when
 * the fallback finds adFinished still false. pendingNavigation lets navigation happen only once,
 * and the loader is released before the next screen starts.
 */
package com.norvezo.general.uicommon.login.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.beizi.ad.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.databinding.ActivitySplashAdSetFullBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.adcsj.RewardVideoListener;
import com.norvezo.general.util.adset.FullScreenVideoAdLoader;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.OooOOOO;

public class SplashADSetFullActivity extends BaseActivity<ActivitySplashAdSetFullBinding, SplashAdSetFullViewModel> {
    private String sdkAdId;
    private int adId;
    private Handler handler = new Handler();
    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();
    /**
     * Set by onAdClose and onError, and read only by the fallback.
     */
    private boolean adFinished = false;
    private FullScreenVideoAdLoader adLoader = null;
    /**
     * Stays true until navigateAway actually starts the next screen.
     */
    private boolean pendingNavigation = true;

    private void loadRewardAd() {

        adLoader = new FullScreenVideoAdLoader(this, sdkAdId);
        // Armed before the callback is set and the load starts, so a loader that never calls back
        // still leads to navigation after 6000 ms.
        scheduleFallback();
        adLoader.setCallback(new RewardVideoListener() {
            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onRewardVideoCached() {
                AdReporter.report(4, adInfo.getAd_type(),
                        adInfo.getAd_source_id(),
                        11, adId, 1, 0, 0);
            }

            @Override
            public void onAdShow() {
                // Leaves as soon as the ad is shown; navigateAway also releases adLoader.
                navigateAway();
                AdReporter.report(5, adInfo.getAd_type(),
                        adInfo.getAd_source_id(),
                        11, adId, 1, 0, 0);
            }

            @Override
            public void onAdClick() {
                AdReporter.report(3, adInfo.getAd_type(),
                        adInfo.getAd_source_id(),
                        11, adId, 1, 0, 0);
            }

            @Override
            public void onAdClose() {
                // Closing only sets adFinished, which stops the fallback from navigating.
                adFinished = true;
                AdReporter.report(2, adInfo.getAd_type(),
                        adInfo.getAd_source_id(),
                        11, adId, 1, 0, 0);
            }

            @Override
            public void onError(int code) {
                // Sets adFinished first so that the later fallback skips, then navigates.
                adFinished = true;
                navigateAway();
                AdReporter.report(1, adInfo.getAd_type(),
                        adInfo.getAd_source_id(),
                        11, 0, 0, 0, 0);

            }
        });
        adLoader.load();
    }

    // Navigates to the next screen only once.
    private void navigateAway() {
        // Returns before touching pendingNavigation, so a later call can still navigate once the
        // dialog is gone.
        if (isNetDialogShowing()) {
            return;
        }
        if (pendingNavigation) {
            pendingNavigation = false;
            if (adLoader != null) {
                adLoader.release();
                adLoader = null;

            }
            // A value of 1 opens MainActivity, and any other value opens SelectorSexActivity.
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
        if (AppManager.getAppManager().currentActivity() == SplashADSetFullActivity.this) {
            showNetDialog();
        }
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return com.ddgu.mcooing.dky.R.layout.activity_splash_ad_set_full;
    }

    @Override
    public SplashAdSetFullViewModel initViewModel() {
        AppRepository appRepository = RepositoryProvider.getAppRepository();
        return new SplashAdSetFullViewModel(BaseApplication.getInstance(), appRepository);
    }

    public void scheduleFallback() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // navigateAway ignores repeat calls through pendingNavigation anyway.
                if (!adFinished) {
                    navigateAway();
                }
            }
        }, 6000L);
    }

    @Override
    public void initData() {
        super.initData();
        AdInfoDetailEntry entry = (AdInfoDetailEntry) getIntent()
                .getSerializableExtra("adInfoDetailEntry");

        adInfo = entry;

        if (entry != null) {
            sdkAdId = entry.getSdk_ad_id();
            adId = adInfo.getAd_id();
            loadRewardAd();
        } else {
            // In this branch the fallback is never armed and adLoader stays null.
            navigateAway();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOOOO.OooO0Oo(this, false, R.color.black);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Cancels a fallback still pending at destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (adLoader != null) {
            // Releases the loader if navigateAway has not already done so.
            adLoader.release();
            adLoader = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
