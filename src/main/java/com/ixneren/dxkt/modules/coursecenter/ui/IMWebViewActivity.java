/*
 * Shows a single WebView that loads a fixed online-chat page with JavaScript on. onCreate binds
 * the view before configuring and loading it, because both steps use wvImchat.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.example.doxue.R;

public class IMWebViewActivity extends BaseActivity {
    @BindView(R.id.wv_imchat)
    WebView wvImchat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imweb_view);
        ButterKnife.bind(this);
        initToolbar("知行学苑");
        initWebView();
        initData();
    }

    public void initData() {


        wvImchat.loadUrl("http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID&cp=&cr=&cw=");
    }

    private void initWebView() {
        wvImchat.getSettings().setJavaScriptEnabled(true);
        wvImchat.setWebChromeClient(new WebChromeClient() {

        });

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        wvImchat.setWebViewClient(new WebViewClient() {

        });
    }
}
