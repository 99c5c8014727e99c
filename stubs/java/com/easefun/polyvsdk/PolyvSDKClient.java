package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the PolyV VOD SDK's PolyvSDKClient. There is no video service to configure; it keeps
 * the download directory, which PolyvDownloader writes into.
 */
public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private volatile File downloadDir;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /** The download records live in PolyvDownloadSQLiteHelper; nothing to open here. */
    public void initDatabaseService(Context context) {
    }

    /** The account config and keys are for the video service, which is not reachable here. */
    public void setConfig(String config, String aesKey, String iv, Context context) {
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }

    /** null until setDownloadDir. */
    public File getDownloadDir() {
        return downloadDir;
    }
}
