/*
 * Uploads saved crash logs and forwards error reports to LogUploader, both only while
 * SdkConfig.mobileFeedbackErrorLogStatus is "100". cleanCrashLogs starts one thread per file in
 * the crash directory; each thread reads the file, trims it, waits a second, deletes it and, if
 * the delete worked, passes the text to writeErrorLog, which appends any exception message before
 * uploading.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.constant.PathConfig;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.util.common.FileUtil;

import java.io.File;

public class CrashLogHelper {

    public static void cleanCrashLogs(final Context context) {
        if (!SdkConfig.mobileFeedbackErrorLogStatus.equals("100")) {
            return;
        }
        File path = new File(PathConfig.getCrashPath(context));
        // listFiles returns null when the path is not a readable directory, so the null check
        // keeps the loop from failing.
        File[] files = path.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                final String abPath = file.getAbsolutePath();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String content = FileUtil.readString(abPath);
                        // A longer log keeps its first 9999 characters: a 12000-character log is
                        // cut to indices 0 to 9998.
                        if (content.length() > 10000) {
                            content = content.substring(0, 9999);
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Uploading only after a successful delete means a file that cannot be
                        // removed is not sent now and is read again on a later pass.
                        if (FileUtil.deleteFile(abPath)) {
                            writeErrorLog(context, "error:奔溃", "闪退日志", content, null);
                        }
                    }
                }).start();
            }
        }
    }

    public static void writeErrorLog(Context context, String err, String msg, String content, Exception e) {
        if (!SdkConfig.mobileFeedbackErrorLogStatus.equals("100")) {
            return;
        }
        StringBuffer sb = new StringBuffer(content);
        if (e != null) {
            sb.append("error:");
            sb.append(e.getMessage());
        }
        LogUploader.upload(context, err, msg, sb.toString());
    }

}
