/*
 * Stores one serialized object per key in the disk cache and reads it back as a typed list through
 * ObjectSerializer. Both methods hash the key with getCacheKey and use value index 0, the single
 * value per entry that BaseCache sets up.
 */
package com.norvezo.general.widgets.cache.model;

import android.content.Context;

import com.norvezo.general.widgets.cache.disklrucache.CacheUtils;
import com.jakewharton.disklrucache.DiskLruCache;
import com.norvezo.general.widgets.cache.disklrucache.ObjectSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 磁盘缓存工具类实现
 */
public class ObjectCache<D> extends BaseCache<Object> {

    public ObjectCache(String cacheDir, Context context) {
        super(cacheDir, context);

    }

    @Override
    public <D> List<D> getList(String key, Class<D> data) {
        CacheUtils.checkNotNull(key, "key can't be null");
        String result;
        try {
            key = getCacheKey(key);
            DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
            if (snapshot != null) {
                result = snapshot.getString(0);
                return ObjectSerializer.deserializeList(result, data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing entry and an IOException both end here, so callers get an empty list rather
        // than null.
        return new ArrayList<>();
    }

    @Override
    public boolean put(String key, Object content) {
        CacheUtils.checkNotNull(key, "key can't be null");
        try {
            key = getCacheKey(key);
            // If edit returns null because the entry is already being edited, the resulting
            // exception is caught below and put returns false.
            DiskLruCache.Editor edit = diskLruCache.edit(key);
            OutputStream outputStream = edit.newOutputStream(0);
            boolean result = ObjectSerializer.serialize(outputStream, content);
            // The edit is committed only when serialization succeeds; abort throws away the
            // partial write and leaves any earlier value for the key in place. flush then writes
            // the journal either way.
            if (result) {
                edit.commit();
            } else {
                edit.abort();
            }
            diskLruCache.flush();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
