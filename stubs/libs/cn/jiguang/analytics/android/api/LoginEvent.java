// Stand-in for the JiGuang analytics SDK (not served by any registry here): keeps nothing.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {

    public LoginEvent(String loginMethod, boolean loginSuccess) {
    }
}
