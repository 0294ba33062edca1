/*
 * Sends GET requests through one shared OkHttp client and hands either the response or the I/O
 * failure to the caller's HttpCallback on OkHttp's worker thread.
 */
package com.norvezo.general.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests to the local download engine. The callback runs on OkHttp's thread.
 */
public class HttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public interface HttpCallback {
        void onResponse(Response response);

        void onFailure(IOException e);
    }

    public static void get(String url, final HttpCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed after the callback returns, even if the callback throws,
                // so the callback must read the body before it returns and must not keep the
                // response.
                try {
                    callback.onResponse(response);
                } finally {
                    response.close();
                }
            }
        });
    }
}
