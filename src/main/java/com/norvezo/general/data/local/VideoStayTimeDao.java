/*
 * Lazily created singleton whose only operation empties the video_stay_time table through
 * DbHelper's writable database; the null where clause and null arguments delete every row.
 */
package com.norvezo.general.data.local;

/**
 * Watch time per video for the current day.
 */
public class VideoStayTimeDao {
    private static VideoStayTimeDao instance;

    public static synchronized VideoStayTimeDao getInstance() {
        if (instance == null) {
            instance = new VideoStayTimeDao();
        }
        return instance;
    }

    public void clearHistory() {
        DbHelper.getInstance().getWritableDatabase().delete("video_stay_time", null, null);
    }
}
