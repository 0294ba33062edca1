/*
 * Keeps a set of integer ids in video_share: isExist counts the matches for an id, and insert adds
 * one id.
 */
package com.norvezo.general.data.local;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * Ids of the videos the user has shared.
 */
public class VideoShareDao {
    private static VideoShareDao instance;

    public static synchronized VideoShareDao getInstance() {
        if (instance == null) {
            instance = new VideoShareDao();
        }
        return instance;
    }

    public boolean isExist(int id) {
        // Counts without loading rows; id is the primary key, so the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(DbHelper.getInstance().getReadableDatabase(), "video_share", "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public void insert(int id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // The table holds only the id, so replacing an existing row leaves the same content.
        DbHelper.getInstance().getWritableDatabase().insertWithOnConflict("video_share", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
