/*
 * A single public url field with no accessors, so callers read and write it directly.
 */
package com.norvezo.general.entity;

public class VideoUrlEntry {
    public String url;
}
