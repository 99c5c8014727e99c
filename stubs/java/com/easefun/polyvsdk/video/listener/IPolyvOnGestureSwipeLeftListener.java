package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnGestureSwipeLeftListener: a horizontal swipe to the left
 * (rewind). start is true on the first step of a gesture, end when the finger is lifted.
 */
public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, boolean end);
}
