/*
 * Wraps android.util.Log behind the static isDebug switch: while it is true each method writes to
 * the log, and when false every call is dropped.
 */
package com.eltavel.mba.util;

import android.util.Log;

public class LogUtil {
    public static boolean isDebug = true;
    public static void d(String tag, String msg) {
        if(isDebug){
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if(isDebug){
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if(isDebug){
            Log.e(tag, msg);
        }
    }
    /**
     * Logs at error level under a fixed tag, so only a message is needed.
     */
    public static void t(String msg){
        if(isDebug){
            Log.e("测试",msg);
        }
    }
}
