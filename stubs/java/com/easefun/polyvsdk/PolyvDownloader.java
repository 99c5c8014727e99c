package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;

/**
 * Stand-in for the PolyV VOD SDK's PolyvDownloader. There is no video service to download from:
 * start() queues a background run that reports progress in {@link #STEPS} steps against
 * Video.FILE_SIZE, then writes a small placeholder file for the vid into the download directory
 * (if PolyvSDKClient has one) and reports success. stop() keeps the steps done, so start() goes
 * on from there. Listener calls come on the main looper.
 */
public class PolyvDownloader {
    private static final int STEPS = 5;
    private static final long STEP_MS = 600;

    private final String vid;
    private final int bitrate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile PolyvDownloadProgressListener listener;
    private volatile boolean downloading;
    /** Changed by every start and stop, so a run that was stopped ends quietly. */
    private volatile int run;
    private volatile int stepsDone;
    private Future<?> task;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener(PolyvDownloadProgressListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (downloading) {
            return;
        }
        downloading = true;
        final int myRun = ++run;
        task = PolyvDownloaderManager.submit(new Runnable() {
            @Override
            public void run() {
                download(myRun);
            }
        });
    }

    public synchronized void stop() {
        run++;
        downloading = false;
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /** True from start() until the download stops, fails or succeeds (waiting in the queue too). */
    public boolean isDownloading() {
        return downloading;
    }

    /** Stops and removes the downloaded file; returns whether no file is left. */
    public boolean deleteVideo(String vid, int bitrate) {
        stop();
        stepsDone = 0;
        File file = videoFile(vid, bitrate);
        return file == null || !file.exists() || file.delete();
    }

    private void download(int myRun) {
        if (TextUtils.isEmpty(vid)) {
            finish(myRun, PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL);
            return;
        }
        final long total = Video.FILE_SIZE;
        try {
            while (stepsDone < STEPS) {
                Thread.sleep(STEP_MS);
                if (myRun != run) {
                    return;
                }
                stepsDone++;
                final long current = total * stepsDone / STEPS;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PolyvDownloadProgressListener l = listener;
                        if (l != null) {
                            l.onDownload(current, total);
                        }
                    }
                });
            }
        } catch (InterruptedException e) {
            return;
        }
        finish(myRun, writePlaceholder());
    }

    /** Reports success when error is null, otherwise the failure (and starts over next time). */
    private void finish(int myRun, final PolyvDownloaderErrorReason.ErrorType error) {
        synchronized (this) {
            if (myRun != run) {
                return;
            }
            downloading = false;
            task = null;
            if (error != null) {
                stepsDone = 0;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PolyvDownloadProgressListener l = listener;
                if (l == null) {
                    return;
                }
                if (error == null) {
                    l.onDownloadSuccess();
                } else {
                    l.onDownloadFail(new PolyvDownloaderErrorReason(error));
                }
            }
        });
    }

    /** null when written, or when there is no download directory to write into. */
    private PolyvDownloaderErrorReason.ErrorType writePlaceholder() {
        File file = videoFile(vid, bitrate);
        if (file == null) {
            return null;
        }
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            return PolyvDownloaderErrorReason.ErrorType.CAN_NOT_MKDIR;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("placeholder for video " + vid + ", bitrate " + bitrate + "\n").getBytes("UTF-8"));
            return null;
        } catch (IOException e) {
            return PolyvDownloaderErrorReason.ErrorType.RUNTIME_EXCEPTION;
        }
    }

    private static File videoFile(String vid, int bitrate) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate);
    }
}
