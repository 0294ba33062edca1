/*
 * Holds just one activity picture string, read through its getter.
 */
package com.norvezo.general.entity;

public class VideoFreeEntry {
    private String activity_pic;

    public String getActivity_pic() {
        return activity_pic;
    }
}
