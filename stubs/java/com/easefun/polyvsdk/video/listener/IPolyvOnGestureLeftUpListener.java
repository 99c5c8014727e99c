package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnGestureLeftUpListener: a vertical slide up on the left half
 * (brightness). start is true on the first step of a gesture, end when the finger is lifted.
 */
public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
