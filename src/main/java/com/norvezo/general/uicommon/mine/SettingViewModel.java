/*
 * Holds the settings screen's state and turns layout clicks into one-shot events that
 * SettingActivity observes. Each BindingCommand wraps a private method. Most fire a Void
 * SingleLiveEvent through call(). The cache and logout dialogs' buttons instead post true or false
 * to cacheClearEvent and logoutResultEvent. Agreement links open AgreementActivity with an int
 * flag, and filings opens FilingsActivity directly. The constructor sets the title and version
 * text and seeds loggedIn from the stored login type.
 */
package com.norvezo.general.uicommon.mine;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.uicommon.toolbar.ToolbarViewModel;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.VersionUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SettingViewModel extends ToolbarViewModel<AppRepository> {
    //设置缓存点击事件
    public SingleLiveEvent<Void> cacheClickEvent = new SingleLiveEvent<>();
    //退出登录点击事件
    public SingleLiveEvent<Void> logoutClickEvent = new SingleLiveEvent<>();
    //版本检查更新事件
    public SingleLiveEvent<Void> versionClickEvent = new SingleLiveEvent<>();
    //显示debug信息
    public SingleLiveEvent<Void> debugInfoEvent = new SingleLiveEvent<>();
    //清除缓存事件
    public SingleLiveEvent<Boolean> cacheClearEvent = new SingleLiveEvent<>();
    //退出登录事件
    public SingleLiveEvent<Boolean> logoutResultEvent = new SingleLiveEvent<>();
    //退出事件
    public SingleLiveEvent<Void> exitEvent = new SingleLiveEvent<>();
    public ObservableField<String> versionText = new ObservableField<>();
    /**
     * Written by SettingActivity after each cache measurement or clear.
     */
    public ObservableField<String> cacheSizeText = new ObservableField<>();
    /**
     * Set false by SettingActivity on a confirmed logout.
     */
    public ObservableField<Boolean> loggedIn = new ObservableField<>(false);

    public SettingViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
        titleText.set("设置");
        versionText.set("当前版本 " + VersionUtils.getVersionName(application));
        // Any login type above 0 counts as logged in. The 0 written on logout, or a negative
        // value, reads as logged out.
        if (AppPreferences.getLoginType() > 0) {
            loggedIn.set(true);
        } else {
            loggedIn.set(false);
        }
    }

    /**
     * Field initializers run before the constructor body, so these commands exist as soon as the
     * object is built, even though they appear after the constructor.
     */
    public BindingCommand cacheClickCommand = new BindingCommand<>(this::notifyCacheClick);
    public BindingCommand versionClickCommand = new BindingCommand<>(this::notifyVersionClick);
    public BindingCommand debugInfoCommand = new BindingCommand<>(this::notifyDebugInfo);
    public BindingCommand logoutCommand = new BindingCommand<>(this::requestLogout);
    public BindingCommand privacyCommand = new BindingCommand<>(this::openPrivacy);
    public BindingCommand userAgreementCommand = new BindingCommand<>(this::openUserAgreement);
    public BindingCommand filingsCommand = new BindingCommand<>(this::openFilings);

    public BindingCommand cancelCacheClearCommand = new BindingCommand<>(this::cancelCacheClear);
    public BindingCommand startCacheClearCommand = new BindingCommand<>(this::startCacheClear);

    public BindingCommand cancelLogoutCommand = new BindingCommand<>(this::cancelLogout);
    public BindingCommand confirmLogoutCommand = new BindingCommand<>(this::confirmLogout);

    public BindingCommand exitCommand = new BindingCommand<>(this::notifyExit);


    /**
     * call() fires a Void event with no payload; the Boolean events below use postValue instead.
     */
    private void notifyCacheClick() {
        cacheClickEvent.call();
    }

    private void notifyVersionClick() {
        versionClickEvent.call();
    }

    private void confirmLogout() {
        // postValue delivers true to SettingActivity.onLogoutResult, which clears the stored login
        // when a network is available.
        logoutResultEvent.postValue(true);
    }

    private void requestLogout() {
        logoutClickEvent.call();
    }

    private void notifyExit() {
        exitEvent.call();
    }

    private void notifyDebugInfo() {
        debugInfoEvent.call();
    }

    private void openPrivacy() {
        Bundle bundle = new Bundle();
        // Privacy passes flag 2 and the user agreement passes flag 1 to the same
        // AgreementActivity.
        bundle.putInt("flag", 2);
        startActivity(AgreementActivity.class, bundle);
    }

    private void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        startActivity(AgreementActivity.class, bundle);
    }

    private void openFilings() {
        startActivity(FilingsActivity.class);
    }

    private void cancelCacheClear() {
        // False makes onCacheClearEvent skip the clear and only dismiss the dialog.
        cacheClearEvent.postValue(false);
    }

    private void startCacheClear() {
        // True starts the clear in SettingActivity, which uses the synchronous path or the
        // background delete depending on video cache.
        cacheClearEvent.postValue(true);
    }

    private void cancelLogout() {
        // False only dismisses the logout dialog; no stored login value changes.
        logoutResultEvent.postValue(false);
    }
}
