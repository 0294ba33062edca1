/*
 * Reads the clipboard's text and sends a click count for the stored copy code to the backend.
 */
package com.norvezo.general.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.norvezo.general.app.RepositoryProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class ClickStatUtil {

    /**
     * The text on the clipboard, or "" when it holds none.
     */
    public static String readClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item is read. An empty clipboard, no items or an item without text each
        // give "" rather than null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * Counts one click on the stored copy code's video.
     */
    public static void recordClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("copy_code", AppPreferences.getCopyCode());
        // Runs on the io scheduler; the response and any error are both dropped, so a failed count
        // is never retried or shown.
        RepositoryProvider.getAppRepository().getVideoCopyClickNum(params)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> {
                });
    }
}
