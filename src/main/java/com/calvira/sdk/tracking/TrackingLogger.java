/*
 * Logging contract for DefaultLogger and PrivateLogger: init loads state from a Context, and each
 * level accepts either a message alone or a tag with a message.
 */
package com.calvira.sdk.tracking;

import android.content.Context;

public interface TrackingLogger {
  public void init(Context context);
  public void error(String info);
  public void info(String info);
  public void info(String tag, String info);
  public void error(String tag, String error);
  public void debug(String debug);
  public void debug(String tag, String debug);
  public void warn(String tag, String warning);
}
