package com.norvezo.general.util;

import com.norvezo.general.app.AppApplication;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.AdInfoEntry;
import com.norvezo.general.entity.UserDeviceEntity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.OooO0OO;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Sends the ad and usage logs, registers this device with the server and keeps the ad settings
 * the server hands out.
 */
public class AdReporter {

    /**
     * One ad event at a placement: action 1 failed (adId then carries the error code), 2 shown,
     * 3 clicked, 4 loaded, 5 closed/rewarded, 6 timed out.
     */
    public static void report(int action, int adType, int sourceId, int position, int adId, int adNum, int vodId, int collection) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("ad_type", adType);
        params.put("ad_source_id", sourceId);
        params.put("position", position);
        params.put("ad_id", adId);
        params.put("ad_num", adNum);
        params.put("vod_id", vodId);
        params.put("collection", collection);
        send(RepositoryProvider.getAppRepository().getAdStatisInfo(params));
    }

    /**
     * A click on a video of a home module.
     */
    public static void report(String event, int type, int moduleId, int sourceType, int vodId, int userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("type", type);
        params.put("module_id", moduleId);
        params.put("source_type", sourceType);
        params.put("vod_id", vodId);
        params.put("user_id", userId);
        send(RepositoryProvider.getAppRepository().getStatisInfo(params));
    }

    public static void reportEvent(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        send(RepositoryProvider.getAppRepository().getStatisInfo(params));
    }

    /**
     * A reward ad watched to unlock a short video.
     */
    public static void reportReward(int vodId) {
        Map<String, Object> params = new HashMap<>();
        params.put("vod_id", vodId);
        send(RepositoryProvider.getAppRepository().getAdStatisShortVideoInfo(params));
    }

    private static void send(Single<BaseResponse<String>> request) {
        request.subscribeOn(Schedulers.io()).subscribe(response -> {
        }, error -> {
        });
    }

    /**
     * Registers this device with the server, crediting the inviter whose id came with the
     * install ("" for none), and keeps the user and settings it answers with.
     */
    public static void reportInviteCode(String invitedBy) {
        Map<String, Object> params = new HashMap<>();
        params.put("invited_by", invitedBy);
        params.put("is_install", ClickUtils.isInstall() ? "1" : "0");
        RepositoryProvider.getAppRepository().getInitUserDevice(params)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isOk() && response.getResult() != null) {
                        saveDevice(response.getResult());
                    }
                }, error -> {
                });
    }

    private static void saveDevice(UserDeviceEntity device) {
        UserDeviceEntity.UserInfo user = device.getUser_info();
        if (user != null) {
            AppPreferences.setUserId(user.getUser_id());
            AppPreferences.setUserToken(user.getToken());
            AppPreferences.setLoginType(user.getLogin_type());
            if (StringUtils.isEmpty(AppPreferences.getCreateTime())) {
                AppPreferences.setCreateTime(user.getCreate_time());
            }
            try {
                if (System.currentTimeMillis() - OooO0OO.OooO00o(user.getCreate_time()) > 24 * 60 * 60 * 1000) {
                    AppPreferences.setAdReward(1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        UserDeviceEntity.SysConf conf = device.getSys_conf();
        if (conf != null) {
            AppPreferences.setIsProjection(conf.getIs_projection());
            AppPreferences.setWebsite(conf.getWebsite());
            AppPreferences.setMaxViewNum(conf.getMax_view_num());
            AppPreferences.setAdViewTime(conf.getAd_view_time() * 1000);
            AppPreferences.setAdViewTimeCenter(conf.getShow_ad_time() * 1000);
            AppPreferences.setTodayViewAd(conf.getToday_view_ad());
            AppPreferences.setAdDownloadNum(conf.getAd_download_num());
        }
    }

    /**
     * Fetches the ad placements again; with cache set they are also kept for the next start.
     */
    public static void loadSettings(boolean cache) {
        RepositoryProvider.getAppRepository().getAdInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isOk() && response.getResult() != null) {
                        AppApplication.adConfig = response.getResult();
                        if (cache) {
                            PrefsStore.putObject(BaseApplication.getInstance(), response.getResult());
                        }
                    }
                }, error -> {
                });
    }

    /**
     * Forgets the ad placements until they are fetched again.
     */
    public static void clearAdCache() {
        AppApplication.adConfig = new AdInfoEntry();
        PrefsStore.putObject(BaseApplication.getInstance(), AppApplication.adConfig);
    }

    public static void setAdEnabled(boolean enabled) {
        AppApplication.adEnabled = enabled;
    }

    /**
     * Reads the user's VIP state again, after it may have changed on the server.
     */
    public static void refreshVipState() {
        RepositoryProvider.getAppRepository().getMineUserInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isOk() && response.getResult() != null) {
                        AppPreferences.setFreeAd(response.getResult().getIs_vip() == 1);
                    }
                }, error -> {
                });
    }

    /**
     * Tells the local engine the kind of network now in use (1 mobile, 2 wifi).
     */
    public static void onNetworkChanged(int networkState) {
        AppApplication.reportAction("update_client", "net", String.valueOf(networkState));
    }
}
