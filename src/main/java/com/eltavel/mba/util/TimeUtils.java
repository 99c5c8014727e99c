/*
 * Formats elapsed chronometer time, dates as text, and whole-day gaps between two dates.
 */
package com.eltavel.mba.util;

import android.os.SystemClock;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 计时器每跳一次写成 时:分:秒，例如五分十二秒为 "00:05:12"，过了一小时为 "01:05:12"
     */
    public static final Chronometer.OnChronometerTickListener HOURS_MINUTES_SECONDS = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer c) {
            // Whole seconds since the chronometer base; the fraction is truncated.
            long t = (SystemClock.elapsedRealtime() - c.getBase()) / 1000;
            // Hours do not wrap, so 100 hours shows as "100:00:00".
            c.setText(String.format(Locale.US, "%02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60));
        }
    };

    /**
     * 毫秒转成 yyyy-MM-dd
     */
    public static String nosLongToData(long millis) {
        // Uses the default time zone, so the same millis can give a different day elsewhere.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 两个日期相差的天数（只看日期，不看时刻）
     */
    public static long getGapCount(Date startDate, Date endDate) {
        // Rounding absorbs 23- or 25-hour days from daylight saving: 23/24 ≈ 0.96 becomes 1; the
        // result is negative when endDate is earlier.
        return Math.round((startOfDay(endDate) - startOfDay(startDate)) / (24d * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        // Midnight in the default time zone, from a fresh Calendar each call.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
