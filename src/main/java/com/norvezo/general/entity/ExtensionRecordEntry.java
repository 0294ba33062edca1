/*
 * Wraps one list of InvitedList entries, each holding a nickname, a head image and a creation time
 * string.
 */
package com.norvezo.general.entity;

import java.util.List;

public class ExtensionRecordEntry {
    private List<InvitedList> invited_list;

    public List<InvitedList> getInvited_list() {
        return invited_list;
    }

    /**
     * Nested item type. The outer getter returns the stored list reference itself.
     */
    public static class InvitedList {
        private String nickname;
        private String head_img;
        private String create_at;

        public String getNickname() {
            return nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
