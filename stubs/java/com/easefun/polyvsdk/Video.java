package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the PolyV VOD SDK's Video: the facts of a vid. Without the video service every
 * video is 10 minutes long and {@link #FILE_SIZE} bytes big, like the stand-in player and
 * downloader make it.
 */
public class Video {
    /** Size of every video, 30 MB. PolyvDownloader reports progress against it. */
    static final long FILE_SIZE = 30L * 1024 * 1024;

    public interface OnVideoLoaded {
        /** video is null when the vid is empty. */
        void onloaded(Video video);
    }

    private Video() {
    }

    /** Calls back later on the main looper. */
    public static void loadVideo(final String vid, final OnVideoLoaded onVideoLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onVideoLoaded.onloaded(TextUtils.isEmpty(vid) ? null : new Video());
            }
        });
    }

    /** Length in seconds, as a number string: callers parse it with Float.parseFloat. */
    public String getDuration() {
        return "600";
    }

    /** Size in bytes of the file for the given video type; the same for every type here. */
    public long getFileSizeMatchVideoType(int videoType) {
        return FILE_SIZE;
    }
}
