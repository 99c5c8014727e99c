package com.mob;

import android.content.Context;

/** Stand-in for MobSDK: there is no Mob service here, so both calls do nothing. */
public class MobSDK {

    public static void init(Context context) {
    }

    /** The app always passes null as the result callback. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
