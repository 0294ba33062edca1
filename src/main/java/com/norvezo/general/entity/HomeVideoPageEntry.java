/*
 * One page of RecommandVideosEntity items, with its page number and a hasNextPage flag. The list
 * may be null because nothing here sets it.
 */
package com.norvezo.general.entity;

import java.util.List;

public class HomeVideoPageEntry {
    private int pageNum;
    private boolean hasNextPage;
    private List<RecommandVideosEntity> list;

    public int getPageNum() {
        return pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<RecommandVideosEntity> getList() {
        return list;
    }
}
