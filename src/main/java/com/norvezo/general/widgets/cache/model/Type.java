package com.norvezo.general.widgets.cache.model;

/**
 * 缓存类型
 */

public enum Type {
    /**
     * 普通类型
     */
    NORMAL,
    /**
     * 图片类型
     */
    IMAGE
}
