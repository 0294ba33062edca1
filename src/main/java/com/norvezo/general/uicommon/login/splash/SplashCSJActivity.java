/*
 * Shows a TTAdNative splash ad, then leaves for MainActivity or SelectorSexActivity, or only
 * closes itself when the intent extra "flag" is true. initData gathers the ungranted permissions
 * and reads the AdInfoDetailEntry extra. Without that extra the page leaves at once; with it, the
 * page requests the permissions first or loads the ad directly, and the permission result also
 * loads it. A 3.5 s handler fallback leaves if no ad view was added, and the SDK error and timeout
 * callbacks leave right away. Once the ad shows, skip, countdown end or click set adDismissed, and
 * finishIfAdDone navigates only while the page is resumed; SplashClickEyeListener and the
 * SplashClickEye singleton run the ad's click-eye animation.
 */
package com.norvezo.general.uicommon.login.splash;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.adconfig.AdNativeProvider;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.databinding.ActivitySplashCSJBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.adcsj.SplashClickEye;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 穿山甲开屏广告页，广告结束、出错或超时后进入后续页面
 */
public class SplashCSJActivity extends BaseActivity<ActivitySplashCSJBinding, SplashCSJViewModel> {

    /**
     * Host for the ad view: filled in onSplashAdLoad, emptied in onDestroy, and also handed to
     * SplashClickEyeListener as its view.
     */
    private FrameLayout splashContainer;

    //开屏广告代码位
    private String sdkAdId;
    //adid
    private int adId;


    private TTAdNative adNative;
    /**
     * Permissions from requiredPermissions that were not granted when initData ran; a non-empty
     * list makes the ad load wait for the permission result.
     */
    private List<String> missingPermissions = new ArrayList<>();
    /**
     * The SplashClickEye singleton, set only once an ad is bound; onDestroy clears its ad only
     * when this is non-null.
     */
    private SplashClickEye clickEyeManager;
    private SplashCSJActivity.SplashClickEyeListener clickEyeListener;
    /**
     * True between onResume and onPause; finishIfAdDone also resets it before leaving, so one
     * resume triggers at most one navigation.
     */
    private boolean resumed = false;
    //wether use express
    private boolean useExpressView = false;
    private boolean finishWhenDone;//为true时只结束当前页面，不跳转后续页面
    //广告被点击、跳过或倒计时结束后置为true，回到前台时再跳转
    private boolean adDismissed = false;
    /**
     * Posts the delayed fallback on the thread that created the page; onDestroy removes its tasks
     * and nulls it.
     */
    private Handler handler = new Handler();
    /**
     * Replaced in initData by the intent extra, which may be null; the ad callbacks that read it
     * run only after a load that initData started with a non-null value.
     */
    private AdInfoDetailEntry adInfo = new AdInfoDetailEntry();
    /**
     * Checked one by one in initData; the ungranted ones are requested together with request code
     * 1.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //---------------------------------------------------------------[启动主界面] start!
    private boolean splashViewAdded = false;

    /**
     * While the network dialog is up, the leave request is dropped until some other path calls
     * this again.
     */
    private void navigateNext() {
        if (isNetDialogShowing()) {
            return;
        }
        // Clears the dismissed flag so a later onResume does not navigate a second time.
        adDismissed = false;
        // Users whose getIsUpdateUser() is 1 go to MainActivity, all others to
        // SelectorSexActivity; both paths finish this page.
        if (AppPreferences.getIsUpdateUser() == 1) {
            startActivity(MainActivity.class);
            finish();
        } else {
            startActivity(SelectorSexActivity.class);
            finish();
        }
    }
    //---------------------------------------------------------------[启动主界面] end
    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Confirming the network dialog closes every activity AppManager tracks, not only this
        // one.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();

