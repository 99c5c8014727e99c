package com.easefun.polyvsdk.video.listener;

/** Stand-in for the PolyV VOD SDK's IPolyvOnPreloadPlayListener: told when a preloaded video starts. */
public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
