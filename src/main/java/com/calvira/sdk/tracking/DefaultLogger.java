/*
 * Writes tagged messages to the Android log under one fixed tag, but only while Config2.debug is
 * true. Each one-argument method passes its text on as the tag with an empty message, so the
 * output looks like "[text]:".
 */
package com.calvira.sdk.tracking;

import android.content.Context;
import android.util.Log;

public class DefaultLogger implements TrackingLogger{
  /**
   * Every level uses this tag; the caller's tag appears only inside the bracketed prefix of the
   * message.
   */
  private static String TAG = "XJ_SDK_LOG";

  @Override
  public void init(Context context) {
  }

  @Override
  public void info(String tag, String info) {
    if (Config2.debug) { Log.i(TAG, "[" + tag + "]" + ":" + info); }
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
    if (Config2.debug) { Log.e(TAG, "[" + tag + "]" + ":" + error); }
  }

  @Override
  public void debug(String log) {
    debug(log, "");
  }

  @Override
  public void debug(String tag, String debug) {
    if (Config2.debug) { Log.d(TAG, "[" + tag + "]" + ":" + debug); }
  }

  @Override
  public void warn(String tag, String warning) {
    if (Config2.debug) { Log.w(TAG, "[" + tag + "]" + ":" + warning); }
  }
}
