/*
 * Event pairing a CommentListVideoEntry with an int position. The comment has a getter and a
 * setter, the position has only a setter, and both fields are also public.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.CommentListVideoEntry;

public class CommentEvent {


    public CommentListVideoEntry comment;

    public int position;


    public CommentListVideoEntry getComment() {
        return comment;
    }


    public void setComment(CommentListVideoEntry comment) {
        this.comment = comment;
    }


    public void setPosition(int position) {
        this.position = position;
    }
}
