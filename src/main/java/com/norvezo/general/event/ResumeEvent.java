package com.norvezo.general.event;

/**
 * 进入前台事件
 */
public class ResumeEvent {
}
