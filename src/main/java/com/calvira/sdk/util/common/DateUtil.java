/*
 * Formats dates with a new SimpleDateFormat on each call, in the default locale and time zone, so
 * calls share no formatter.
 */
package com.calvira.sdk.util.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtil {

    /**
     * yyyy-MM-dd HH:mm:ss, as the user records store their times.
     */
    public static String dateToStrLong(Date date) {
        return getFormatDateTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFormatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The time hour:minute of tomorrow (of today when isTomorrow is false), as yyyy-MM-dd HH:mm.
     */
    public static String tomorrow(int hour, int minute, boolean isTomorrow) {
        Calendar calendar = Calendar.getInstance();
        if (isTomorrow) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Seconds and milliseconds are kept from now but the pattern drops them. Hour 8 and minute
        // 30 give the next day at 08:30. Out-of-range values roll over, so hour 24 lands on the
        // following day.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return getFormatDateTime(calendar.getTime(), "yyyy-MM-dd HH:mm");
    }
}
