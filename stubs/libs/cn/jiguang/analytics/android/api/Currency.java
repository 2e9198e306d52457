// Stand-in for the JiGuang analytics SDK (not served by any registry here).
package cn.jiguang.analytics.android.api;

public enum Currency {
    CNY, USD
}
