package com.norvezo.general.data.local;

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
}
