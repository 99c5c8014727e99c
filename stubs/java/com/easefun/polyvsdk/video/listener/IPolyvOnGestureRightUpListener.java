package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnGestureRightUpListener: a vertical slide up on the right
 * half (volume). start is true on the first step of a gesture, end when the finger is lifted.
 */
public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
