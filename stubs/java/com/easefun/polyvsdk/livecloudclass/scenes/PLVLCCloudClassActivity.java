package com.easefun.polyvsdk.livecloudclass.scenes;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

/**
 * Stand-in for the PolyV live module's PLVLCCloudClassActivity, the cloud classroom screen. The
 * live service cannot be had in this build, so launching never opens it and says why.
 */
public class PLVLCCloudClassActivity {

    private PLVLCCloudClassActivity() {
    }

    public static PLVLaunchResult launchLive(Activity activity, String channelId,
                                             PolyvLiveChannelType channelType, String viewerId,
                                             String viewerName, String viewerAvatar) {
        return new PLVLaunchResult(false, "直播服务暂不可用，无法进入直播间");
    }
}
