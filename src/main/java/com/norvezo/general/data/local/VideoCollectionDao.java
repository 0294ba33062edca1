/*
 * Adds, tests and removes collected video ids. insert writes only the id column straight into
 * video_collection, while isExist and delete go through the VideoCollectionEntry mapping, so that
 * class's @Table must name the same table.
 */
package com.norvezo.general.data.local;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.norvezo.general.entity.table.VideoCollectionEntry;

public class VideoCollectionDao {
    private static VideoCollectionDao instance;

    public static synchronized VideoCollectionDao getInstance() {
        if (instance == null) {
            instance = new VideoCollectionDao();
        }
        return instance;
    }

    public void delete(int id) {
        DbHelper.getInstance().delete(VideoCollectionEntry.class, "id = ?", String.valueOf(id));
    }

    public void insert(int id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // REPLACE deletes an existing row with this id first, so its other columns fall back to
        // their defaults or NULL.
        DbHelper.getInstance().getWritableDatabase().insertWithOnConflict("video_collection", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isExist(int id) {
        // Builds full beans for the matches only to check that the list is non-empty.
        return !DbHelper.getInstance().query(VideoCollectionEntry.class, "id = ?", null, String.valueOf(id)).isEmpty();
    }
}
