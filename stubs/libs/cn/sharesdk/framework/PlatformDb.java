// Stand-in for the ShareSDK framework (not served by any registry here): the account data of a platform.
// No sign-in ever succeeds here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String token;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void clear() {
        userId = null;
        token = null;
        userName = null;
        userIcon = null;
    }
}
