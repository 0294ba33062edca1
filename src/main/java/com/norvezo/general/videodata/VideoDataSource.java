/*
 * Builds the data source factory the player uses. It is a default factory that reads local files
 * and assets itself and hands network URLs to an HTTP factory.
 */
package com.norvezo.general.videodata;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

import vpmodule.ys.library.listener.DataSourceListener;

/**
 * Where the player loads from: HTTP(S) sending the given headers (none when null), local files
 * and assets as they are.
 */
public class VideoDataSource implements DataSourceListener {
    private final Context context;
    private final Map<String, String> headers;

    public VideoDataSource(Context context, Map<String, String> headers) {
        this.context = context;
        this.headers = headers;
    }

    @Override
    public DataSource.Factory getDataSourceFactory() {
        // Redirects between http and https are followed; the HTTP factory otherwise refuses them.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // With null headers, requests go out without any extra request properties.
        if (headers != null) {
            http.setDefaultRequestProperties(headers);
        }
        return new DefaultDataSourceFactory(context, http);
    }
}
