/*
 * Image cache built on BaseCache with Bitmap values; it adds only a set of SaveImageTask objects,
 * created in the constructor, and inherits getList and put unchanged.
 */
package com.norvezo.general.widgets.cache.model;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

/**
 * 与图片相关的缓存
 */
public class BitmapCache<D> extends BaseCache<Bitmap> {
    private Set<SaveImageTask> saveImageTasks;

    public BitmapCache(String cacheDir, Context context) {
        super(cacheDir, context);
        if (saveImageTasks == null) {
            saveImageTasks = new HashSet<>();
        }
    }
}
