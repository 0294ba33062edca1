/*
 * Topic detail with a title, description and cover URL, plus the RecommandVideosEntity videos it
 * contains. The list getter returns the stored reference.
 */
package com.norvezo.general.entity;

import java.util.List;

public class SpecialDetailEntry {
    private String projectTitle;
    private String projectDesc;
    private String projectCoverUrl;
    private List<RecommandVideosEntity> videoList;

    public String getProjectTitle() {
        return projectTitle;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public String getProjectCoverUrl() {
        return projectCoverUrl;
    }

    public List<RecommandVideosEntity> getVideoList() {
        return videoList;
    }
}
