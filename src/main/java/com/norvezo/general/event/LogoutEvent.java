package com.norvezo.general.event;

/**
 * 退出登录事件
 */
public class LogoutEvent {
}
