/*
 * Keeps watch-history rows of VideoLookHistoryEntry through DbHelper. All rows can be read by
 * recency, or one video's rows by id, and rows are deleted by the entry's id or all at once.
 */
package com.norvezo.general.data.local;

import com.norvezo.general.entity.table.VideoLookHistoryEntry;

import java.util.ArrayList;

public class VideoLookHistoryDao {
    private static VideoLookHistoryDao instance;

    public static synchronized VideoLookHistoryDao getInstance() {
        if (instance == null) {
            instance = new VideoLookHistoryDao();
        }
        return instance;
    }

    /**
     * One row per video: watching it again replaces the row.
     */
    public void insertHistory(VideoLookHistoryEntry entry) {
        DbHelper.getInstance().insert(entry);
    }

    /**
     * Most recently watched first.
     */
    public ArrayList<VideoLookHistoryEntry> queryHistory() {
        return DbHelper.getInstance().query(VideoLookHistoryEntry.class, null, "updateTime DESC");
    }

    public ArrayList<VideoLookHistoryEntry> queryItemHistory(int id) {
        // Empty when the video was never watched; no order is applied.
        return DbHelper.getInstance().query(VideoLookHistoryEntry.class, "id = ?", null, String.valueOf(id));
    }

    public void deleteHistory(VideoLookHistoryEntry entry) {
        // Only the entry's id is used; its other fields do not affect which row is deleted.
        DbHelper.getInstance().delete(VideoLookHistoryEntry.class, "id = ?", String.valueOf(entry.getId()));
    }

    public void clearHistory() {
        // A null selection deletes the whole history.
        DbHelper.getInstance().delete(VideoLookHistoryEntry.class, null);
    }
}
