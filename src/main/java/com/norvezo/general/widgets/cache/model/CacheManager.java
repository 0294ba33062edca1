/*
 * Hands out one Cache per directory and type, creating an ObjectCache for NORMAL or a BitmapCache
 * for IMAGE on the first request and returning the stored instance afterwards. Each type has its
 * own map keyed by directory, so asking for one directory with both types gives two separate cache
 * objects. getCache and createCache both synchronize on the manager, so lookup and insert happen
 * under one lock and concurrent first requests for a key create only one instance.
 */
package com.norvezo.general.widgets.cache.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 存放所有缓存信息
 */

public class CacheManager {
    private final Context appContext;
    private final Map<String, Cache> normalCaches = new HashMap<>();
    private final Map<String, Cache> imageCaches = new HashMap<>();

    public CacheManager(Context context) {
        // Keeps the application context rather than the one passed in, because it is held for the
        // manager's lifetime and handed to every cache it creates.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取缓存
     *
     * @param cacheDir 缓存文件夹
     * @param cacheTp  缓存级别
     * @param <D>      缓存类型
     * @return 返回缓存
     */
    public synchronized <D> Cache<D> getCache(String cacheDir, Type cacheTp) {
        return createCache(cacheDir, cacheTp);
    }

    /**
     * 创建缓存，会先从缓存集合中查找是否存在，不存在再进行创建缓存
     *
     * @param cacheDir 缓存文件夹
     * @param cacheTp  缓存等级
     * @param <D>      缓存类型
     * @return 返回创建缓存
     */
    private synchronized <D> Cache<D> createCache(String cacheDir, Type cacheTp) {
        Cache<D> cache = findCache(cacheDir, cacheTp);
        if (cache != null) {
            return cache;
        }
        BaseCache cacheModel = null;
        switch (cacheTp) {
            case NORMAL:
                cacheModel = new ObjectCache<>(cacheDir, appContext);
                normalCaches.put(cacheDir, cacheModel);
                break;
            case IMAGE:
                cacheModel = new BitmapCache<>(cacheDir, appContext);
                imageCaches.put(cacheDir, cacheModel);
                break;
            default:
                break;
        }
        return cacheModel;
    }

    /**
     * 查找缓存，是否之前已经缓存过
     *
     * @param cacheDir 缓存文件夹
     * @param cacheTp  缓存级别
     * @param <D>      缓存类型
     * @return 返回已有缓存
     */
    private <D> Cache<D> findCache(String cacheDir, Type cacheTp) {
        Cache<D> cache = null;
        switch (cacheTp) {
            case NORMAL:
                cache = normalCaches.get(cacheDir);
                break;
            case IMAGE:
                cache = imageCaches.get(cacheDir);
                break;
            default:
                break;
        }
        return cache;
    }
}
