package com.eltavel.mba.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes without a Context (system display metrics) and the status bar height.
 */
public class ScreenUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Width for dialogs and content images: four fifths of the screen width, in px.
     */
    public static int getDialogWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5;
    }

    /**
     * Status bar height in px, 0 if the platform dimension is missing.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
