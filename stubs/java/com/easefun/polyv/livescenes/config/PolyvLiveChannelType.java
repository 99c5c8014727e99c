package com.easefun.polyv.livescenes.config;

/** Stand-in for the PolyV live SDK's PolyvLiveChannelType: the kind of a live channel. */
public enum PolyvLiveChannelType {
    /** Video with slides. */
    PPT,
    /** Video alone. */
    ALONE
}