        // Only the activity AppManager sees as current shows the dialog, so a splash lying lower
        // in the stack stays silent.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash_c_s_j;
    }

    //布局中ViewModel变量的绑定id
    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public SplashCSJViewModel initViewModel() {
        return new SplashCSJViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }


    @Override
    public void initData() {
        super.initData();
        //收集尚未授予的权限
        for (String permission : requiredPermissions) {
            // A permission counts as missing when its check returns anything but
            // PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        splashContainer = (FrameLayout) findViewById(R.id.splash_container);

        //创建TTAdNative对象
        adNative = AdNativeProvider.createAdNative(SplashCSJActivity.this);
        // A missing extra defaults to false, so the page navigates onward instead of just closing.
        finishWhenDone = getIntent().getBooleanExtra("flag", false);

        // A missing extra gives null and sends the page straight onward below; a present one must
        // be an AdInfoDetailEntry for the cast.
        adInfo = (AdInfoDetailEntry) getIntent().getSerializableExtra("adInfoDetailEntry");
        if (adInfo != null){
            sdkAdId = adInfo.getSdk_ad_id();
            adId = adInfo.getAd_id();
            // With permissions missing, the ad load waits for onRequestPermissionsResult, which
            // also schedules the fallback.
            if (!missingPermissions.isEmpty()) {
                ActivityCompat
                        .requestPermissions(this,
                                missingPermissions
                                        .toArray(new String[missingPermissions.size()]),
                                1);
            } else {
                //加载开屏广告
                loadSplashAd();
            }
        }else {
            if (!finishWhenDone) {
                navigateNext();
            } else {
                finish();
            }
        }

        //添加超时机制，超过3.5秒仍未展示广告，直接跳转
        if (adInfo == null || missingPermissions.isEmpty()) {
            scheduleTimeoutFallback();
        }


    }


    /**
     * Posts one 3500 ms check; once an ad view is in the container the check does nothing and
     * leaving is left to the ad's own callbacks.
     */
    public void scheduleTimeoutFallback() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!splashViewAdded) {
                    // With the network dialog up, the fallback gives up for good, because it is
                    // not reposted.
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
        }, 3500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashContainer != null) {
            // Detaches the ad view before the click-eye singleton drops its ad reference.
            splashContainer.removeAllViews();
        }
        if (clickEyeManager != null) {
            clickEyeManager.clearSplashAd();
        }
        //移除可能存在的超时任务
        if (handler != null) {
            // Removing all callbacks cancels a pending fallback, so a destroyed page does not
            // navigate 3.5 s later.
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
        // Marks the page as not in front, so a dismissal that arrives while paused waits for the
        // next onResume.
        resumed = false;
    }

    @Override// ActivityCompat.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad loads and the fallback starts whether or not the permissions were granted,
        // because grantResults is not read.
        if (requestCode == 1) {
            loadSplashAd();
            scheduleTimeoutFallback();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Picks up a dismissal that was recorded while the page was paused, such as after an ad
        // click.
        finishIfAdDone();
    }

    private void finishIfAdDone() {

        // Example: skip fires while the page is resumed, so both flags are true and the page
        // leaves at once; a click only sets adDismissed, so the page leaves on the next onResume.
        if (resumed && adDismissed) {
            if (isNetDialogShowing()) {
                return;
            }
            // Reset before leaving so a second callback or resume cannot navigate twice.
            resumed = false;
            if (!finishWhenDone) {
                navigateNext();
            } else {
                finish();
            }
        }
    }

    /**
     * 注册开屏点睛监听，并将广告View交给点睛管理
     */
    private void bindSplashAd(TTSplashAd ad, View splashView) {
        // Does nothing when the SDK gave no view; the load callback then leaves through its else
        // branch.
        if (ad != null && splashView != null) {
            // Passing true makes the listener run the animation on start and finish the page at
            // the end.
            clickEyeListener = new SplashClickEyeListener(this, ad, splashContainer, true);
            ad.setSplashClickEyeListener(clickEyeListener);
            clickEyeManager = SplashClickEye.getInstance();
            // Hands the ad, its view and the window's decor view to the singleton.
            clickEyeManager.attachSplashAd(ad, splashView, getWindow().getDecorView());
        }
    }

    /**
     * 开屏广告点睛回调：动画开始时执行点睛动画，动画结束后按需关闭当前页面
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        /**
         * A soft reference, so the listener does not keep the activity strongly reachable; each
         * use checks it for null.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View splashView;
        //点睛动画开始/结束时是否处理当前页面
        private boolean finishOnAnimEnd = false;

        public SplashClickEyeListener(Activity activity, TTSplashAd ad, View view, boolean finishOnAnimEnd) {
            activityRef = new SoftReference<Activity>(activity);
            this.splashAd = ad;
            this.splashView = view;
            this.finishOnAnimEnd = finishOnAnimEnd;

        }

        /**
         * Stores the SDK's support flag in the singleton, where onSplashClickEyeAnimationFinish
         * reads it later; this method always returns false.
         */
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEye.getInstance().setInClickEye(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            if (finishOnAnimEnd) {
                startClickEyeAnimation();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEye clickEye = SplashClickEye.getInstance();
            boolean inClickEye = clickEye.isInClickEye();
            // Finishes the page only when support was reported earlier; the singleton's ad is
            // cleared either way.
            if (finishOnAnimEnd && inClickEye) {
                //finish当前的activity
                finishActivity();
            }
            clickEye.clearSplashAd();
        }

        private void finishActivity() {
            // A collected activity counts as already gone, so there is nothing to finish.
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        private void startClickEyeAnimation() {
            // If any piece is missing, the animation is skipped, and splashClickEyeAnimationFinish
            // is not called from here.
            if (activityRef.get() == null || splashAd == null || splashView == null) return;
            SplashClickEye clickEye = SplashClickEye.getInstance();
            // The activity's content frame is passed for both ViewGroup arguments.
            ViewGroup decorView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
            clickEye.showClickEye(splashView, decorView, decorView, new SplashClickEye.ClickEyeCallback() {
                @Override
                public void onStart(int duration) {
                }

                @Override
                public void onEnd() {
                    // Tells the ad its animation has ended once SplashClickEye reports the end.
                    if (splashAd != null)
                        splashAd.splashClickEyeAnimationFinish();
                }
            });
        }
    }

    /**
     * 加载开屏广告
     * 创建AdSlot -> loadSplashAd
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        // Both branches request a 1080 by 1920 size: the express branch as the express view size,
        // the other as the image size.
        if (useExpressView) {
            float expressViewWidth = 1080;
            float expressViewHeight = 1920;
            adSlot = new AdSlot.Builder()
                    .setCodeId("" + sdkAdId)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId("" + sdkAdId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //请求广告，超时时间3000毫秒
        if (adNative != null){
            // The last argument, 3000, is the SDK load timeout in milliseconds, half a second
            // shorter than the page's own 3500 ms fallback.
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @MainThread
                @Override
                public void onError(int code, String message) {
                    Log.d("SplashActivity", message + "");
                    // Reports the failure with the SDK error code, then leaves without retrying.
                    AdReporter.report(1, adInfo.getAd_type(),adInfo.getAd_source_id(), 1, code, 0, 0,0);
                    if (!finishWhenDone) {
                        navigateNext();
                    } else {
                        finish();
                    }
                }

                @MainThread
                @Override
                public void onTimeout() {
                    Log.i("SplashActivity", "开屏广告加载超时");
                    if (!finishWhenDone) {
                        navigateNext();
                    } else {
                        finish();
                    }
                }

                @MainThread
                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    Log.d("SplashActivity", "开屏广告请求成功");
                    // A null ad is ignored here, so the 3.5 s fallback is what moves the page on.
                    if (ad == null) {
                        return;
                    }
                    //获取SplashView
                    View view = ad.getSplashView();
                    //将广告进行绑定
                    bindSplashAd(ad, view);

                    // A load that arrives after the page started finishing must not add a view.
                    // The else branch leaves immediately instead, unless the page is already finishing.
                    if (view != null && splashContainer != null && !SplashCSJActivity.this.isFinishing()) {
                        // Marks the ad as on screen, which turns the fallback into a no-op.
                        splashViewAdded = true;
                        // Clears any earlier child so only this ad view is shown.
                        splashContainer.removeAllViews();
                        //将splashView 添加到container
                        splashContainer.addView(view);
                    } else {
                        splashViewAdded = false;
                        if (!finishWhenDone && !SplashCSJActivity.this.isFinishing()) {
                            navigateNext();
                        } else {
                            finish();
                        }
                    }
                    // Set after the view is placed; from here on, these callbacks decide when the
                    // page leaves.
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d("SplashActivity", "onAdClicked");
                            // A click only records the dismissal; the page leaves on the next
                            // onResume, not here.
                            adDismissed = true;
                            AdReporter.report(3, adInfo.getAd_type(),adInfo.getAd_source_id(), 1, adId, 1, 0,0);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.d("SplashActivity", "onAdShow");
                            // Turns off the loading state that the layout binds to.
                            viewModel.loading.set(false);
                            // Counts the show in AdNumShowDao before reporting it.
                            AdNumShowDao.getInstance().updateSplashWxNum();
                            AdReporter.report(2, adInfo.getAd_type(),adInfo.getAd_source_id(), 1, adId, 1, 0,0);
                        }

                        @Override
                        public void onAdSkip() {
                            Log.d("SplashActivity", "onAdSkip");
                            // Skip and countdown end both set the flag and try to leave at once,
                            // which works only while the page is resumed.
                            adDismissed = true;
                            finishIfAdDone();
                        }

                        @Override
                        public void onAdTimeOver() {
                            Log.d("SplashActivity", "开屏广告倒计时结束");
                            adDismissed = true;
                            finishIfAdDone();
                        }
                    });
                    // Only download-type ads get this listener, which logs status changes.
                    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(new TTAppDownloadListener() {
                            boolean hasShow = false;

                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!hasShow) {
                                    hasShow = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.i("SplashActivity", "下载暂停...");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.i("SplashActivity", "下载失败...");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                Log.i("SplashActivity", "下载完成...");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Log.i("SplashActivity", "安装完成...");
                            }
                        });
                    }

                }
            }, 3000);
        }

    }
}
