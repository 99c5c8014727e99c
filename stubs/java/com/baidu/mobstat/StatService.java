package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Baidu Mobstat's StatService (the served mtj-sdk has no autoTrace): there is no
 * statistics service here, so every call does nothing and records nothing.
 */
public class StatService {

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean startType) {
    }

    public static void autoTrace(Context context) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
    }
}
