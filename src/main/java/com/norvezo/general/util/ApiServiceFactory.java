package com.norvezo.general.util;

import android.text.TextUtils;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.source.http.BrowserApiService;
import com.norvezo.general.data.source.http.HttpDataSourceImpl;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend service. The base URL is the saved one (AppPreferences.getBaseUrl) or else
 * the base_url resource; RetrofitUrlManager moves requests to a newer domain at run time. Each
 * request carries the user's token.
 */
public class ApiServiceFactory {
    private static OkHttpClient client;
    private static BrowserApiService service;

    public static synchronized BrowserApiService getService() {
        if (service == null) {
            String baseUrl = AppPreferences.getBaseUrl();
            service = new Retrofit.Builder()
                    .baseUrl(TextUtils.isEmpty(baseUrl) ? BaseApplication.getInstance().getString(R.string.base_url) : baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BrowserApiService.class);
        }
        return service;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", AppPreferences.getUserToken()).build()))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The next service is built on a new client (after the network changed).
     */
    public static synchronized void resetClient() {
        client = null;
    }

    /**
     * The repository handed out next is built on a new service.
     */
    public static synchronized void resetService() {
        service = null;
        HttpDataSourceImpl.destroyInstance();
        AppRepository.destroyInstance();
    }
}
