/*
 * Static path values: a shared, mutable pendingPath that starts empty, and a crash folder under
 * internal storage.
 */
package com.calvira.sdk.constant;

import android.content.Context;

import java.io.File;

/**
 * Paths of the channel SDK's files.
 */
public class PathConfig {

    /**
     * Checked by the float ball's speed switch; nothing sets it.
     */
    public static String pendingPath = "";

    /**
     * The folder of the crash logs, which CrashLogHelper uploads and deletes.
     */
    public static String getCrashPath(Context context) {
        // A files dir of "/x/files" gives "/x/files/crash"; the folder is not created here.
        return context.getFilesDir().getAbsolutePath() + File.separator + "crash";
    }
}
