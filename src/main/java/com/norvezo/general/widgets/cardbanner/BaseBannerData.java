package com.norvezo.general.widgets.cardbanner;

/**
 * 基础数据
 */
public abstract class BaseBannerData {
}
