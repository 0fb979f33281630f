package com.calvira.sdk.util.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The channel SDK's name for the union layer's file helper (meta-data, read, write, delete), with
 * the two calls only the channel SDK makes.
 */
public class FileUtil extends com.dalrevex.sdk.util.FileUtil {

    /**
     * True when the manifest holds a non-empty meta-data value under the key.
     */
    public static boolean getMetaKeyCheck(Context context, String key) {
        return !TextUtils.isEmpty(getMetaByKey(context, key));
    }

    /**
     * Deletes the files in dirPath last changed more than days days ago.
     */
    public static void deleteFileBeforeDay(Context context, int days, String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < limit) {
                file.delete();
            }
        }
    }
}
