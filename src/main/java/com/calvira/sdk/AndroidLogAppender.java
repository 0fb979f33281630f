/*
 * Forwards log4j events to the Android log. The tag comes from tagLayout and the text from the
 * main layout. The level numbers map to log4j's TRACE, DEBUG, INFO, WARN, ERROR and FATAL as
 * verbose, debug, info, warn, error and wtf. Events at any other level value are dropped.
 */
package com.calvira.sdk;

import android.util.Log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

public class AndroidLogAppender extends AppenderSkeleton {

  /**
   * Formats each event into the Android log tag.
   */
  protected Layout tagLayout;

  public AndroidLogAppender(Layout mainLayout) {
    // The "%c" pattern makes the tag the logger's category name.
    this(mainLayout, new PatternLayout("%c"));
  }

  public AndroidLogAppender(Layout mainLayout, Layout tagLayout) {
    this.tagLayout = tagLayout;

    setLayout(mainLayout);
  }

  public Layout getTagLayout() {
    return this.tagLayout;
  }

  @Override
  protected void append(LoggingEvent event) {
    // Matches on the numeric level; each branch passes the throwable when there is one, so Android
    // prints its stack trace.
    switch (event.getLevel().toInt()) {
      case 5000: {
        if (event.getThrowableInformation() != null) {
          Log.v(getTagLayout().format(event), getLayout().format(event),
                  event.getThrowableInformation().getThrowable());
        } else {
          Log.v(getTagLayout().format(event), getLayout().format(event));
        }

        break;
      }
      case 10000: {
        if (event.getThrowableInformation() != null) {
          Log.d(getTagLayout().format(event), getLayout().format(event),
                  event.getThrowableInformation().getThrowable());
        } else {
          Log.d(getTagLayout().format(event), getLayout().format(event));
        }

        break;
      }
      case 20000: {
        if (event.getThrowableInformation() != null) {
          Log.i(getTagLayout().format(event), getLayout().format(event),
                  event.getThrowableInformation().getThrowable());
        } else {
          Log.i(getTagLayout().format(event), getLayout().format(event));
        }

        break;
      }
      case 30000: {
        if (event.getThrowableInformation() != null) {
          Log.w(getTagLayout().format(event), getLayout().format(event),
                  event.getThrowableInformation().getThrowable());
        } else {
          Log.w(getTagLayout().format(event), getLayout().format(event));
        }

        break;
      }
      case 40000: {
        if (event.getThrowableInformation() != null) {
          Log.e(getTagLayout().format(event), getLayout().format(event),
                  event.getThrowableInformation().getThrowable());
        } else {
          Log.e(getTagLayout().format(event), getLayout().format(event));
        }

        break;
      }
      // FATAL goes to Log.wtf; as the last case it needs no break.
      case 50000: {
        if (event.getThrowableInformation() != null) {
          Log.wtf(getTagLayout().format(event), getLayout().format(event),
                  event.getThrowableInformation().getThrowable());
        } else {
          Log.wtf(getTagLayout().format(event), getLayout().format(event));
        }
      }
    }
  }

  @Override
  public void close() {
  }

  @Override
  public boolean requiresLayout() {
    // Tells log4j configuration that this appender expects a layout.
    return true;
  }
}
