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

    /**
     * Oldest first: the search screen puts each word in front of the ones before it.
     */
    public List<SearchHistoryEntity> queryHistory() {
        return DbHelper.getInstance().query(SearchHistoryEntity.class, null, "createTime ASC");
    }

    public void clearHistory() {
        DbHelper.getInstance().delete(SearchHistoryEntity.class, null);
    }
}
