package com.easefun.polyv.livecommon.module.config;

/**
 * Stand-in for the PolyV live SDK's PLVLiveChannelConfigFiller: the account and viewer the live
 * room would use. Nothing reads them here, since no live room can be opened.
 */
public class PLVLiveChannelConfigFiller {

    private PLVLiveChannelConfigFiller() {
    }

    public static void setupAccount(String userId, String appId, String appSecret) {
    }

    public static void setupUser(String viewerId, String viewerName) {
    }
}
