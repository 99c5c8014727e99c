package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnGestureClickListener: a single tap on the video. start is
 * true on the first step of a gesture, end when the finger is lifted.
 */
public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
