/*
 * Holds the bracketed prefixes the SDK puts at the start of log4j messages to mark each flow, and
 * can copy all log4j output into a dated file under LogFileHelper's folder. Prefixes are plain
 * strings joined to the message: LogTags.PAY + LogTags.PAY_DIALOG gives "[PAY][PAY_DIALOG]".
 * writeLog is synchronized and guarded by a flag, so any number of calls attach at most one file
 * appender.
 */
package com.calvira.sdk;

import android.content.Context;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Prefixes that the channel SDK's log4j lines start with, one per flow, and the switch that
 * writes those lines to the day's file in the log folder (the files that feedback uploads).
 */
public class LogTags {

    public static final String TAG = "[XJ_SDK]";
    public static final String PREFIX = TAG;
    public static final String prefix = TAG;
    public static final String API = "[API]";
    public static final String AUTH = "[AUTH]";
    public static final String LOGIN = "[LOGIN]";
    public static final String LOGOUT = "[LOGOUT]";
    public static final String SWITCH = "[SWITCH]";
    public static final String PAY = "[PAY]";
    public static final String PAY_DIALOG = "[PAY_DIALOG]";
    public static final String ROLE = "[ROLE]";
    public static final String PERMISSION = "[PERMISSION]";
    public static final String VPN = "[VPN]";
    public static final String IMMATURITY = "[IMMATURITY]";
    public static final String ONLINE_TIME = "[ONLINE_TIME]";
    public static final String ONLINE_HEART = "[ONLINE_HEART]";
    /** Home / feedback dialog. */
    public static final String e = "[HOME]";
    /** Role (game role) task. */
    public static final String h = "[GAME_ROLE]";
    public static final String DIVIDER = " ----------";
    public static final String END = " ==========";

    /**
     * Set only after the appender is attached, so a failed attempt is tried again on the next
     * call.
     */
    private static boolean writing;

    /**
     * From now on, log4j lines also go to the log folder, one file per day.
     */
    public static synchronized void writeLog(Context context) {
        // A second appender on the root logger would write every line twice.
        if (writing) {
            return;
        }
        File dir = new File(LogFileHelper.getLogDir(context));
        // The folder is created if it is missing; the files inside it are what
        // LogFileHelper.uploadLog reads.
        dir.mkdirs();
        // The file name comes from the day this call runs and stays fixed for the appender's
        // lifetime.
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log";
        try {
            Logger.getRootLogger().addAppender(new FileAppender(
                    new PatternLayout("%d{HH:mm:ss} %-5p %c: %m%n"), new File(dir, name).getPath(), true));
            writing = true;
        } catch (IOException e) {
            // The flag stays false here, so the next call retries.
            SdkLogger.getInstance().logException(e);
        }
    }
}
