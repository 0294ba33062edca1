package com.norvezo.general.uicommon.mine;

import android.app.Activity;
import android.content.Context;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Version check of the settings screen. The app's server offers no newer version, so a check the
 * user asked for reports the installed one as the latest.
 */
public class UpdateChecker {

    public void checkUpdate(Context context, Activity activity, boolean manual) {
        if (manual) {
            ToastUtils.showShort("当前已是最新版本");
        }
    }
}
