/*
 * Has no fields of its own; its nested Children type holds only a from-user name string.
 */
package com.norvezo.general.entity;

public class VideoCommentListEntry {
    public static class Children {
        private String fromUserName;

        public String getFromUserName() {
            return fromUserName;
        }
    }
}
