/*
 * A comment that extends DiscussListEntry, so it inherits an id, a user id, a nickname and
 * content. It adds a creation time string, a reply count, a nested list of DiscussListEntry
 * replies and the poster's UserInfo.
 */
package com.norvezo.general.entity;

import java.util.List;

public class CommentListVideoEntry extends DiscussListEntry {
    private String create_at;
    /**
     * The count is stored apart from the reply list, so it need not equal the list's size.
     */
    private int discuss_count;
    private List<DiscussListEntry> discuss_list;
    private UserInfo user_info;

    public String getCreate_at() {
        return create_at;
    }

    public int getDiscuss_count() {
        return discuss_count;
    }

    public List<DiscussListEntry> getDiscuss_list() {
        return discuss_list;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * Nested pair of a nickname and a head image string, separate from the inherited nickname
     * field.
     */
    public static class UserInfo {
        private String nickname;
        private String head_img;

        public String getNickname() {
            return nickname;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
