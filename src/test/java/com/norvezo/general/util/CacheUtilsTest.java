/*
 * Round-trips a list through CacheUtils under the CACHE_RANK_TITLE_LIST key and checks expiry
 * against AppPreferences' cache time. Before any put, that time counts as expired. After putList
 * it counts as fresh, while a timestamp 25 hours old counts as expired, which bounds the lifetime
 * at no more than a day plus an hour.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvezo.general.entity.SpecialList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void savedRankTitlesAreReadBackAndFreshUntilADayPasses() {
        assertTrue(CacheUtils.isCacheExpired(AppPreferences.getCacheTime()));
        List<SpecialList> titles = new Gson().fromJson("[{\"id\":3,\"name\":\"热播榜\",\"vod_num\":20}]",
                new TypeToken<List<SpecialList>>() {
                }.getType());

        CacheUtils.putList("CACHE_RANK_TITLE_LIST", titles);

        List<SpecialList> cached = CacheUtils.getList("CACHE_RANK_TITLE_LIST", SpecialList.class);
        assertEquals(3, cached.get(0).getId());
        assertEquals("热播榜", cached.get(0).getName());
        // Only the put stands between this check and the first one, so putList must be what stamps
        // the cache time.
        assertFalse(CacheUtils.isCacheExpired(AppPreferences.getCacheTime()));
        // 25 * 60 * 60 * 1000 gives 90,000,000 ms, one hour past a day; the L suffix makes the
        // product a long before it is subtracted.
        assertTrue(CacheUtils.isCacheExpired(String.valueOf(System.currentTimeMillis() - 25 * 60 * 60 * 1000L)));
    }
}
