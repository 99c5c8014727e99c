/*
 * Offers android.util.Log-style overloads, but only e(tag, msg) writes anything; every other
 * overload has an empty body and returns without logging.
 */
package com.eltavel.mba.util;

import android.util.Log;

public class Loger {

    private static final String TAG = "AppLog";

    public static void i(String message,Throwable tr){
    }

    public static void i(String tag, String msg,Throwable tr){
    }

    public static void i(String tag, String msg){
    }



    public static void i(String message){
    }

    public static void e(String message,Throwable tr){
    }

    /**
     * The only overload that reaches android.util.Log, using the caller's tag rather than TAG.
     */
    public static void e(String tag, String msg){
        Log.e(tag, msg);

    }

    public static void e(String msg,String customMessage,Throwable tr){
    }

    public static void e(String message){
    }

    public static void d(String message){
    }


    public static void w(String message,Throwable tr){
    }

    public static void w(String tag, String msg,Throwable tr){
    }

    public static void w(String tag, String msg){
    }

    public static void w(String message){
    }

}
