package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnGestureSwipeRightListener: a horizontal swipe to the right
 * (fast forward). start is true on the first step of a gesture, end when the finger is lifted.
 */
public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, boolean end);
}
