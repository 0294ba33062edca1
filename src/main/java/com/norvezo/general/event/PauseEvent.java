package com.norvezo.general.event;

/**
 * 暂停事件
 */
public class PauseEvent {
}
