/*
 * Installs itself as the default handler for the whole process and keeps the handler it replaced.
 * It writes one timestamped log per crash and then passes the crash to that earlier handler. init
 * must run before any crash can be handled, because it is the only place context and
 * defaultHandler are set.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.constant.PathConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps each uncaught exception's stack trace as a file in PathConfig.getCrashPath, where
 * CrashLogHelper.cleanCrashLogs finds it for upload, then hands the crash on to the handler that was
 * installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File dir = new File(PathConfig.getCrashPath(context));
            dir.mkdirs();
            // Names resolve to the second, and FileWriter overwrites, so a second crash in the
            // same second replaces the first file.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")));
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            // A failed write is only printed, so the crash still reaches the earlier handler
            // below.
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
