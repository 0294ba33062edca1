/*
 * Row of the local special_collection table; its only column is the integer id key, which only
 * setId can set.
 */
package com.norvezo.general.entity.table;

import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.Table;

@Table(name = "special_collection")
public class SpecialCollectionEntry {
    @Id
    @Column(name = "id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
