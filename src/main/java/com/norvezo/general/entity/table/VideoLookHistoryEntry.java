/*
 * Row of the local video_look_history table, one watched video keyed by the integer id. Every
 * column has a setter, so a row is filled field by field after the no-arg construction. Name,
 * cover, selection flag, current, collection, content position and duration can also be read back
 * through this class; url, videoDesc, videoType and updateTime have setters only. The class itself
 * applies no range or null checks: any value set is stored as given.
 */
package com.norvezo.general.entity.table;

import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.Table;

@Table(name = "video_look_history")
public class VideoLookHistoryEntry {
    @Id
    @Column(name = "id")
    private int id;
    @Column(name = "name")
    private String name;
    @Column(name = "coverUrl")
    private String coverUrl;
    @Column(name = "url")
    private String url;
    @Column(name = "videoDesc")
    private String videoDesc;
    @Column(name = "videoType")
    private int videoType;
    @Column(name = "video_is_selected")
    private int video_is_selected;
    @Column(name = "current")
    private int current;
    @Column(name = "collection")
    private int collection;
    /**
     * contentPosition and duration are both long; nothing here keeps contentPosition within
     * duration.
     */
    @Column(name = "contentPosition")
    private long contentPosition;
    @Column(name = "duration")
    private long duration;
    @Column(name = "updateTime")
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * url has no getter; it can be written through this class but not read back through it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideo_is_selected() {
        return video_is_selected;
    }

    public void setVideo_is_selected(int video_is_selected) {
        this.video_is_selected = video_is_selected;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Like url, videoDesc and videoType, updateTime is write-only from this class.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
