/*
 * Guesses a path's MIME type from its file name through the JDK file-name map and reports whether
 * that type is a video type.
 */
package com.norvezo.general.widgets.banner.utils;

import android.text.TextUtils;

import java.net.URLConnection;

public class MediaTypeUtils {

    private static String getMimeType(String url) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(url);
        return type;
    }

    public static boolean isVideo(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }
        String mimeType = getMimeType(videoPath);
        // Unrecognized names yield null, which counts as not video.
        return mimeType != null && mimeType.contains("video/");
    }
}
