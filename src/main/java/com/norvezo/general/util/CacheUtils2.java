/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively. The byte total is formatted by StorageUtils.
 */
package com.norvezo.general.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtils2 {
    public static String getTotalCacheSize(Context context) {
        return StorageUtils.formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Null counts 0, a plain file its length, and a directory the sum of its children. Example:
     * files of 100 and 250 bytes give 350.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.isDirectory()) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Each child is emptied before its delete, since a directory is removed only when empty;
        // the top directory itself is kept. A null dir, such as missing external storage, is
        // skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
