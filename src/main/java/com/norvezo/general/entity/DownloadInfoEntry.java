/*
 * Describes a download of one resource by status, percent, size, rate and a time string. Only the
 * status has a setter, so it is the one field that can be changed through this class.
 */
package com.norvezo.general.entity;

public class DownloadInfoEntry {
    private String resource;
    private int download_status;
    private int download_percent;
    /**
     * Size and rate are long, so values beyond int range fit.
     */
    private long download_size;
    private long download_rate;
    private String download_time;

    public String getResource() {
        return resource;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public int getDownload_percent() {
        return download_percent;
    }

    public long getDownload_size() {
        return download_size;
    }

    public long getDownload_rate() {
        return download_rate;
    }

    public String getDownload_time() {
        return download_time;
    }
}
