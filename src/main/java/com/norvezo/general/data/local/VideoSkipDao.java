/*
 * Lazily created singleton that inserts, finds and deletes VideoSkipEntry rows through DbHelper;
 * lookups and deletes match the id column, with the int id passed as a string argument, and
 * isExist reuses the id query and is true when at least one row comes back.
 */
package com.norvezo.general.data.local;

import com.norvezo.general.entity.table.VideoSkipEntry;

import java.util.List;

public class VideoSkipDao {
    private static VideoSkipDao instance;

    public static synchronized VideoSkipDao getInstance() {
        if (instance == null) {
            instance = new VideoSkipDao();
        }
        return instance;
    }

    public void insertSkipVideo(VideoSkipEntry entry) {
        DbHelper.getInstance().insert(entry);
    }

    public List<VideoSkipEntry> queryItemSkipVideo(int id) {
        return DbHelper.getInstance().query(VideoSkipEntry.class, "id = ?", null, String.valueOf(id));
    }

    public boolean isExist(int id) {
        return !queryItemSkipVideo(id).isEmpty();
    }

    public void deleteSkipVideoById(int id) {
        DbHelper.getInstance().delete(VideoSkipEntry.class, "id = ?", String.valueOf(id));
    }
}
