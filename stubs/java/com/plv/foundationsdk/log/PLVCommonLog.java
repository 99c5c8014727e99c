package com.plv.foundationsdk.log;

import android.util.Log;

/** Stand-in for the PolyV SDK's PLVCommonLog: writes to logcat. */
public class PLVCommonLog {

    private PLVCommonLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
