package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for Bytedance's Hume SDK, which reads the channel that Douyin's sub-package tool writes
 * into an APK. No such tool packed this build, so there is no channel: it answers "".
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
