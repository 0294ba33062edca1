/*
 * Runs the settings screen. View-model events are wired up in registerRxBus and routed to the
 * dialog helpers, logout handling, the update check and app exit. When video cache is enabled,
 * confirming a cache clear deletes two on-disk trees on a worker thread. Meanwhile startClearTimer
 * polls whether those trees still exist and reads the deleteFailed flag that the delete methods
 * write. Otherwise the clear runs synchronously through CacheUtils2. initData must run first,
 * because it creates the cache-root File objects and the dialog bindings that the helpers
 * dereference. onDestroy dismisses every dialog and disposes any running timer.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.ddgu.mcooing.dky.R;
import com.google.android.exoplayer2.util.Log;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.local.VideoDownloadDao;
import com.norvezo.general.databinding.ActivitySettingBinding;
import com.norvezo.general.databinding.DialogSearchCacheClearBinding;
import com.norvezo.general.databinding.DialogSetCacheDeleteCompleteBinding;
import com.norvezo.general.databinding.DialogSettingLogoutBinding;
import com.norvezo.general.event.ShareEvent;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.CacheUtils2;
import com.norvezo.general.util.ClickUtils;
import com.norvezo.general.util.IntervalTimer;
import com.norvezo.general.util.NotificationUtils;
import com.norvezo.general.widgets.dialog.DialogFactory;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.widget.CustomProgressDialog;

/**
 * Settings screen. Clearing the video cache deletes the cache trees on a background thread. A
 * one-second poll then reports success once both cache roots are gone, or shows the retry prompt
 * once a delete throws.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> implements View.OnClickListener {

    /**
     * The three dialog bindings are inflated once in initData and reused, so each lazily built
     * dialog always wraps the same view.
     */
    private DialogSearchCacheClearBinding searchCacheClearBinding;
    private DialogSetCacheDeleteCompleteBinding cacheDeleteCompleteBinding;
    private DialogSettingLogoutBinding logoutBinding;
    /**
     * Both dialogs are created on first show, kept for later shows, and nulled in onDestroy.
     */
    private Dialog cacheDialog, logoutDialog;
    /**
     * Replaced each time a video-cache clear starts, and dismissed by the timer on either outcome.
     */
    private Dialog progressDialog2;
    private Dialog deleteCompleteDialog;
    private ImageView pushCheckView;
    /**
     * Stays empty until initData reads the channel.
     */
    private String channel = "";
    /**
     * Holds seconds, derived in initData as the stored look time divided by 1000; for example,
     * 90500 gives 90. It stays 0 when the stored value is not positive.
     */
    private long watchDuration = 0L;
    /**
     * Both are assigned in initData. The clear timer reports success only when neither path
     * exists.
     */
    private File externalCacheDir = null, internalCacheDir = null;
    /**
     * Non-null only while a clear is being polled; each outcome and onDestroy null it after
     * disposing.
     */
    private IntervalTimer countDownTimer = null;
    /**
     * Sliding window of the last four tap times in uptime milliseconds, with the oldest tap at
     * index 0.
     */
    long[] clickTimes = new long[4];
    /**
     * Set by either delete method when it throws or a delete fails; only startClearTimer resets it.
     */
    private volatile boolean deleteFailed = false;

    /**
     * Exit is delegated to ClickUtils.exitApp.
     */
    private void onExitCommand(Void v) {
        ClickUtils.exitApp(this);
    }

    // Four taps within three seconds show the debug info
    private void showDebugInfo() {
        // Drops the oldest tap by shifting left one slot, then stores the newest at the end. For
        // taps at 1000, 1800, 2500 and 3600 ms, index 0 holds 1000, and 1000 >= 3600 - 3000, so
        // the info is shown.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 3000) {
            // Clearing the window means the next display needs four fresh taps, not just one more.
            clickTimes = new long[4];
            ToastUtils.showShort("渠道号为：" + channel
                    + "\n" + "下载次数：" + AppPreferences.getAdMyDownloadNum() +
                    "\n" + "观看时长：" + watchDuration +
                    "\n" + "播放总次数：" + AppPreferences.getMaxViewNum() +
                    "\n" + "播放次数：" + AppPreferences.getPlayViewNum()
            );
        }
    }

    /**
     * The second dialog line is visible only when video cache is enabled. The last argument true
     * selects the confirm wording rather than the retry wording.
     */
    private void onCacheClearClick(Void v) {
        if (AppApplication.videoCacheEnabled) {
            showCacheDialog(true, true, true);
        } else {
            showCacheDialog(true, false, true);
        }
    }

    /**
     * A false value (the cancel button) skips the clear. Either value ends by dismissing the cache
     * dialog.
     */
    private void onCacheClearEvent(Boolean start) {
        if (start) {
            try {
                if (AppApplication.videoCacheEnabled) {
                    progressDialog2 = CustomProgressDialog.getInstance(this, "缓存清除中,请勿关闭应用", false, null);
                    progressDialog2.show();
                    // The delete starts 100 ms later on a background thread, after the progress
                    // dialog has been shown. The timer starts first, so deleteFailed is reset
                    // before any delete can set it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startClearTimer();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                            // Only one tree is started here: the external root first, and the
                            // internal one only if the external root is already absent.
                            // deleteExternalCacheDir then moves on to the internal tree itself
                            // once the external root is gone.
                            if (externalCacheDir.exists()) {
                                KLog.e("cacheclear", "进入了1");
                                deleteExternalCacheDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/_hc/40",
                                        true);
                            } else if (internalCacheDir.exists()) {
                                deleteCacheDir(getExternalFilesDir("").getAbsolutePath() +
                                        "/_hc", true);
                            }
                                }
                            }).start();
                        }
                    }, 100);
                } else {
                    // Without video cache, the app cache is cleared on this thread and the size
                    // text is refreshed right away.
                    CacheUtils2.clearAllCache(SettingActivity.this);
                    viewModel.cacheSizeText.set(CacheUtils2.getTotalCacheSize(this) + "");
                    ToastUtils.showShort("缓存清理成功");
                }
            } catch (Exception e) {

            }
        }
        if (null != cacheDialog) {
            cacheDialog.dismiss();
        }
    }

    /**
     * A confirmed logout goes ahead only with network available. Without it, just a toast appears
     * and the logout dialog stays open. Cancelling only dismisses the dialog.
     */
    private void onLogoutResult(Boolean confirmed) {
        if (confirmed) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.showShort("已退出当前账号");
                viewModel.loggedIn.set(false);
                // Writes login type 0, which SettingViewModel's constructor reads as logged out,
                // then posts ShareEvent for other RxBus subscribers.
                AppPreferences.setLoginType(0);
                AppPreferences.setUserId(0);
                AppPreferences.setUserName("");
                AppPreferences.setUserToken("");
                RxBus.getDefault().post(new ShareEvent());
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
            } else {
                ToastUtils.showShort("网络不可用，请检查网络");
            }
        } else {
            if (null != logoutDialog) {
                logoutDialog.dismiss();
            }
        }
    }

    private void onLogoutClick(Void v) {
        showLogoutDialog(true);
    }

    private void onDebugInfoClick(Void v) {
        showDebugInfo();
    }

    private void onVersionClick(Void v) {
        // The update check runs only when ClickUtils.isValidClick(1000L) accepts the tap.
        if (ClickUtils.isValidClick(1000L)) {
            new UpdateChecker().checkUpdate(SettingActivity.this, this, true);
        }
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        // After the base handling, every activity tracked by AppManager is finished.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each view-model event is observed with this activity as lifecycle owner, so handlers run
        // only while it is active.
        viewModel.cacheClickEvent.observe(this, this::onCacheClearClick);
        viewModel.cacheClearEvent.observe(this, this::onCacheClearEvent);
        viewModel.exitEvent.observe(this, this::onExitCommand);
        viewModel.logoutClickEvent.observe(this, this::onLogoutClick);
        viewModel.logoutResultEvent.observe(this, this::onLogoutResult);
        viewModel.versionClickEvent.observe(this, this::onVersionClick);
        viewModel.debugInfoEvent.observe(this, this::onDebugInfoClick);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        // The network dialog is shown only when AppManager.getAppManager().currentActivity() returns this activity.
        if (AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    /**
     * Deletes depth-first: children are removed recursively, then the entry itself, and a
     * directory is deleted only once it is empty. With isFilaed false the root directory is kept
     * and only its contents go. Every recursive call passes true. Any failed delete or exception
     * sets deleteFailed, which the timer reads on its next tick.
     */
    public void deleteExternalCacheDir(String path, boolean isFilaed) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                //delete subFile
                if (file.isDirectory()) {
                    // A null listing throws inside the try and is recorded through deleteFailed.
                    File[] subFile = file.listFiles();
                    for (int i = 0; i < subFile.length; i++) {
                        deleteExternalCacheDir(subFile[i].getAbsolutePath(), true);
                    }
                }
                //delete file
                if (isFilaed) {
                    if (!file.isDirectory()) {//判断该文件是否为非文件夹即文件没有子目录！
                        if (!file.delete()) {
                            deleteFailed = true;
                        }
                    } else {
                        // A directory still holding an entry whose delete failed is left in place;
                        // the flag was already set by that child's call.
                        if (file.listFiles().length == 0) {
                            if (!file.delete()) {
                                deleteFailed = true;
                            }
                        }
                    }
                }
                // This check runs at every recursion level. The external root is deleted last, in
                // the outermost call, so only there does it find the root gone and start deleting
                // the internal tree.
                if (!externalCacheDir.exists() && internalCacheDir.exists()) {
                    deleteCacheDir(getExternalFilesDir("").getAbsolutePath() +
                            "/_hc", true);
                }
            } catch (Exception e) {
                deleteFailed = true;
                e.printStackTrace();
            }
        }
    }

    /**
     * Polls once a second. Success needs both cache roots to be absent; failure is any delete
     * exception or failed delete. Either outcome disposes the timer, so each clear ends in exactly one result.
     */
    public void startClearTimer() {
        deleteFailed = false;
        countDownTimer = new IntervalTimer();
        countDownTimer.startTicker(1000, new IntervalTimer.TickListener() {
            @Override
            public void onTick(long secondsUntil) {
                // While there is no failure and either root still exists, a tick does nothing and
                // polling goes on.
                if (!deleteFailed) {
                    if (!externalCacheDir.exists() && !internalCacheDir.exists()) {
                        countDownTimer.dispose();
                        countDownTimer = null;
                        if (progressDialog2 != null && progressDialog2.isShowing()) {
                            progressDialog2.dismiss();
                        }
                        // Once both trees are gone, download history and the general app cache are
                        // also cleared before the size text is refreshed.
                        VideoDownloadDao.getInstance().clearHistory();
                        CacheUtils2.clearAllCache(SettingActivity.this);
                        try {
                            viewModel.cacheSizeText.set(CacheUtils2.getTotalCacheSize(SettingActivity.this) + "");
                        } catch (Exception e) {

                        }
                        showDeleteCompleteDialog(true);
                    }
                } else {
                    countDownTimer.dispose();
                    countDownTimer = null;
                    if (progressDialog2 != null && progressDialog2.isShowing()) {
                        progressDialog2.dismiss();
                    }
                    // On failure the cache dialog reopens with the retry wording and its first
                    // line hidden (show = false).
                    showCacheDialog(true, true, false);
                }
            }
        });
    }

    /**
     * Uses the same depth-first scheme as deleteExternalCacheDir but never chains to another tree.
     * It also logs the exception message before flagging the failure.
     */
    public void deleteCacheDir(String path, boolean isFilaed) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                //delete subFile
                if (file.isDirectory()) {
                    File[] subFile = file.listFiles();
                    for (int i = 0; i < subFile.length; i++) {
                        deleteCacheDir(subFile[i].getAbsolutePath(), true);
                    }
                }
                //delete file
                if (isFilaed) {
                    if (!file.isDirectory()) {//判断该文件是否为非文件夹即文件没有子目录！
                        if (!file.delete()) {
                            deleteFailed = true;
                        }
                    } else {
                        if (file.listFiles().length == 0) {
                            if (!file.delete()) {
                                deleteFailed = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                deleteFailed = true;
                e.printStackTrace();
                Log.i("cacheclear", "错误333：" + e.getMessage());
            }
        }
    }

    @Override
    public SettingViewModel initViewModel() {
        // The view model receives the application instance and the shared repository from
        // RepositoryProvider.
        AppRepository repository = RepositoryProvider.getAppRepository();
        return new SettingViewModel(BaseApplication.getInstance(), repository);
    }

    /**
     * The dialog is built on first show around the binding inflated in initData and reused
     * afterwards. The false branch only dismisses an existing dialog.
     */
    public void showDeleteCompleteDialog(boolean isShow) {
        if (isShow) {
            if (deleteCompleteDialog == null) {
                deleteCompleteDialog = DialogFactory.createDialog(this, cacheDeleteCompleteBinding.getRoot(),
                        false);
            }
            deleteCompleteDialog.show();
        } else {
            if (deleteCompleteDialog != null) {
                deleteCompleteDialog.dismiss();
            }
        }
    }

    /**
     * second toggles secondTextView. show picks the confirm wording with firstTextView visible, or
     * the retry wording with it hidden. For example, the failure path passes (true, true, false):
     * the second line is visible, the retry text is shown, and the first line is hidden.
     */
    public void showCacheDialog(boolean isShow, boolean second, boolean show) {
        if (isShow) {
            if (cacheDialog == null) {
                cacheDialog = DialogFactory.createDialog(this, searchCacheClearBinding.getRoot(),
                        true);
            }
            if (second) {
                searchCacheClearBinding.secondTextView.setVisibility(View.VISIBLE);
            } else {
                searchCacheClearBinding.secondTextView.setVisibility(View.GONE);
            }
            if (show) {
                searchCacheClearBinding.thirdTextView.setText("确定要清除缓存？");
                searchCacheClearBinding.firstTextView.setVisibility(View.VISIBLE);
            } else {
                searchCacheClearBinding.thirdTextView.setText("缓存清理失败请重新清理");
                searchCacheClearBinding.firstTextView.setVisibility(View.GONE);
            }
            cacheDialog.show();
        } else {
            if (cacheDialog != null) {
                cacheDialog.dismiss();
            }
        }
    }

    /**
     * The dialog is created on first show and reused; hiding dismisses it only if it exists.
     */
    public void showLogoutDialog(boolean isShow) {
        if (isShow) {
            if (logoutDialog == null) {
                logoutDialog = DialogFactory.createDialog(this, logoutBinding.getRoot(),
                        true);
            }
            logoutDialog.show();
        } else {
            if (logoutDialog != null) {
                logoutDialog.dismiss();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // These are the same two paths that onCacheClearEvent and deleteExternalCacheDir build as
        // strings, so existence checks and deletes refer to the same trees.
        externalCacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/_hc/40");
        internalCacheDir = new File(getExternalFilesDir("").getAbsolutePath() +
                "/_hc");
        channel = ClickUtils.getChannel(BaseApplication.getInstance());
        if (AppPreferences.getAdLookTime() > 0) {
            watchDuration = AppPreferences.getAdLookTime() / 1000;
        }
        pushCheckView = findViewById(R.id.iv_check);
        pushCheckView.setOnClickListener(this);
        // The push toggle shows as open only if system notifications are enabled and the stored
        // preference is on. The tag records the state as "check" or "unCheck".
        if (NotificationUtils.isNotificationEnabled(this)) {
            if (AppPreferences.isShowPushOpen()) {
                pushCheckView.setImageResource(R.drawable.ic_set_push_open);
                pushCheckView.setTag("check");
            } else {
                pushCheckView.setImageResource(R.drawable.ic_set_push_close);
                pushCheckView.setTag("unCheck");
            }
        } else {
            // With system notifications disabled, the stored preference is forced off to match.
            AppPreferences.setShowPushOpen(false);
            pushCheckView.setImageResource(R.drawable.ic_set_push_close);
            pushCheckView.setTag("unCheck");
        }
        // Dialog bindings are inflated without a parent and given the view model, so their layout
        // commands reach SettingViewModel.
        searchCacheClearBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_search_cache_clear, null, false);
        searchCacheClearBinding.setViewModel(viewModel);
        logoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_setting_logout, null, false);
        logoutBinding.setViewModel(viewModel);
        cacheDeleteCompleteBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_set_cache_delete_complete, null, false);
        cacheDeleteCompleteBinding.setViewModel(viewModel);
        // If computing the size throws, the text keeps its previous value.
        try {
            viewModel.cacheSizeText.set(CacheUtils2.getTotalCacheSize(this) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }

    @Override
    public void onDestroy() {
        // Dismisses and nulls every dialog, and disposes the timer so no later tick touches this
        // activity's views.
        super.onDestroy();
        if (cacheDialog != null) {
            cacheDialog.dismiss();
            cacheDialog = null;
        }
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        if (deleteCompleteDialog != null) {
            deleteCompleteDialog.dismiss();
            deleteCompleteDialog = null;
        }
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
        if (countDownTimer != null) {
            countDownTimer.dispose();
            countDownTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
