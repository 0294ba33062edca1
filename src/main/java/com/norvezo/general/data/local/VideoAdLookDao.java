/*
 * Keeps a set of string keys in video_ad_look. Inserting records a key once, isExist tests
 * membership by counting, and clearHistory empties the set.
 */
package com.norvezo.general.data.local;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * Keys ("" + videoId + episode) of the episodes whose ad has been watched today.
 */
public class VideoAdLookDao {
    private static VideoAdLookDao instance;

    public static synchronized VideoAdLookDao getInstance() {
        if (instance == null) {
            instance = new VideoAdLookDao();
        }
        return instance;
    }

    public void insertVideoAd(String vid) {
        ContentValues values = new ContentValues();
        values.put("vid", vid);
        // vid is the primary key, so CONFLICT_IGNORE makes a repeated insert a no-op.
        DbHelper.getInstance().getWritableDatabase().insertWithOnConflict("video_ad_look", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean isExist(String vid) {
        // queryNumEntries counts matches without loading any rows.
        return DatabaseUtils.queryNumEntries(DbHelper.getInstance().getReadableDatabase(), "video_ad_look", "vid = ?", new String[]{vid}) > 0;
    }

    public void clearHistory() {
        // The null where clause deletes every key.
        DbHelper.getInstance().getWritableDatabase().delete("video_ad_look", null, null);
    }
}
