package com.igexin.sdk;

import android.content.Context;

/** Stand-in for the Getui push SDK's PushManager: there is no push service here, so it does nothing. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /** Nothing is ever logged, so the logger is not kept. */
    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }
}
