package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the PolyV live SDK's PLVSceneLoginManager. The live service cannot be reached from
 * this build, so every login fails, later on the main looper, saying so.
 */
public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private static final String NOT_AVAILABLE = "直播服务暂不可用，无法进入直播间";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLive(String appId, String appSecret, String userId, String channelId,
                          final OnLoginListener<PolyvLiveLoginResult> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(NOT_AVAILABLE,
                        new UnsupportedOperationException("live service not available"));
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
