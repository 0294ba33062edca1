/*
 * Row of the local video_collection table whose single column is the integer id key.
 */
package com.norvezo.general.entity.table;

import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.Table;

@Table(name = "video_collection")
public class VideoCollectionEntry {
    @Id
    @Column(name = "id")
    private int id;
}
