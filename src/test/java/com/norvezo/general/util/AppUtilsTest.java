/*
 * Checks that AppUtils.refreshDailyState keeps the daily ad counters while the stored day equals
 * the value OooO0OO.OooO0o0() returns, and resets them when it differs.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norvezo.general.data.local.VideoAdLookDao;

import me.goldze.mvvmhabit.utils.OooO0OO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void theDaysAdCountsStartAgainOnANewDayOnly() {
        // On the same day the play-view count of 4 survives the refresh.
        AppPreferences.setDayTime(OooO0OO.OooO0o0());
        AppPreferences.setPlayViewNum(4);
        AppUtils.refreshDailyState();
        assertEquals(4, AppPreferences.getPlayViewNum());

        // A past date triggers the reset: the video-ad record 1015 is removed, the play-view count
        // and the ad-look time drop to 0, and the day is set to the current value.
        AppPreferences.setDayTime("2000-01-01");
        AppPreferences.setAdLookTime(5000);
        VideoAdLookDao.getInstance().insertVideoAd("1015");
        AppUtils.refreshDailyState();
        assertFalse(VideoAdLookDao.getInstance().isExist("1015"));
        assertEquals(0, AppPreferences.getPlayViewNum());
        assertEquals(0, AppPreferences.getAdLookTime());
        assertEquals(OooO0OO.OooO0o0(), AppPreferences.getDayTime());
    }
}
