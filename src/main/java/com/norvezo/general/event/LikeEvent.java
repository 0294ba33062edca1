package com.norvezo.general.event;

/**
 * 点赞
 */
public class LikeEvent {
}
