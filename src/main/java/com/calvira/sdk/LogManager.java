/*
 * Sends SDK log calls either to Android Logcat or to a log4j logger, chosen by a debug flag. The
 * flag is saved in ChannelPrefs and copied to XJTracking. loadDebugMode restores the saved flag,
 * defaulting to off, and toggleDebugMode flips and saves it. With debug off, every level, errors
 * included, goes to log4j at info level.
 */
package com.calvira.sdk;

import android.content.Context;
import android.util.Log;

import com.calvira.sdk.tracking.sdk.XJTracking;

import org.apache.log4j.Logger;

class LogManager implements DebugLogger {

    private static String logTag = "XJ_SDK_LOG_PRIVATE";
    private static Logger logger = Logger.getLogger(LogManager.class.getSimpleName());

    /**
     * Static, so every LogManager instance shares one flag.
     */
    public static boolean debugEnabled;

    @Override
    public void toggleDebugMode(Context context) {
        debugEnabled = !debugEnabled;
        ChannelPrefs.getInstance(context).putBoolean(logTag, debugEnabled);
        XJTracking.setDebugMode(debugEnabled);
        Log.d("XJLog", debugEnabled?"日志开启":"日志关闭！");
    }

    @Override
    public void loadDebugMode(Context context) {
        debugEnabled = ChannelPrefs.getInstance(context).getBoolean(logTag, false);
        XJTracking.setDebugMode(debugEnabled);
    }

    @Override
    public void logInfo2(String msg) {
        logInfo(msg);
    }

    @Override
    public void logDebug(String msg){
        // Uses the private tag, so the line reads "[XJ_SDK_LOG_PRIVATE]:msg".
        logDebug(logTag, msg);
    }

    @Override
    public boolean isOpen()
    {
        return debugEnabled;
    }

    @Override
    public void logDebug(String tag, String msg){
        if (!isOpen()) {
            logger.info("[" + tag + "]:" + msg);
        } else {
            Log.d(logTag, "["+tag+"]:" + msg);
        }
    }

    @Override
    public void logError(String msg){
        // The message goes into the tag slot and "" into the message slot, so logError("boom")
        // prints "[boom]:".
        logError(msg,"");
    }

    public void logError(String tag,String msg){
        if (!isOpen()) {
            logger.info("[" + tag + "]:" + msg);
        } else {
            Log.e(logTag, "["+tag+"]:" + msg);
        }
    }

    @Override
    public void logInfo(String msg){
        // As with logError, logInfo("ready") prints "[ready]:".
        logInfo(msg,"");
    }

    @Override
    public void logInfo(String tag,String msg){
        if (!isOpen()) {
            logger.info("[" + tag + "]:" + msg);
        } else {
            Log.i(logTag, "["+tag+"]:" + msg);
        }
    }

    @Override
    public void logException(Throwable msg){
        if(!isOpen()){
            // With debug off, the tag string is logged as the message and the throwable is passed
            // to log4j's info(Object, Throwable).
            logger.info(logTag, msg);
        }else{
            msg.printStackTrace();
        }
    }
}
