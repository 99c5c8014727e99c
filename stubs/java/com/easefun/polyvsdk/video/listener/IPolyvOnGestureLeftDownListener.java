package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnGestureLeftDownListener: a vertical slide down on the left
 * half (brightness). start is true on the first step of a gesture, end when the finger is lifted.
 */
public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
