/*
 * Process-wide entry point to the cache store. One lazily built instance, tied to the application
 * context, owns the store that hands out caches by path and type. getRequest returns the shared
 * CacheRequest from ContextCacheProvider.
 */
package com.norvezo.general.widgets.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvezo.general.widgets.cache.disklrucache.CacheUtils;
import com.norvezo.general.widgets.cache.model.Cache;
import com.norvezo.general.widgets.cache.model.Type;

public class CacheManager {
    private static volatile CacheManager instance;
    private final com.norvezo.general.widgets.cache.model.CacheManager store;

    public CacheManager(Context context) {
        this.store = new com.norvezo.general.widgets.cache.model.CacheManager(context);
        new Handler(Looper.getMainLooper());
    }

    /**
     * Fails fast on a null path, before the singleton is created or the store is asked for a
     * cache.
     */
    public static <D> Cache<D> load(String path, Context context, Type type) {
        CacheUtils.checkNotNull(path, "path can't be null");
        return getInstance(context).getStore().getCache(path, type);
    }

    public static <D> Cache<D> loadNormal(String path, Context context) {
        return load(path, context, Type.NORMAL);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    // Using the application context keeps the singleton from holding an Activity
                    // alive. Contexts passed on later calls are ignored.
                    instance = new CacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static CacheRequest getRequest(Context context) {
        return ContextCacheProvider.getInstance().forContext(context);
    }

    public com.norvezo.general.widgets.cache.model.CacheManager getStore() {
        return this.store;
    }
}
