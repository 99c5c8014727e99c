package com.easefun.polyv.livescenes.feature.login;

/** Stand-in for the PolyV live SDK's IPLVSceneLoginManager: checks a viewer into a live channel. */
public interface IPLVSceneLoginManager {

    void loginLive(String appId, String appSecret, String userId, String channelId,
                   OnLoginListener<PolyvLiveLoginResult> listener);

    /** Drops a login in progress; its listener is not called any more. */
    void destroy();

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }
}
