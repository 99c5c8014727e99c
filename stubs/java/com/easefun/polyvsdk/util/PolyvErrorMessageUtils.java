package com.easefun.polyvsdk.util;

/**
 * Stand-in for the PolyV demo module's PolyvErrorMessageUtils. The stand-in player names no play
 * error reasons, so every reason gets the same message; callers add the code themselves.
 */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(int playErrorReason) {
        return "视频播放失败，请检查网络后重试";
    }
}
