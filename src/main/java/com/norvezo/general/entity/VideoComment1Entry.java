/*
 * Wraps a list of CommentListVideoEntry comments, returned as the stored reference.
 */
package com.norvezo.general.entity;

import java.util.List;

public class VideoComment1Entry {
    private List<CommentListVideoEntry> list;

    public List<CommentListVideoEntry> getList() {
        return list;
    }
}
