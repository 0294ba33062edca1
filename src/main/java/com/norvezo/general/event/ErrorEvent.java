package com.norvezo.general.event;

/**
 * 发生错误事件
 */
public class ErrorEvent {
}
