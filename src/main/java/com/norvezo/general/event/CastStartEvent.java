package com.norvezo.general.event;

/**
 * 投屏开始
 */
public class CastStartEvent {
}
