package com.easefun.polyvsdk;

/**
 * Stand-in for the PolyV VOD SDK's PolyvDownloadProgressListener. PolyvDownloader calls it on the
 * main looper.
 */
public interface PolyvDownloadProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
