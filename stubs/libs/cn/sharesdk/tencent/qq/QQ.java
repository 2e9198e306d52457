// Stand-in for the ShareSDK QQ platform (not served by any registry here): only its name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
