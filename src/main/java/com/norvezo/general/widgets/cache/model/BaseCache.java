/*
 * Wraps a DiskLruCache opened on a given directory and gives subclasses one shared way to turn
 * caller keys into entry keys. The constructor creates the directory if needed and opens the cache
 * before any subclass code runs, so subclasses can use diskLruCache in their own methods.
 */
package com.norvezo.general.widgets.cache.model;

import android.content.Context;

import com.norvezo.general.widgets.cache.Md5Util;
import com.norvezo.general.widgets.cache.disklrucache.CacheUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 提供公用方法，对DiskLruCache进行封装
 */
public abstract class BaseCache<D> implements Cache<D> {
    protected String cacheDir;
    protected DiskLruCache diskLruCache;

    public BaseCache(String cacheDir, Context context) {
        this.cacheDir = cacheDir;
        initCache(context);

    }

    /**
     * 创建磁盘缓存
     */
    private void initCache(Context context) {
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // Each entry holds one value, read and written at index 0, with a 20 MB size limit.
            // The app version is passed so that a version change makes DiskLruCache drop old
            // entries. If opening fails, the stack trace is printed and diskLruCache stays null.
            diskLruCache = DiskLruCache.open(dir, CacheUtils.getAppVersion(context), 1, 20 * 1024 * 1024);//设置能够缓存20M的文件
            System.out.println("......create DiskLruCache......");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼装key
     *
     * @param key 传进来的key
     * @return 拼装后的key
     */
    protected String getCacheKey(String key) {
        CacheUtils.checkNotNull(key, "key can't be null");
        // The prefix is added before hashing, so key "news" becomes md5("cache_news"), and the
        // same caller key always finds the same entry.
        return Md5Util.md5("cache_" + key);
    }

    @Override
    public <D> List<D> getList(String key, Class<D> data) {
        return null;
    }

    @Override
    public boolean put(String key, D content) {
        return false;
    }

}
