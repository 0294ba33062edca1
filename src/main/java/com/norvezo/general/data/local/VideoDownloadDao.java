/*
 * Persists download records as VideoDownloadEntity rows. Insert and query go through DbHelper's
 * bean mapping, updateHistory writes just two columns, and updates and deletes find rows by
 * streamid.
 */
package com.norvezo.general.data.local;

import android.content.ContentValues;

import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.util.List;

public class VideoDownloadDao {
    private static VideoDownloadDao instance;

    public static synchronized VideoDownloadDao getInstance() {
        if (instance == null) {
            instance = new VideoDownloadDao();
        }
        return instance;
    }

    public void insertHistory(VideoDownloadEntity entity) {
        // A record whose key matches an existing row replaces that row.
        DbHelper.getInstance().insert(entity);
    }

    public List<VideoDownloadEntity> queryHistory() {
        // No selection and no order, so every record comes back in unspecified order.
        return DbHelper.getInstance().query(VideoDownloadEntity.class, null, null);
    }

    /**
     * Records the completion state and size the download engine reports for a stream.
     */
    public void updateHistory(int complete, String streamid, long size) {
        ContentValues values = new ContentValues();
        values.put("complete", complete);
        values.put("size", size);
        // A streamid with no row updates nothing, and the count is discarded.
        DbHelper.getInstance().update(VideoDownloadEntity.class, values, "streamid = ?", streamid);
    }

    public void deleteHistory(String streamid) {
        DbHelper.getInstance().delete(VideoDownloadEntity.class, "streamid = ?", streamid);
    }

    public void clearHistory() {
        // A null selection removes every record.
        DbHelper.getInstance().delete(VideoDownloadEntity.class, null);
    }
}
