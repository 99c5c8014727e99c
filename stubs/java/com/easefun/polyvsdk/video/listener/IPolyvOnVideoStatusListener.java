package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnVideoStatusListener: the status code of a loaded video
 * (below 60 is an error).
 */
public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
