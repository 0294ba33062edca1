package com.norvezo.general.adconfig;

import android.content.Context;

import com.norvezo.general.app.RepositoryProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Reports to the server's analysis log that the user met a play or ad error.
 */
public class AdConfig {

    public static void report(Context context, int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("package", context.getPackageName());
        RepositoryProvider.getAppRepository().getRequestThreeUrlInfo(params)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> {
                });
    }
}
