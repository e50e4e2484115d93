// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" UTC time, or defaultValue when it doesn't parse. */
    public static long parseTime(String time, long defaultValue) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return defaultValue;
        }
    }
}
