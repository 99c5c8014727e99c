/*
 * Callback contract for download progress, failure with a message, and success.
 */
package com.eltavel.mba.net.download;

public interface DownloadProgressListener {
        void update(long bytesRead, long contentLength, boolean done);

        void onFail(String error);
        void onSuccess();
    }
