package com.easefun.polyvsdk.util;

import java.util.Locale;

/** Stand-in for the PolyV demo module's PolyvTimeUtils. */
public class PolyvTimeUtils {

    /** ms as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String generateTime(long ms) {
        long totalSeconds = Math.max(ms, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
