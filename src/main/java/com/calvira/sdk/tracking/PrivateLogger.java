/*
 * Logs the same way as the debug-gated logger but checks a flag read from ChannelPrefs, so nothing
 * is printed until init has loaded that flag as true.
 */
package com.calvira.sdk.tracking;

import android.content.Context;
import android.util.Log;

import com.calvira.sdk.ChannelPrefs;

public class PrivateLogger implements TrackingLogger{
  private static String TAG = "XJ_SDK_LOG_PRIVATE";
  /**
   * Static, so one init call turns output on or off for every instance; it stays false until some
   * instance's init runs.
   */
  public static boolean privateLogEnabled;

  @Override
  public void init(Context context) {
    // Reads the boolean stored under the same key string as the log tag, and uses false when the
    // key is absent.
    privateLogEnabled = ChannelPrefs.getInstance(context).getBoolean("XJ_SDK_LOG_PRIVATE", false);
  }

  @Override
  public void info(String log) {
    info(log, "");
  }

  @Override
  public void error(String log) {
    error(log, "");
  }

  @Override
  public void error(String tag, String error) {
    if (privateLogEnabled) { Log.e(TAG, "[" + tag + "]" + ":" + error); }
  }

  @Override
  public void debug(String log) {
    debug(log, "");
  }

  @Override
  public void debug(String tag, String debug) {
    if (privateLogEnabled) { Log.d(TAG, "[" + tag + "]" + ":" + debug); }
  }

  @Override
  public void warn(String tag, String warning) {
    if (privateLogEnabled) { Log.w(TAG, "[" + tag + "]" + ":" + warning); }
  }

  @Override
  public void info(String tag, String info) {
    if (privateLogEnabled) { Log.i(TAG, "[" + tag + "]" + ":" + info); }
  }
}
