package com.norvezo.general.event;

/**
 * 退出事件
 */
public class ExitEvent {
}
