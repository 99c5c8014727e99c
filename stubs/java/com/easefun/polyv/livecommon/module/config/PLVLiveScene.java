package com.easefun.polyv.livecommon.module.config;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

/** Stand-in for the PolyV live SDK's PLVLiveScene: the kind of live room screen to open. */
public enum PLVLiveScene {
    /** The cloud classroom. */
    CLOUDCLASS;

    /** The cloud classroom takes every channel type. */
    public static boolean isCloudClassSceneSupportType(PolyvLiveChannelType channelType) {
        return channelType != null;
    }
}
