package com.norvezo.general.event;

/**
 * 重新加载
 */
public class ReloadEvent {
}
