package com.norvezo.general.event;

/**
 * 播放事件
 */
public class PlayEvent {
}
