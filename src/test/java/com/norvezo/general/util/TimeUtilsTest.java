/*
 * Plain JUnit checks of TimeUtils parsing and formatting and of DateUtils.getTimeDifference.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void parsesHoursMinutesSecondsFromTheLeft() {
        // "1:30" gives 3600 + 30 * 60 = 5400 seconds, so fields count from hours; in "1:02:05:99"
        // the fourth field is ignored: 3600 + 120 + 5 = 3725.
        assertEquals(5400.0, TimeUtils.parseTime("1:30"), 0);
        assertEquals(3725.0, TimeUtils.parseTime("1:02:05:99"), 0);
    }

    @Test
    public void formatsDurationWithHoursOnlyFromOneHour() {
        // 3,725,000 ms is 1 h 2 min 5 s; 65,000 ms, being under an hour, omits the hour field.
        assertEquals("01:02:05", TimeUtils.formatDuration(3725000));
        assertEquals("01:05", TimeUtils.formatDuration(65000));
    }

    @Test
    public void timeDifferenceIsSecondMinusFirstAndZeroWhenUnparsable() {
        assertEquals(90000, DateUtils.getTimeDifference("2024-01-01 10:00:00", "2024-01-01 10:01:30"));
        assertEquals(-90000, DateUtils.getTimeDifference("2024-01-01 10:01:30", "2024-01-01 10:00:00"));
        // An unparsable date yields 0 instead of throwing.
        assertEquals(0, DateUtils.getTimeDifference("yesterday", "2024-01-01 10:00:00"));
    }
}
