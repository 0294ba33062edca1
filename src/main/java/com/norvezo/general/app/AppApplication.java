package com.norvezo.general.app;

import android.content.BroadcastReceiver;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.util.AppPreferences;
import com.norvezo.general.util.PrefsStore;

import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide state. The ad configuration (/api/ad/get_list) and the domain list are restored from
 * the last run; the local download engine is reached on 127.0.0.1:{@link #port}.
 */
public class AppApplication extends BaseApplication {
    public static AdInfoEntry adConfig;
    public static List<String> apiConfig;
    /**
     * Port of the local download engine; below 7000 it has not been started yet.
     */
    public static int port;
    public static BroadcastReceiver netReceiver;
    public static String inviteCode;
    public static int adReported;
    public static int pageIndex;
    public static boolean isLoggedOut;
    public static boolean loginInProgress;
    public static boolean disableJump;
    public static boolean connectionFailed;
    public static boolean restartOnResume;
    public static boolean showInterstitialAd;
    public static boolean adEnabled;
    public static boolean videoCacheEnabled;
    public static boolean openCacheDisabled;
    public static boolean downloadPageLocked;
    public static boolean downloadEntryDisabled;
    private static final OkHttpClient engineClient = new OkHttpClient();

    @Override
    public void onCreate() {
        super.onCreate();
        AdInfoEntry cachedConfig = PrefsStore.getObject(this, AdInfoEntry.class);
        adConfig = cachedConfig != null ? cachedConfig : new AdInfoEntry();
        apiConfig = PrefsStore.getList(this, "CACHE_DOMAIN_LIST", String.class);
        // The run that takes the consent stores 2 (no ads yet); a later run loads source-5 ads.
        if (AppPreferences.getPrivacyPolicy() == 1) {
            AppPreferences.setLoadAdShow(1);
        }
        initLocalPort();
    }

    /**
     * Points the app at the local download engine.
     */
    public static void initLocalPort() {
        port = getInstance().getResources().getInteger(R.integer.local_port);
    }

    /**
     * Tells the local engine about a change of the client's state, e.g. ("update_client", "vpn", "1").
     */
    public static void reportAction(String msg, String key, String value) {
        HttpUrl url = new HttpUrl.Builder().scheme("http").host("127.0.0.1").port(port).addPathSegment("control")
                .addQueryParameter("msg", msg).addQueryParameter(key, value).build();
        engineClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
