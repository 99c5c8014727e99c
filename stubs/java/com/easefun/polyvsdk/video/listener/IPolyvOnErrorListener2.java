package com.easefun.polyvsdk.video.listener;

/**
 * Stand-in for the PolyV VOD SDK's IPolyvOnErrorListener2: a player error; returns whether it was
 * handled.
 */
public interface IPolyvOnErrorListener2 {
    boolean onError();
}
