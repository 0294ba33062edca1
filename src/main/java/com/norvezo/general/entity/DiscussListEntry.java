/*
 * Record of an id, a user id, a nickname and content, with getters only. CommentListVideoEntry
 * extends it, so these fields serve both types.
 */
package com.norvezo.general.entity;

public class DiscussListEntry {
    private int id;
    private int user_id;
    private String nickname;
    private String content;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
