/*
 * Turns sizes into display text. formatSize scales a byte count by powers of 1024 itself, while
 * the storage methods query the external storage volume with StatFs and let Android's Formatter
 * render the totals. When storage is not mounted they return "sdcard unable!" instead.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.text.DecimalFormat;

public class StorageUtils {

    /**
     * Formats a byte count as B, KB (1024), MB (1024*1024) or GB (1024*1024*1024).
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero gets its own case because the "#.00" pattern would print it as ".00". A negative
        // size falls into the byte branch. As examples, 5 prints as 5.00B, and 1536 becomes
        // 1536/1024 = 1.5, printed as 1.50KB.
        if (size == 0) {
            fileSizeString = "0B";
        } else if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    public static String getUsedStorageSize(Context context) {
        String used = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            // The used byte count is total blocks minus available blocks, times the block size.
            // For example, 1000 blocks with 400 available at 4096 bytes each gives 600 * 4096 =
            // 2457600.
            long availCount = sf.getAvailableBlocks();
            // 已用字节数
            used = Formatter.formatFileSize(context, (blockCount - availCount)
                    * blockSize);
        } else {
            used = "sdcard unable!";
        }
        return used;
    }

    public static String getAvailableStorageSize(Context context) {
        String avail = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSizeLong();
            // Only the available blocks count here, multiplied by the block size and read with the
            // long-returning StatFs getters.
            long availCount = sf.getAvailableBlocksLong();

            avail = Formatter.formatFileSize(context, availCount
                    * blockSize);
        } else {
            avail = "sdcard unable!";
        }
        return avail;
    }
}
