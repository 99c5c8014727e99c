package cn.sharesdk.framework;

/** Stand-in for ShareSDK's ShareSDK: hands out a Platform by name (no client is installed here). */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
