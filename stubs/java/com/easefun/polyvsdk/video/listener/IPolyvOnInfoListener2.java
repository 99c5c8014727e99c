package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnInfoListener2: playback information (what, extra); returns
 * whether it was handled.
 */
public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
