/*
 * Shares a bitmap to WeChat by explicitly targeting its chat or timeline share screen. It first
 * checks that the screen exists, then saves the bitmap to the device's image gallery to get a
 * content URI to send.
 */
package com.norvezo.general.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareUtils {

    /**
     * Hands the picture to WeChat: scene 1 is a chat, 2 the moments timeline.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, int scene) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName("com.tencent.mm", scene == 2 ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI");
        // Checked before saving, so no gallery image is written when WeChat is not installed.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), "");
        // insertImage returns null when the gallery write fails, and nothing is shared then.
        if (uri == null) {
            ToastUtils.showShort("分享失败");
            return;
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        activity.startActivity(intent);
    }
}
