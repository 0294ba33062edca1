package com.norvezo.general.event;

/**
 * 登录事件
 */
public class LoginEvent {
}
