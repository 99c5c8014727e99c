package cn.sharesdk.framework;

/** Stand-in for ShareSDK's PlatformDb: nothing is ever authorised here, so it is empty. */
public class PlatformDb {

    public String getUserName() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
