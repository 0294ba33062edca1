package com.norvezo.general.util;

import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.data.local.VideoAdLookDao;
import com.norvezo.general.data.local.VideoStayTimeDao;

import me.goldze.mvvmhabit.utils.OooO0OO;

public class AppUtils {

    /**
     * On the first call of a new day, resets the day's ad and play counters, as the splash does
     * at start.
     */
    public static void refreshDailyState() {
        String today = OooO0OO.OooO0o0();
        if (today.equals(AppPreferences.getDayTime())) {
            return;
        }
        AppPreferences.setAppNotice(0);
        AppPreferences.setAdMyDownloadNumFail(0);
        AppPreferences.setDayTime(today);
        VideoStayTimeDao.getInstance().clearHistory();
        AppPreferences.setAdLookTime(0);
        AppPreferences.setFirstEnterDay(0);
        AppPreferences.setAdMyDownloadNum(0);
        AppPreferences.setPlayViewNum(0);
        AppPreferences.setAdErrorCode(0);
        AdNumShowDao.getInstance().update();
        VideoAdLookDao.getInstance().clearHistory();
    }
}
