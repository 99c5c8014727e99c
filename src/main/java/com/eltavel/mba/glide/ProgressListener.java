/*
 * Single-method callback that receives each progress update as an int.
 */
package com.eltavel.mba.glide;

/**
 * 监听进度的回调
 */
public interface ProgressListener {
    void onProgress(int progress);
}
