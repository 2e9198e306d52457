/*
 * Opens a URL from the intent in a WebView, first adding the signed-in user's uid unless the
 * "isAddIndex" extra is "no" or "false". onCreate binds the views, finishes at once on an empty
 * URL, builds the final URL, sets up the WebView and loads the page. Afterwards the toolbar
 * follows the page title, Back steps through the WebView history before leaving, and onDestroy
 * detaches and destroys the WebView.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.example.doxue.R;

/**
 * 网页: 打开传入的 url ("url"); 除非 "isAddIndex" 为 no/false, 给登录用户的 url 加上其 uid
 */
public class ImageAdapterWebview extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_adapter_webview);
        ButterKnife.bind(this);
        initToolbar("");
        url = getIntent().getStringExtra("url");
        // finish() does not end onCreate, so the return is what keeps an empty URL from reaching
        // the WebView.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String isAddIndex = getIntent().getStringExtra("isAddIndex");
        // A missing extra is null, which is neither "no" nor "false", so the uid is added by
        // default; it is also skipped when getUserUid() is 0 or below.
        if (!"no".equals(isAddIndex) && !"false".equals(isAddIndex) && getUserUid() > 0) {
            // The separator depends on whether a query already exists: with uid 7, "a?b=1" becomes
            // "a?b=1&uid=7" and "a" becomes "a?uid=7".
            url = url + (url.contains("?") ? "&" : "?") + "uid=" + getUserUid();
        }
        initWebView();
        webview.loadUrl(url);
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same WebView and returning true keeps navigation
                // inside this activity.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                initToolbar(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy(), and both happen before
        // super.onDestroy().
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
        }
        super.onDestroy();
    }
}
