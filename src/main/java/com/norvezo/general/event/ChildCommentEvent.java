/*
 * Event holding one VideoCommentListEntry.Children in a public field that callers assign directly.
 */
package com.norvezo.general.event;

import com.norvezo.general.entity.VideoCommentListEntry;

public class ChildCommentEvent {


    public VideoCommentListEntry.Children child;

}
