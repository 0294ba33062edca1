/*
 * Row of the local video_download table for one downloaded video, keyed by the streamid string
 * rather than by the integer id. The full constructor fills every column except complete and size,
 * which stay 0 on an object built that way. Fields are read through getters only; no setter
 * exists, so the values come either from that constructor or from whatever fills the fields of a
 * no-arg instance.
 */
package com.norvezo.general.entity.table;

import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.Table;

import java.io.Serializable;

@Table(name = "video_download")
public class VideoDownloadEntity implements Serializable {
    /**
     * streamid is the key, so two rows may share the same id as long as their streamid differs.
     */
    @Id
    @Column(name = "streamid")
    private String streamid;
    @Column(name = "id")
    private int id;
    @Column(name = "collection_id")
    private int collection_id;
    @Column(name = "video_position")
    private int video_position;
    @Column(name = "name")
    private String name;
    @Column(name = "complete_name")
    private String complete_name;
    @Column(name = "coverUrl")
    private String coverUrl;
    @Column(name = "vod_token")
    private String vod_token;
    @Column(name = "cur_time")
    private String cur_time;
    @Column(name = "complete")
    private int complete;
    @Column(name = "size")
    private long size;

    /**
     * Leaves every field at its default: null for the strings and 0 for the numbers.
     */
    public VideoDownloadEntity() {
    }

    public VideoDownloadEntity(String streamid, int id, int collection_id, int video_position, String name,
                               String complete_name, String coverUrl, String vod_token, String cur_time) {
        this.streamid = streamid;
        this.id = id;
        this.collection_id = collection_id;
        this.video_position = video_position;
        this.name = name;
        this.complete_name = complete_name;
        this.coverUrl = coverUrl;
        this.vod_token = vod_token;
        this.cur_time = cur_time;
    }

    public String getStreamid() {
        return streamid;
    }

    public int getId() {
        return id;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public int getVideo_position() {
        return video_position;
    }

    public String getName() {
        return name;
    }

    public String getComplete_name() {
        return complete_name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVod_token() {
        return vod_token;
    }

    public String getCur_time() {
        return cur_time;
    }

    public int getComplete() {
        return complete;
    }

    public long getSize() {
        return size;
    }
}
