package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ShareSDK's Platform. No client app is installed here: isClientValid is false, and
 * showUser reports onError (on the main thread) with a Throwable saying so.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        // no account is ever stored
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_USER_INFOR, new Throwable("no " + name + " client is installed"));
            }
        });
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    /** Nothing is shared here, so the parameters are not kept. */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setText(String text) {
        }
    }
}
