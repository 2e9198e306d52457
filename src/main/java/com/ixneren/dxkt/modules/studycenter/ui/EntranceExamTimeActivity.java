/*
 * Shows a web page whose URL comes from the launching intent, with a progress dialog until a page
 * finishes loading. JavaScript and DOM storage are on, and the page can call the share helper
 * under the name "android", including its method that sets result 20 and closes this activity. The
 * WebView is paused and resumed with the activity and destroyed in onDestroy.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.modules.studycenter.listener.AndroidtoJsShare;
import com.example.doxue.R;

public class EntranceExamTimeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.webview)
    WebView webview;
    private Context context;
    private String url;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance_exam_time);
        ButterKnife.bind(this);
        context = this;
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {
        // Shown before loading starts and dismissed in onPageFinished.
        progressDialog = new ProgressDialog(context);
        progressDialog.show();
        WebSettings webSettings = webview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
        webSettings.setSupportZoom(true);
        // Starts at 25 percent scale with a wide viewport, so wide pages fit the screen at first.
        webview.setInitialScale(25);
        webSettings.setUseWideViewPort(true);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // Page scripts reach AndroidtoJsShare as window.android; it receives this activity so its
        // study method can set a result and finish it.
        webview.addJavascriptInterface(new AndroidtoJsShare(context), "android");
        webview.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @OnClick(R.id.back)
    public void onclick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webview.destroy();
    }
}
