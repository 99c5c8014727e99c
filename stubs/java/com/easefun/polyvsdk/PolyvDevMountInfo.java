package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the PolyV VOD SDK's PolyvDevMountInfo: where external storage is. */
public class PolyvDevMountInfo {
    private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

    public interface OnLoadCallback {
        void callback();
    }

    private PolyvDevMountInfo() {
    }

    public static PolyvDevMountInfo getInstance() {
        return INSTANCE;
    }

    /** Calls back later on the main looper, once the storage is known. */
    public void init(Context context, final OnLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.callback();
            }
        });
    }

    public boolean isSDCardAvaiable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
