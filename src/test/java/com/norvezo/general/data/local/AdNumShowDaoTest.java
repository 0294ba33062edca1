/*
 * Checks that the ad-show counter store keeps a separate count for each slot number read through
 * getNum, that an unknown slot reads 0, that a second insertHistory leaves the counts as they
 * were, and that update sets them back to 0.
 */
package com.norvezo.general.data.local;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNumShowDaoTest {

    @Test
    public void countersAreKeptPerSlotAndResetDaily() {
        AdNumShowDao dao = AdNumShowDao.getInstance();
        dao.insertHistory();
        dao.updateSplashWxNum();
        dao.updateSplashWxNum();
        // The value passed is slot 2's current count plus one. On a fresh row that is 0 + 1, and
        // the assertion below expects 1 for slot 2.
        dao.updateSplashTdNum(dao.getNum(2) + 1);
        dao.updateSplashIndex(1);

        assertEquals(2, dao.getNum(1));
        assertEquals(1, dao.getNum(2));
        assertEquals(1, dao.getNum(21));
        assertEquals(0, dao.getNum(100));

        dao.insertHistory();
        assertEquals(2, dao.getNum(1));

        dao.update();
        assertEquals(0, dao.getNum(1));
        assertEquals(0, dao.getNum(21));
    }
}
