package com.norvezo.general.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.server.killSelfService;

import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9]+$");
    private static long lastClickTime;

    /**
     * True for a click that comes less than 500 ms after the last accepted one; such a click is
     * not accepted.
     */
    public static boolean isFastClick() {
        return !isValidClick(MIN_CLICK_INTERVAL);
    }

    /**
     * True, and accepted, when at least interval ms passed since the last accepted click.
     */
    public static synchronized boolean isValidClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static SpannableString formatScore(String score) {
        return new SpannableString(score + "分");
    }

    public static SpannableString highlightKeyword(String text, String keyword) {
        SpannableString span = new SpannableString(text);
        if (StringUtils.isEmpty(keyword)) {
            return span;
        }
        int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.common_text_blue);
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The play URL as the server sent it; nothing is decoded here.
     */
    public static String decryptUrl(String url) {
        return url;
    }

    public static void copyText(String text) {
        setClipboard(text);
        ToastUtils.showShort("复制成功");
    }

    /**
     * Puts the text the server hands out on the clipboard, without telling the user.
     */
    public static void handleClipboard(String text) {
        if (!StringUtils.isEmpty(text)) {
            setClipboard(text);
        }
    }

    private static void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Closes every screen; killSelfService starts the app again 200 ms later.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, killSelfService.class);
        intent.putExtra("PackageName", activity.getPackageName());
        activity.startService(intent);
        AppManager.getAppManager().finishAllActivity();
    }

    public static void exitApp(Activity activity) {
        AppManager.getAppManager().finishAllActivity();
    }

    public static void clearWebCache(Context context) {
        new WebView(context).clearCache(true);
    }

    public static String getChannel(Context context) {
        return context.getString(R.string.channel);
    }

    /**
     * The channel's kind; some kinds send the channel as an extra parameter.
     */
    public static int getChannelType() {
        return BaseApplication.getInstance().getResources().getInteger(R.integer.channel_type);
    }

    public static String getCgl() {
        return getChannel(BaseApplication.getInstance());
    }

    /**
     * channels is a comma-separated list of channel names.
     */
    public static boolean isChannelMatched(String channels, String channel) {
        if (channels == null) {
            return false;
        }
        for (String name : channels.split(",")) {
            if (name.trim().equals(channel)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPhoneNumber(String text) {
        return PHONE.matcher(text).matches();
    }

    /**
     * Letters and digits only.
     */
    public static boolean isValidFormat(String text) {
        return ACCOUNT.matcher(text).matches();
    }

    /**
     * A fresh install: the device has not been registered with the server yet.
     */
    public static boolean isInstall() {
        return StringUtils.isEmpty(AppPreferences.getUserToken());
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil2.getNetworkType(context) != -1;
    }

    public static boolean isWifi() {
        return NetworkUtil2.getNetworkType(BaseApplication.getInstance()) == 2;
    }

    public static boolean isMobile() {
        return NetworkUtil2.getNetworkType(BaseApplication.getInstance()) == 1;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether the view is on screen: any part of it when partly is set, else all of it.
     */
    public static boolean isViewVisible(View view, boolean partly) {
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        return partly || rect.height() >= view.getHeight();
    }
}
