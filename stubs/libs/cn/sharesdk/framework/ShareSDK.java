// Stand-in for the ShareSDK framework (not served by any registry here): hands out platforms that
// always refuse to sign in.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
