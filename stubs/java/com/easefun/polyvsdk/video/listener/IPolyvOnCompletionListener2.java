package com.easefun.polyvsdk.video.listener;

/** Stand-in for the PolyV VOD SDK's IPolyvOnCompletionListener2: told when a video plays to its end. */
public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
