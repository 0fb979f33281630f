/*
 * Gives the current local time as a 17-digit string yyyyMMddHHmmssSSS, such as 20240102030405123,
 * and builds a new formatter on each call.
 */
package com.calvira.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转字符串
 */
public class TimestampUtil {

    public static String currentTimestamp() {
        // 以毫秒为单位取当前时间戳
        long currentMillis = System.currentTimeMillis();
        Date date = new Date(currentMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return sdf.format(date);
    }
}
