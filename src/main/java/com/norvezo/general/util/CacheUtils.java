package com.norvezo.general.util;

import android.text.TextUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Lists from the backend kept as JSON under a key, so a screen can show them before (or without)
 * the network. Saving a list stamps the cache time that isCacheExpired is given.
 */
public class CacheUtils {
    private static final long EXPIRY_MILLIS = 24 * 60 * 60 * 1000L;
    private static boolean loadedFromNetwork;

    public static <T> List<T> getList(String key, Class<T> type) {
        return PrefsStore.getList(BaseApplication.getInstance(), key, type);
    }

    public static <T> void putList(String key, List<T> list) {
        PrefsStore.putList(BaseApplication.getInstance(), key, list);
        AppPreferences.setCacheTime(String.valueOf(System.currentTimeMillis()));
    }

    public static boolean isCacheExpired(String cacheTime) {
        return TextUtils.isEmpty(cacheTime) || System.currentTimeMillis() - Long.parseLong(cacheTime) > EXPIRY_MILLIS;
    }

    public static void setLoadedFromNetwork(boolean fromNetwork) {
        loadedFromNetwork = fromNetwork;
    }
}
