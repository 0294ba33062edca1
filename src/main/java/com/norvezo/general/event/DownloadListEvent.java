/*
 * Event wrapping a list of VideoDownloadEntity records. The constructor stores the given list
 * reference without copying it, so later changes to that list show through the event.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.util.List;

public class DownloadListEvent {

    public List<VideoDownloadEntity> downloads;


    public DownloadListEvent(List<VideoDownloadEntity> downloads) {
        this.downloads = downloads;
    }
}
