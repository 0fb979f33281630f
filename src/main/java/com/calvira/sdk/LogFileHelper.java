/*
 * Finds the SDK's log folder and builds one upload from it: a three-line header, then the text of
 * each file last changed on the given day. The result goes to LogUploader as a single string.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.util.common.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * The folder of the SDK's log files, and the upload of one day of them.
 */
public class LogFileHelper {

    /**
     * The log folder, in the app's external files folder when there is one.
     */
    public static String getLogDir(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "xj_log").getPath();
    }

    /**
     * Uploads the log files last written on date (yyyy-MM-dd), after a header with the remark and
     * the user info the upload was asked for.
     *
     * @param type "100" for an upload the server config asks for, "102" for the user's feedback
     */
    public static void uploadLog(Context context, String type, String title, String remark, String date, String userInfo) {
        StringBuilder content = new StringBuilder();
        content.append("remark:").append(remark).append('\n');
        content.append("userInfo:").append(userInfo).append('\n');
        content.append("date:").append(date).append('\n');
        // listFiles returns null when the folder is missing or unreadable; the upload then carries
        // only the header.
        File[] files = new File(getLogDir(context)).listFiles();
        if (files != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (File file : files) {
                // The comparison is on text in the device's time zone, so date must use exactly
                // the yyyy-MM-dd form. A file changed just after midnight counts for the new day.
                if (file.isFile() && dateFormat.format(file.lastModified()).equals(date)) {
                    content.append(FileUtil.readString(file.getPath())).append('\n');
                }
            }
        }
        LogUploader.upload(context, type, title, content.toString());
    }
}
