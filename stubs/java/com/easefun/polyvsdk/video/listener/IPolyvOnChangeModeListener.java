package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnChangeModeListener: told when the player switches between
 * video and audio mode.
 */
public interface IPolyvOnChangeModeListener {
    void onChangeMode(String mode);
}
