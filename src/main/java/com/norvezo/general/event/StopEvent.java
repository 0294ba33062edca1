package com.norvezo.general.event;

/**
 * 停止播放事件
 */
public class StopEvent {
}
