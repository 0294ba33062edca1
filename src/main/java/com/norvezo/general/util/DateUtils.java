/*
 * Converts between dates and yyyy-MM-dd HH:mm:ss text. getNowDateTime produces that text, and
 * getTimeDifference parses two such strings and subtracts them, both using the per-thread
 * formatter.
 */
package com.norvezo.general.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化 功能工具类
 */
public class DateUtils {

    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Gives each thread its own SimpleDateFormat, because one shared instance cannot safely parse
     * and format concurrently.
     */
    private static final ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    /**
     * 计算两个时间差，返回的是毫秒数；解析失败时返回 0
     */
    public static long getTimeDifference(String date1, String date2) {
        long diff = 0;
        //得到两者的毫秒数
        try {
            Date d1 = formatHolder.get().parse(date1);
            Date d2 = formatHolder.get().parse(date2);
            // The result is date2 minus date1, so a date2 one minute after date1 gives 60000, and
            // an earlier date2 gives a negative value.
            diff = d2.getTime() - d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static String getNowDateTime() {
        Calendar calendar = Calendar.getInstance();
        return formatHolder.get().format(calendar.getTime());
    }
}
