/*
 * Converts colon-separated clock strings to seconds, formats millisecond durations as clock text,
 * and formats the current local date and time.
 */
package com.norvezo.general.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static double parseTime (String timeStr) {
        String[] times = timeStr.split(":");
        double ret = 0.0;

        // Weight depends on position: hours, then minutes, then seconds. "01:02:03.5" gives 3600 +
        // 120 + 3.5 = 3723.5. A single part counts as hours, and parts after the third are
        // ignored.
        for (int i = 0; i < times.length; i++) {
            if (i == 0) {
                ret += Double.parseDouble(times[i]) * 60.0 * 60.0;
            } else if (i == 1) {
                ret += (double) 60 * Double.parseDouble(times[i]);
            } else if (i == 2) {
                ret += Double.parseDouble(times[i]);
            }
        }

        return ret;
    }

    // duration in milliseconds
    public static String formatDuration(long duration) {
        // mSec holds the seconds within the minute. 3723500 ms is 3723 s, which gives "01:02:03".
        // Hours are left out when zero, so 125000 ms gives "02:05".
        int mSec = (int)(duration / 1000) % 60;
        int min = (int)(duration / 1000) / 60 % 60;
        int hour = (int)(duration / 1000) / 3600;

        String text;
        if (hour > 0) {
            text = String.format("%02d:%02d:%02d", hour, min, mSec);
        } else {
            text = String.format("%02d:%02d", min, mSec);
        }

        return text;
    }

    public static String currentDateTime () {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();

        return df.format(date);
    }
}
