/*
 * Runs the launch screen: it gates first launch behind a privacy popup, checks the device and
 * network, gets a short-video switch and ad configuration through SplashViewModel, and then routes
 * to the small-video screen, a full-screen or SDK splash ad, the sex selector or MainActivity.
 * initData starts the sequence with showPrivacyDialog, which leads to loadShortVideoSwitch. Its
 * result comes back through the shortVideoSwitch observer that registerRxBus installs. A "0"
 * switch goes through onFirstLaunch and resolveInvite, which requests ad info and arms a 3.5
 * second fallback. That fallback navigates only if handleAdInfo or onAdTimeout has not yet set the
 * shared adFinished flag. Every delayed step runs through the handler, and onDestroy clears it.
 */
package com.norvezo.general.uicommon.login.splash;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Proxy;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.data.local.VideoStayTimeDao;
import com.norvezo.general.databinding.AcitivitySplashBinding;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.server.NetBroadcastReceiver;
import com.norvezo.general.uicommon.MainActivity;
import com.norvezo.general.uicommon.login.SelectorSexActivity;
import com.norvezo.general.uicommon.smallvideocontent.MainSmallVideoActivity;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.ClickStatUtil;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.util.RootChecker;
import com.norvezo.general.util.SecurityChecker;
import com.norvezo.general.widgets.dialog.PrivacyPolicyPopup;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.OooO0O0;
import me.goldze.mvvmhabit.utils.OooO0OO;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class SplashActivity extends BaseActivity<AcitivitySplashBinding, SplashViewModel> {
    private PrivacyPolicyPopup privacyDialog;
    /**
     * Carries every delayed navigation step. onDestroy removes all its pending callbacks and then
     * sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Default-constructed ad detail that onAdJump reads for its jump type and URL.
     */
    private AdInfoDetailEntry adDetail = new AdInfoDetailEntry();
    /**
     * Set to true when ad info or the ad timeout arrives. The 3.5 second fallback in resolveInvite
     * navigates only while this is still false.
     */
    private boolean adFinished = false;
    private WebView webView;

    private void onSplashDone(final Void action) {
        gotoNextPage();
    }

    /**
     * Marks the ad stage finished so the resolveInvite fallback stays idle, then leaves the screen
     * after 500 ms.
     */
    private void onAdTimeout(final Void action) {
        adFinished = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoNextPage();
            }
        }, 500);

    }

    /**
     * Chooses the route from the fetched ad info, checking in this order: the very first splash
     * entry, then position 11 full-screen ads (only when load-ad-show is 1), then position 1 SDK
     * splash ads, else plain navigation. For example, on a later launch with one position 11 entry
     * and load-ad-show 1, ad-reward 0 with new_user_has_ad 0 skips the ad after 200 ms, while any
     * other combination opens SplashADSetFullActivity.
     */
    private void handleAdInfo(AdInfoEntry adInfoEntry) {
        adFinished = true;
        // The very first splash entry never shows an ad. The preference flips to 1 so later
        // launches can reach the ad branches.
        if (AppPreferences.getFirstSplashEnter() == 0) {
            AppPreferences.setFirstSplashEnter(1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoNextPage();
                }
            }, 200);
        } else if (adInfoEntry.getAd_position_11() != null && adInfoEntry.getAd_position_11().size() > 0
                && AppPreferences.getLoadAdShow() == 1) {
            if (AppPreferences.getAdReward() == 0
                    && adInfoEntry.getAd_position_11().get(0).getNew_user_has_ad() == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoNextPage();
                    }
                }, 200);
            } else {
                // The first position 11 entry goes to the full-screen ad screen under the key
                // adInfoDetailEntry, and the splash finishes right away.
                Bundle bundle = new Bundle();
                bundle.putSerializable("adInfoDetailEntry", adInfoEntry.getAd_position_11().get(0));
                startActivity(SplashADSetFullActivity.class,bundle);
                finish();
            }
        } else if (adInfoEntry.getAd_position_1() != null && adInfoEntry.getAd_position_1().size() > 0) {
            // This branch schedules no navigation of its own, and the 3.5 second fallback is
            // already disarmed because adFinished is true.
            AdDispatcher.showNextSplashAd(this, adInfoEntry.getAd_position_1());
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoNextPage();
                }
            }, 200);
        }
    }

    /**
     * Only jump type 3 opens the URL. Other positive types, zero and negative types do nothing.
     */
    private void onAdJump(final Void action) {
        if (adDetail.getJump_type() > 0) {
            if (adDetail.getJump_type() == 3) {
                JumpUtil.jumpToUrl(this, adDetail.getJump_url());
            }

        }
    }

    /**
     * A switch value of "0" runs the first-launch ad path, and any other value goes straight to
     * the small-video flow. The value must be non-null, because equals is called on it.
     */
    private void routeByLoginState(String loginState) {
        if (loginState.equals("0")) {
            onFirstLaunch();
        } else {
            enterHomeFlow();
        }
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // Unregisters the receiver that checkEnvironment registered, if any.
        if (AppApplication.netReceiver != null) {
            unregisterReceiver(AppApplication.netReceiver);
        }
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Binds each view-model event to its handler with this activity as the lifecycle owner.
     * navigateEvent feeds the ad-timeout path and finishEvent feeds onAdJump.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.splashEvent.observe(this, v -> onSplashDone(v));
        viewModel.navigateEvent.observe(this, v -> onAdTimeout(v));
        viewModel.adInfoEvent.observe(this, adInfo -> handleAdInfo(adInfo));
        viewModel.finishEvent.observe(this, v -> onAdJump(v));
        viewModel.shortVideoSwitch.observe(this, switchState -> routeByLoginState(switchState));
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // Shows the dialog only when AppManager.getAppManager().currentActivity() returns this activity.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    /**
     * After 30 ms, reads the clipboard, requests ad info and arms a 3.5 second fallback to
     * gotoNextPage, then sends one invite report. Any non-empty clipboard text is stored in
     * AppApplication.inviteCode, even when it does not match the pattern.
     */
    public void resolveInvite(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String clipContent = ClickStatUtil.readClipboard(SplashActivity.this);
                viewModel.loadAdInfo();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!adFinished) {
                            gotoNextPage();
                        }
                    }
                }, 3500);
                if (!StringUtils.isEmpty(clipContent)) {
                    AppApplication.inviteCode = clipContent;
                    // Greedy .+ takes the text between the first #invited# and the last #@#, so
                    // "x#invited#42#@#y" yields "42". A missing match or empty clipboard reports
                    // an empty string instead.
                    Pattern p = Pattern.compile("#invited#(.+)#@#");
                    Matcher m = p.matcher(clipContent);
                    if (m.find()) {
                        String uid = m.group(1);
                        if (!StringUtils.isEmpty(uid)) {
                            AdReporter.reportInviteCode(uid);
                        } else {
                            AdReporter.reportInviteCode("");
                        }
                    } else {
                        AdReporter.reportInviteCode("");
                    }
                } else {
                    AdReporter.reportInviteCode("");
                }
            }
        },30);
    }

    /**
     * Returns true when startup must stop. A rooted or compromised device finishes the activity,
     * and no connectivity shows the network dialog. Otherwise it registers a NetBroadcastReceiver
     * in the shared AppApplication.netReceiver slot for proxy and connectivity changes, then
     * returns false so the caller continues.
     */
    public boolean checkEnvironment() {
        if (RootChecker.getInstance().isRooted()) {
            finish();
            return true;
        }
        if (SecurityChecker.getChecker(this).isCompromised()) {
            finish();
            return true;
        }
        if (ClickUtils.isNetworkConnected(this) || ClickUtils.isWifi() || ClickUtils.isMobile()) {
            AppApplication.netReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Proxy.PROXY_CHANGE_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(AppApplication.netReceiver, filter);
            return false;
        } else {
            showNetDialog();
            return true;
        }
    }

    /**
     * Sex-selected 1 leads to MainActivity and any other value to SelectorSexActivity. Both paths
     * finish the splash so it is not left on the back stack.
     */
    public void gotoNextPage(){
        if (AppPreferences.getSexSelected() == 1) {
            startActivity(MainActivity.class);
            finish();
        } else {
            startActivity(SelectorSexActivity.class);
            finish();
        }
    }

    /**
     * Marks the policy accepted without calling checkEnvironment, then opens the small-video
     * screen.
     */
    public void enterHomeFlow() {
        if (AppPreferences.getPrivacyPolicy() == 0) {
            AppPreferences.setPrivacyPolicy(1);
        }
        gotoSmallVideo();
    }

    /**
     * Only while the policy preference is still 0 (just after the popup was confirmed) does this
     * run the environment check, clear the web cache and set load-ad-show to 2. While load-ad-show
     * stays 2, handleAdInfo skips the position 11 branch.
     */
    public void onFirstLaunch(){
        if (AppPreferences.getPrivacyPolicy() == 0) {
            //隐私政策
            AppPreferences.setPrivacyPolicy(1);
            if (checkEnvironment()) {
                return;
            }
            ClickUtils.clearWebCache(BaseApplication.getInstance());
            AppPreferences.setLoadAdShow(2);
        }
        // Reads the WebView user agent, so initData must have bound webView before this runs.
        AppPreferences.setIsUa(webView.getSettings().getUserAgentString());
        AdReporter.setAdEnabled(false);
        viewModel.cacheHomeTitleList();
        resolveInvite();
    }

    @Override
    public SplashViewModel initViewModel() {
        return new SplashViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    /**
     * With the policy already accepted, it checks the environment and, if that passes, requests
     * the short-video switch. Otherwise the popup appears after 100 ms: cancel finishes the
     * screen, and confirm requests the switch without an environment check here.
     */
    public void showPrivacyDialog() {
        if (AppPreferences.getPrivacyPolicy() == 1) {
            //已经显示过隐私政策
            if (checkEnvironment()) {
                return;
            }
            viewModel.loadShortVideoSwitch();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 就绪弹窗
                    privacyDialog = new PrivacyPolicyPopup(SplashActivity.this);
                    privacyDialog.showAtLocation(binding.splashRoot, Gravity.NO_GRAVITY, 0, 0);
                    privacyDialog.setActionListener(new PrivacyPolicyPopup.PolicyClickListener() {
                        @Override
                        public void onCancel() {
                            privacyDialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onSure() {
                            privacyDialog.dismiss();
                            viewModel.loadShortVideoSwitch();
                        }
                    });
                }
            }, 100);
        }
    }

    /**
     * After 50 ms, reports an empty invite code and replaces the splash with
     * MainSmallVideoActivity.
     */
    public void gotoSmallVideo() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdReporter.reportInviteCode("");
                startActivity(MainSmallVideoActivity.class);
                finish();
            }
        }, 50);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.acitivity_splash;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public void initData() {
        super.initData();
        webView = findViewById(R.id.wb_ua);
        AdNumShowDao.getInstance().insertHistory();

        showPrivacyDialog();
        // A stored last-entry time more than 7 days old (7*24*60*60*1000 = 604,800,000 ms, within
        // int range) sets the all-URL flag to 1, and a newer one sets it to 0. A stored 0 leaves
        // the flag as it was. The timestamp is refreshed afterwards for the next launch.
        if (AppPreferences.getDayNoLogin() > 0) {
            if (System.currentTimeMillis() - AppPreferences.getDayNoLogin() > 7 * 24 * 60 * 60 * 1000) {
                AppPreferences.setAllUrlSet(1);
            } else {
                AppPreferences.setAllUrlSet(0);
            }
        }
        AppPreferences.setDayNoLogin(System.currentTimeMillis());
        //是否在一天内
        if (StringUtils.isEmpty(AppPreferences.getDayTime())) {
            //第一次记录
            AppPreferences.setDayTime(OooO0OO.OooO0o0());
        }
        // When the stored day value differs from the current OooO0OO.OooO0o0() value, the counters
        // and histories below are reset and the stored value is updated. Repeated launches with
        // the same value skip this block.
        if (!AppPreferences.getDayTime().equals(OooO0OO.OooO0o0())) {
            AppPreferences.setAppNotice(0);
            AppPreferences.setAdMyDownloadNumFail(0);
            AppPreferences.setDayTime(OooO0OO.OooO0o0());
            VideoStayTimeDao.getInstance().clearHistory();
            AppPreferences.setAdLookTime(0);
            AppPreferences.setFirstEnterDay(0);
            AppPreferences.setAdMyDownloadNum(0);
            AppPreferences.setPlayViewNum(0);
            AppPreferences.setAdErrorCode(0);
            AdNumShowDao.getInstance().update();
            VideoAdLookDao.getInstance().clearHistory();
        }

        try {
            // Share state becomes 1 once the stored create time is more than 24 hours (86,400,000
            // ms) old and no share day is stored or it differs from the current value. A create
            // time that fails to parse is only logged.
            if (!StringUtils.isEmpty(AppPreferences.getCreateTime()) && System.currentTimeMillis() - OooO0OO.OooO00o(AppPreferences.getCreateTime()) > 24 * 60 * 60 * 1000) {
                if (StringUtils.isEmpty(AppPreferences.getShareDayTime())) {
                    AppPreferences.setShareState(1);
                } else {
                    if (!AppPreferences.getShareDayTime().equals(OooO0OO.OooO0o0())) {
                        AppPreferences.setShareState(1);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OooO0O0.OooO0O0().OooO0OO(1);
        super.onCreate(savedInstanceState);
        // When another activity already sits below it in the task, the splash finishes immediately
        // so the startup sequence does not run a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        OooOo.OooO0O0(this);
        OooOo00.OooO0OO(this);

    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup, unregisters and clears the shared receiver, and removes all pending
        // handler callbacks so no delayed navigation runs after destruction.
        super.onDestroy();
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        if (AppApplication.netReceiver != null) {
            try {
                unregisterReceiver(AppApplication.netReceiver);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered in onNetDialogConfirm.
            }
            AppApplication.netReceiver = null;
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
