package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnPreparedListener2: told when a video set on PolyvVideoView
 * is ready to play.
 */
public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
