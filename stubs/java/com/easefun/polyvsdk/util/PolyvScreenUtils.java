package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Stand-in for the PolyV demo module's PolyvScreenUtils: the 16:9 player height for portrait, and
 * the current orientation.
 */
public class PolyvScreenUtils {
    private static int height16_9;

    /** Works out and keeps the 16:9 height for the portrait width of the activity's screen. */
    public static int generateHeight16_9(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int portraitWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        height16_9 = portraitWidth * 9 / 16;
        return height16_9;
    }

    /** 0 until generateHeight16_9 has run. */
    public static int getHeight16_9() {
        return height16_9;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
