/*
 * Builds one ExoPlayer media source per URL from an HTTP data source that sends the caller's
 * headers, optionally wrapped in a shared disk cache. The helper is a process-wide singleton built
 * from the first context given; the cache behind it is created only on the first request that asks
 * for caching, so playing without cache never touches the cache directory.
 */
package com.norvezo.general.exo;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.Map;

/**
 * Builds ExoPlayer sources for a URL, sending the given headers; with caching on, played data is
 * kept in a 512 MB disk cache (one per app) and read from there again.
 */
public class CacheSourceHelper {
    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes; past that the least recently used cached data is
     * evicted.
     */
    private static final long CACHE_SIZE = 512L * 1024 * 1024;
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile CacheSourceHelper instance;
    private final Context appContext;
    private Cache cache;

    private CacheSourceHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static CacheSourceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheSourceHelper.class) {
                if (instance == null) {
                    instance = new CacheSourceHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the singleton early; the disk cache still waits for the first cached request.
     */
    public static void init(Context context) {
        getInstance(context);
    }

    public MediaSource getMediaSource(String url, Map<String, String> headers, boolean cacheEnabled) {
        // Cross-protocol redirects let a redirect switch between http and https.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            // The headers become default request properties, sent with every request of this
            // source.
            httpFactory.setDefaultRequestProperties(headers);
        }
        DataSource.Factory factory = httpFactory;
        if (cacheEnabled) {
            // FLAG_IGNORE_CACHE_ON_ERROR makes a cache read or write error fall back to reading
            // straight from the network.
            factory = new CacheDataSource.Factory().setCache(getCache()).setUpstreamDataSourceFactory(httpFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        // DefaultMediaSourceFactory picks the kind of media source from the URI.
        return new DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }

    /**
     * synchronized so two threads cannot open two SimpleCache instances on the same folder, which
     * SimpleCache refuses.
     */
    private synchronized Cache getCache() {
        if (cache == null) {
            cache = new SimpleCache(new File(appContext.getCacheDir(), "exo-video-cache"),
                    new LeastRecentlyUsedCacheEvictor(CACHE_SIZE), new ExoDatabaseProvider(appContext));
        }
        return cache;
    }
}
