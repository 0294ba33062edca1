package com.norvezo.general.event;

/**
 * 不感兴趣事件
 */
public class DislikeEvent {
}
