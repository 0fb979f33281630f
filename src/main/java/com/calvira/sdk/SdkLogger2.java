/*
 * Wraps android.util.Log so that debug and error output is written only after
 * setDebugEnabled(true). Logging is off by default.
 */
package com.calvira.sdk;

import android.util.Log;

/**
 * 日志记录打印的类，线上是否需要关闭日志可以靠这个类来优化
 */
public class SdkLogger2 {
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean isDebug) {
        debugEnabled = isDebug;

    }

    public static void debug(String tag,String msg){
        if(debugEnabled ){
            Log.d("" + tag, "" + msg);
        }
    }
    public static void error(String tag,String msg){
        if(debugEnabled ){
            Log.e("" + tag, "" + msg);

        }
    }
}
