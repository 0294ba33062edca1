package com.norvezo.general.data.local;

import com.norvezo.general.entity.table.SearchHistoryEntity;

import java.util.List;

public class SearchHistoryDao {
    private static SearchHistoryDao instance;

    public static synchronized SearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new SearchHistoryDao();
        }
        return instance;
    }

    /**
     * The same keyword again replaces its row, so it moves to the top with the new time.
     */
    public long insertHistory(SearchHistoryEntity entity) {
        return DbHelper.getInstance().insert(entity);
    }

    public List<SearchHistoryEntity> queryHistory() {
        return DbHelper.getInstance().query(SearchHistoryEntity.class, null, "createTime DESC");
    }

    public void clearHistory() {
        DbHelper.getInstance().delete(SearchHistoryEntity.class, null);
    }
}
