package com.norvezo.general.event;

/**
 * 滚动事件
 */
public class ScrollEvent {
}
