/*
 * Stores, looks up and removes special-collection entries by id, in the table named on
 * SpecialCollectionEntry, through the shared DbHelper.
 */
package com.norvezo.general.data.local;

import com.norvezo.general.entity.table.SpecialCollectionEntry;

public class SpecialCollectionDao {
    private static SpecialCollectionDao instance;

    public static synchronized SpecialCollectionDao getInstance() {
        if (instance == null) {
            instance = new SpecialCollectionDao();
        }
        return instance;
    }

    public void insert(SpecialCollectionEntry entry) {
        // A row with the same key is replaced.
        DbHelper.getInstance().insert(entry);
    }

    public boolean isExist(int id) {
        // Loads every matching row into beans just to test whether the list is empty.
        return !DbHelper.getInstance().query(SpecialCollectionEntry.class, "id = ?", null, String.valueOf(id)).isEmpty();
    }

    public void deleteById(int id) {
        DbHelper.getInstance().delete(SpecialCollectionEntry.class, "id = ?", String.valueOf(id));
    }
}
