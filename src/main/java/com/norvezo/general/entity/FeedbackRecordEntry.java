/*
 * Feedback record with content, a creation time and a reply content string. The reply stays null
 * unless set from outside this class.
 */
package com.norvezo.general.entity;

public class FeedbackRecordEntry {
    private String content;
    private String create_at;
    private String reply_content;

    public String getReply_content() {
        return reply_content;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
