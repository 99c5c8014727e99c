package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the PolyV VOD SDK's PolyvDownloaderManager: one PolyvDownloader per vid and bitrate,
 * and a queue that runs at most the set number of downloads at once.
 */
public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();
    private static int queueCount = 1;
    private static ExecutorService executor;

    private PolyvDownloaderManager() {
    }

    /** Takes effect when the first download starts. */
    public static synchronized void setDownloadQueueCount(int count) {
        queueCount = Math.max(1, count);
    }

    /** The downloader of the vid and bitrate, made on first request. */
    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = vid + "_" + bitrate;
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /** Stops and forgets the downloader; the next request makes a new one. */
    public static synchronized void clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.remove(vid + "_" + bitrate);
        if (downloader != null) {
            downloader.stop();
        }
    }

    static synchronized Future<?> submit(Runnable task) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(queueCount);
        }
        return executor.submit(task);
    }
}
