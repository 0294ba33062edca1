/*
 * Keeps the app's persisted settings behind static accessors. Each getter reads one value through
 * SpUtils, passing BaseApplication.getInstance() as the context, under a fixed key string, and
 * returns a typed default when the key is absent. Each setter writes under the key its getter
 * reads. The class has no fields, so a getter and its setter are linked only by an identical key
 * string and matching value type. Renaming a key, or switching putInt to putLong, in one half of a
 * pair breaks that pair.
 */
package com.norvezo.general.util;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AppPreferences {
    /**
     * Reads the long written by setAdViewTime and returns 0 while the key is absent. It must stay
     * a getLong, because the setter stores the key with putLong.
     */
    public static long getAdViewTime() {
        return SpUtils.getLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME", 0);
    }
    /**
     * Reads KEY_PREF_AD_APPID1 with an empty-string default. This class has no setter for that
     * key, so nothing here ever changes what it returns.
     */
    public static String getAdAppId() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_AD_APPID1", "");
    }
    /**
     * Paired with setAdViewTimeCenter through KEY_PREF_AD_VIEW_TIME_CENTER. Both sides use the
     * long type, and 0 comes back while nothing is stored.
     */
    public static long getAdViewTimeCenter() {
        return SpUtils.getLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME_CENTER", 0);
    }
    /**
     * An int counter with default 0. This class has no increment helper, so a caller that counts
     * must read it, add one and write it back through setAdDownloadNum itself.
     */
    public static int getAdDownloadNum() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_NUM", 0);
    }
    public static int getAdDownloadSecondView() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_SECOND_VIEW", 0);
    }
    public static int getAdPermission() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_PERMISSION", 0);
    }
    public static int getAdErrorCode() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_ERROR_CODE", 0);
    }
    public static int getAdReward() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_REWARD", 0);
    }
    public static int getAdTop() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_TOP", 0);
    }
    public static int getAllUrlSet() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_ALL_URL_SET", 0);
    }
    public static int getAppNotice() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE", 0);
    }
    public static int getAppNoticeId() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE_ID", 0);
    }
    /**
     * Kept as a string, not a long like the ad times above, and "" while unset. Any caller that
     * parses it must handle the empty case.
     */
    public static String getCacheTime() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_CACHE_TIME", "");
    }
    /**
     * Key KEY_PREF_BASE_URL35100 is repeated literally in setBaseUrl, so both must change
     * together. An unset key yields "", and callers need their own fallback address for that case.
     */
    public static String getBaseUrl() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_BASE_URL35100", "");
    }
    public static int getCopyCode() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_COPY_CODE", 0);
    }
    public static String getCreateTime() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_CREATE_TIME", "");
    }
    public static String getDayTime() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_DAY_TIME", "");
    }
    /**
     * A long with default 0, written by setDayNoLogin with putLong.
     */
    public static long getDayNoLogin() {
        return SpUtils.getLong(BaseApplication.getInstance(), "KEY_PREF_DAY_NO_LOGIN", 0);
    }
    public static String getFeedbackTags() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_FEEDBACK_TAGS", "");
    }
    /**
     * Defaults to true, unlike isFreeAd and isShowPushOpen, which default to false. An absent key
     * therefore reads as true until setLoadRankCache(false) is stored.
     */
    public static boolean isLoadRankCache() {
        return SpUtils.getBoolean(BaseApplication.getInstance(), "KEY_PREF_IS_LOAD_RANK_CACHE", true);
    }
    /**
     * Key KEY_PREF_FIRST_SPLASH_ENNER must match the one in setFirstSplashEnter character for
     * character. Default is 0.
     */
    public static int getFirstSplashEnter() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_SPLASH_ENNER", 0);
    }
    /**
     * Key KEY_PREF_FIRST_ENNER_DAY pairs with setFirstEnterDay. An absent key reads as 0.
     */
    public static int getFirstEnterDay() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_ENNER_DAY", 0);
    }
    public static boolean isFreeAd() {
        return SpUtils.getBoolean(BaseApplication.getInstance(), "KEY_PREF_FREE_AD", false);
    }
    public static String getHomeCacheTime() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_HOME_CACHE_TIME", "");
    }
    /**
     * String flag whose default is "0" rather than "". A caller comparing with "0" sees an absent
     * key and a stored "0" the same way.
     */
    public static String getIsSmallVideo() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_IS_SMALL_VIDEO", "0");
    }
    /**
     * Defaults to 1, so an absent key reads the same as a stored 1 from setIsProjection.
     */
    public static int getIsProjection() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_ISPROJECTION", 1);
    }
    /**
     * Like getIsSmallVideo, a string flag defaulting to "0"; it is written by setIsUa.
     */
    public static String getIsUa() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_IS_UA", "0");
    }
    /**
     * Defaults to -1, the only negative default here. Until setLoadAdShow stores something,
     * callers can tell an unset key from any stored value other than -1.
     */
    public static int getLoadAdShow() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_LOAD_AD_SHOW", -1);
    }
    /**
     * Defaults to 1, so an absent key reads the same as a stored 1 from setIsUpdateUser.
     */
    public static int getIsUpdateUser() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_IS_UPDATE_USER", 1);
    }
    public static int getLoginType() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_LOGIN_TYPE", 0);
    }
    /**
     * Returns 20 while the key is absent. setMaxViewNum writes the same KEY_PREF_MAXVIEWNUM key.
     */
    public static int getMaxViewNum() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_MAXVIEWNUM", 20);
    }
    /**
     * Defaults to 1, not 0, while the key is absent.
     */
    public static int getTodayViewAd() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_TODAY_VIEW_AD", 1);
    }
    public static int getPrivacyPolicy() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_PRIVACY_POLICY", 0);
    }
    public static int getAdMyDownloadNum() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM", 0);
    }
    public static int getAdMyDownloadNumFail() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM_FAIL", 0);
    }
    public static int getPlayViewNum() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_PLAYVIEWNUM", 0);
    }
    public static String getPublicSysConf() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_PUBLICSYSCONF_STRING", "");
    }
    /**
     * Returns 3000 while the key is absent. setReloadCount stores over it under
     * KEY_PREF_RELOAD_COUNT.
     */
    public static int getReloadCount() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_RELOAD_COUNT", 3000);
    }
    public static int getShareState() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_SHARE_STATE", 0);
    }
    public static String getShareDayTime() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_SHARE_DAY_TIME", "");
    }
    public static int getShowShareOnce() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_SHOW_SHARE_ONCE", 0);
    }
    public static boolean isShowPushOpen() {
        return SpUtils.getBoolean(BaseApplication.getInstance(), "KEY_PREF_SHOW_PUSH_OPEN", false);
    }
    public static String getUserNickName() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_USER_NICK_NAME", "");
    }
    public static String getUserHeadUrl() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_USER_HEAD_URL", "");
    }
    /**
     * Returns "" while no token is stored. setUserToken("") therefore leaves callers seeing the
     * same result as never having stored one.
     */
    public static String getUserToken() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_USER_TOKEN", "");
    }
    /**
     * Returns 0 while no id is stored, written by setUserId under KEY_PREF_USER_ID.
     */
    public static int getUserId() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_USER_ID", 0);
    }
    /**
     * A long, unlike getBackgroundAdTime, which is an int. Each must be read with the same width
     * it was written with.
     */
    public static long getAdLookTime() {
        return SpUtils.getLong(BaseApplication.getInstance(), "KEY_PREF_AD_LOOK_TIME", 0);
    }
    public static String getWebsite() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_WEBSITE", "");
    }
    public static int getBackgroundAdTime() {
       return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_BACKGROUND_AD_TIME", 0);
    }
    public static int getSexSelected() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_SEX_SELECTED", 0);
    }
    public static int getFeedbackPopupState() {
        return SpUtils.getInt(BaseApplication.getInstance(), "KEY_PREF_FEEDBACK_POPUP_STATE", 0);
    }
    /**
     * Reads KEY_PREF_CACHED_CONFIG with default "". This class has no setter for this key, nor for
     * KEY_PREF_CACHED_SETTINGS below.
     */
    public static String getCachedConfig() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_CACHED_CONFIG", "");
    }
    public static String getCachedSettings() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_CACHED_SETTINGS", "");
    }

    public static void setAdViewTimeCenter(long adViewTimeCenter) {
        SpUtils.putLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME_CENTER", adViewTimeCenter);
    }
    /**
     * Overwrites the counter read by getAdDownloadNum. Any increment must be computed by the
     * caller from a prior read.
     */
    public static void setAdDownloadNum(int adDownloadNum) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_NUM", adDownloadNum);
    }
    public static void setAdDownloadSecondView(int adDownloadSecondView) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_DOWNLOAD_SECOND_VIEW", adDownloadSecondView);
    }
    public static void setAdErrorCode(int adErrorCode) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_ERROR_CODE", adErrorCode);
    }
    public static void setAdPermission(int adPermission) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_PERMISSION", adPermission);
    }
    public static void setAdReward(int adReward) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_REWARD", adReward);
    }
    public static void setAdTop(int adTop) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_TOP", adTop);
    }
    /**
     * Stores the long that getAdViewTime reads. It sits apart from its getter, so keep the
     * KEY_PREF_AD_VIEW_TIME string identical in both.
     */
    public static void setAdViewTime(long adViewTime) {
        SpUtils.putLong(BaseApplication.getInstance(), "KEY_PREF_AD_VIEW_TIME", adViewTime);
    }
    public static void setAllUrlSet(int allUrlSet) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_ALL_URL_SET", allUrlSet);
    }
    /**
     * Writes KEY_PREF_IS_USER_AGE as a string. This class offers no getter for that key.
     */
    public static void setIsUserAge(String userAge) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_IS_USER_AGE", userAge);
    }
    public static void setAppNotice(int appNotice) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE", appNotice);
    }
    public static void setAppNoticeId(int appNoticeId) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_APP_NOTICE_ID", appNoticeId);
    }
    /**
     * Pairs with getUserToken through KEY_PREF_USER_TOKEN.
     */
    public static void setUserToken(String userToken) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_USER_TOKEN", userToken);
    }
    public static void setPrivacyPolicy(int privacyPolicy) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_PRIVACY_POLICY", privacyPolicy);
    }
    public static void setAdMyDownloadNum(int adMyDownloadNum) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM", adMyDownloadNum);
    }
    public static void setAdMyDownloadNumFail(int adMyDownloadNumFail) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_AD_MY_DOWNLOAD_NUM_FAIL", adMyDownloadNumFail);
    }
    public static void setPlayViewNum(int playViewNum) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_PLAYVIEWNUM", playViewNum);
    }
    /**
     * Replaces the 3000 default that getReloadCount otherwise returns.
     */
    public static void setReloadCount(int reloadCount) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_RELOAD_COUNT", reloadCount);
    }
    public static void setPublicSysConf(String publicSysConf) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_PUBLICSYSCONF_STRING", publicSysConf);
    }
    /**
     * Writes KEY_PREF_SAVE_ALBUM_URL. This class has no matching getter.
     */
    public static void setSaveAlbumUrl(String saveAlbumUrl) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_SAVE_ALBUM_URL", saveAlbumUrl);
    }
    /**
     * Writes KEY_PREF_IS_USER_SEX as a string. This is separate from the int KEY_PREF_SEX_SELECTED
     * handled by setSexSelected.
     */
    public static void setIsUserSex(String userSex) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_IS_USER_SEX", userSex);
    }
    public static void setShareState(int shareState) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_SHARE_STATE", shareState);
    }
    public static void setShowPushOpen(boolean showPushOpen) {
        SpUtils.putBoolean(BaseApplication.getInstance(), "KEY_PREF_SHOW_PUSH_OPEN", showPushOpen);
    }
    /**
     * Stores the value getTodayViewAd reads. Without it the getter keeps returning 1.
     */
    public static void setTodayViewAd(int todayViewAd) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_TODAY_VIEW_AD", todayViewAd);
    }
    public static void setWebsite(String website) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_WEBSITE", website);
    }
    public static void setUserNickName(String userNickName) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_USER_NICK_NAME", userNickName);
    }
    public static void setUserHeadUrl(String userHeadUrl) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_USER_HEAD_URL", userHeadUrl);
    }
    public static void setAdLookTime(long adLookTime) {
        SpUtils.putLong(BaseApplication.getInstance(), "KEY_PREF_AD_LOOK_TIME", adLookTime);
    }
    public static void setBackgroundAdTime(int backgroundAdTime) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_BACKGROUND_AD_TIME", backgroundAdTime);
    }
    public static void setShowShareOnce(int showShareOnce) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_SHOW_SHARE_ONCE", showShareOnce);
    }
    /**
     * Writes KEY_PREF_USER_NAME. This is distinct from KEY_PREF_USER_NICK_NAME written by
     * setUserNickName.
     */
    public static void setUserName(String userName) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_USER_NAME", userName);
    }
    public static void setUserId(int userId) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_USER_ID", userId);
    }
    /**
     * Uses KEY_PREF_VOD_FEEDBACK_TAGS, separate from KEY_PREF_FEEDBACK_TAGS written by
     * setFeedbackTags, so the two tag strings never overwrite each other.
     */
    public static void setVodFeedbackTags(String vodFeedbackTags) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_VOD_FEEDBACK_TAGS", vodFeedbackTags);
    }
    public static void setMaxViewNum(int maxViewNum) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_MAXVIEWNUM", maxViewNum);
    }
    /**
     * Reads the key written just above by setVodFeedbackTags, with default "".
     */
    public static String getVodFeedbackTags() {
        return SpUtils.getString(BaseApplication.getInstance(), "KEY_PREF_VOD_FEEDBACK_TAGS", "");
    }
    public static void setCopyCode(int copyCode) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_COPY_CODE", copyCode);
    }
    public static void setCreateTime(String createTime) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_CREATE_TIME", createTime);
    }
    /**
     * Stores a long, matching the getLong in getDayNoLogin.
     */
    public static void setDayNoLogin(long dayNoLogin) {
        SpUtils.putLong(BaseApplication.getInstance(), "KEY_PREF_DAY_NO_LOGIN", dayNoLogin);
    }
    public static void setDayTime(String dayTime) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_DAY_TIME", dayTime);
    }

    public static void setFreeAd(boolean freeAd) {
        SpUtils.putBoolean(BaseApplication.getInstance(), "KEY_PREF_FREE_AD", freeAd);
    }
    /**
     * The key string here must stay spelled exactly as in getFirstSplashEnter.
     */
    public static void setFirstSplashEnter(int firstSplashEnner) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_SPLASH_ENNER", firstSplashEnner);
    }
    public static void setFeedbackTags(String feedbackTags) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_FEEDBACK_TAGS", feedbackTags);
    }
    public static void setLoginType(int loginType) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_LOGIN_TYPE", loginType);
    }
    public static void setIsUpdateUser(int isUpdateUser) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_IS_UPDATE_USER", isUpdateUser);
    }
    /**
     * Stores the string read by getIsSmallVideo. Passing "0" gives the same result as never having
     * set it.
     */
    public static void setIsSmallVideo(String shortVideo) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_IS_SMALL_VIDEO", shortVideo);
    }
    public static void setIsUa(String showSplahsAd) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_IS_UA", showSplahsAd);
    }
    /**
     * Writes the key getBaseUrl reads. Storing "" makes getBaseUrl behave as if nothing were set.
     */
    public static void setBaseUrl(String baseUrl) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_BASE_URL35100", baseUrl);
    }
    /**
     * Uses KEY_PREF_HOME_CACHE_TIME, a different key from setCacheTime's KEY_PREF_CACHE_TIME, so
     * the two cache times are tracked independently.
     */
    public static void setHomeCacheTime(String cacheTime) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_HOME_CACHE_TIME", cacheTime);
    }
    /**
     * Storing false is the only way to flip isLoadRankCache, whose absent-key default is true.
     */
    public static void setLoadRankCache(boolean loadRankCache) {
        SpUtils.putBoolean(BaseApplication.getInstance(), "KEY_PREF_IS_LOAD_RANK_CACHE", loadRankCache);
    }
    public static void setIsProjection(int isProjection) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_ISPROJECTION", isProjection);
    }
    public static void setFirstEnterDay(int firstEnterDay) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_FIRST_ENNER_DAY", firstEnterDay);
    }
    /**
     * Storing -1 makes getLoadAdShow read the same as when no value was ever stored.
     */
    public static void setLoadAdShow(int loadAdShow) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_LOAD_AD_SHOW", loadAdShow);
    }
    public static void setCacheTime(String cacheTime) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_CACHE_TIME", cacheTime);
    }
    public static void setSexSelected(int sexSelected) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_SEX_SELECTED", sexSelected);
    }
    public static void setFeedbackPopupState(int feedbackPopupState) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_FEEDBACK_POPUP_STATE", feedbackPopupState);
    }
    /**
     * Writes KEY_PREF_DETAIL_LOAD_STATE. This class has no getter for it.
     */
    public static void setDetailLoadState(int detailLoadState) {
        SpUtils.putInt(BaseApplication.getInstance(), "KEY_PREF_DETAIL_LOAD_STATE", detailLoadState);
    }
    /**
     * Writes KEY_PREF_DEVICE_ID as a string. This class has no getter for it.
     */
    public static void setDeviceId(String deviceId) {
        SpUtils.putString(BaseApplication.getInstance(), "KEY_PREF_DEVICE_ID", deviceId);
    }
}
