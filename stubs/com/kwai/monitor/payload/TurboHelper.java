package com.kwai.monitor.payload;

import android.content.Context;

/**
 * Stand-in for Kuaishou Turbo's reader of the channel that Kuaishou's sub-package tool writes into
 * an APK. No such tool packed this build, so there is no channel: it answers "".
 */
public class TurboHelper {

    public static String getChannel(Context context) {
        return "";
    }
}
