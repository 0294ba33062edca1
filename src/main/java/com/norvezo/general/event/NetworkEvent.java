package com.norvezo.general.event;

/**
 * 网络事件
 */
public class NetworkEvent {
}
