package com.norvezo.general.event;

/**
 * 分享事件
 */
public class ShareEvent {
}
