/*
 * Row of the local video_skip table pairing an id key with two int progress marks, progress_head
 * and progress_end. All three can be set, but only the two marks can be read back; no check ties
 * head to end.
 */
package com.norvezo.general.entity.table;

import com.norvezo.general.data.local.annotation.Column;
import com.norvezo.general.data.local.annotation.Id;
import com.norvezo.general.data.local.annotation.Table;

@Table(name = "video_skip")
public class VideoSkipEntry {
    @Id
    @Column(name = "id")
    private int id;
    @Column(name = "progress_head")
    private int progress_head;
    @Column(name = "progress_end")
    private int progress_end;

    public void setId(int id) {
        this.id = id;
    }

    public int getProgress_head() {
        return progress_head;
    }

    public void setProgress_head(int progress_head) {
        this.progress_head = progress_head;
    }

    public int getProgress_end() {
        return progress_end;
    }

    public void setProgress_end(int progress_end) {
        this.progress_end = progress_end;
    }
}
