package com.plv.thirdpart.blankj.utilcode.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the PolyV SDK's copy of the ToastUtils of blankj's utilcode: short toasts from
 * anywhere. It needs the Application, which PLVLiveSDKConfig.init hands it; before that a toast is
 * only logged.
 */
public class ToastUtils {
    private static final String TAG = "ToastUtils";
    private static Context appContext;

    private ToastUtils() {
    }

    /** Called by PLVLiveSDKConfig.init. */
    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void showShort(final CharSequence text) {
        final Context context = appContext;
        if (context == null) {
            Log.w(TAG, "no context for toast: " + text);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showShort(@StringRes int resId) {
        Context context = appContext;
        if (context == null) {
            Log.w(TAG, "no context for toast: resource " + resId);
            return;
        }
        showShort(context.getText(resId));
    }
}
