package org.alvelia.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * A duration in ms as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getShowTime(Long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A time in ms, given as a string, as "yyyy-MM-dd"; "" for an empty value.
     */
    public static String getStringForlongYHD(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(millis)));
    }

    /**
     * A time in ms as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStringForlongYHDHMS(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
