/*
 * Reads lists and writes objects under string keys in a NORMAL cache at a settable path, which
 * defaults to the app's disk cache directory.
 */
package com.norvezo.general.widgets.cache;

import android.content.Context;
import android.text.TextUtils;

import com.norvezo.general.widgets.cache.disklrucache.CacheUtils;
import com.norvezo.general.widgets.cache.model.Cache;

import java.util.List;

public class CacheRequest {

    private final Context context;
    private String cachePath;

    public CacheRequest(Context context) {
        this.context = context;
        CacheManager.getInstance(context);
        // cachePath is still null here, so the default directory is always applied, and setPath
        // can replace it afterwards.
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = CacheUtils.getDiskCacheDir(context);
        }
    }

    private Cache<Object> getCache() {
        // The cache is looked up on each call, so a path changed by setPath takes effect on the
        // next read or write.
        Cache<Object> mCache = CacheManager.loadNormal(cachePath, context);
        if (mCache == null) {
            throw new IllegalArgumentException("Unknown type obj . can't be save or nonsupport this type cache!");
        }
        return mCache;
    }

    public synchronized <D> List<D> read(String key, Class<D> clazz) {
        return getCache().getList(key, clazz);
    }

    public CacheRequest setPath(String path) {
        cachePath = path;
        return this;
    }

    public synchronized <D> boolean write(String key, D data) {
        CacheUtils.checkNotNull(data, "cache data can't be null");
        return getCache().put(key, data);
    }
}
