package com.norvezo.general.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class BitmapUtils {

    /**
     * Downloads and decodes a picture; null when it fails. Blocks, so it runs off the main thread.
     */
    public static Bitmap getBitmapFromUrl(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Saves the picture to the gallery.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), "");
        ToastUtils.showShort(uri != null ? "保存成功" : "保存失败");
    }
}
