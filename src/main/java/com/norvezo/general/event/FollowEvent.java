package com.norvezo.general.event;

/**
 * 关注事件
 */
public class FollowEvent {
}
