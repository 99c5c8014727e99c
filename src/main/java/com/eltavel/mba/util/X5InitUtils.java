package com.eltavel.mba.util;

import com.eltavel.mba.AppApplication;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * Starts the X5 (TBS) web core. init1 is the first run, right after the privacy consent; init
 * is used on later starts.
 */
public class X5InitUtils {

    public static void init() {
        QbSdk.initX5Environment(AppApplication.getInstance(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false: the system WebView is used instead of X5
                LogUtil.e("X5InitUtils", "onViewInitFinished " + isX5);
            }
        });
    }

    /**
     * Turns on the speedy class loader and the dex loader service (as X5WebVIewActivity does),
     * then initialises the core.
     */
    public static void init1() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        init();
    }
}
