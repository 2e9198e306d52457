/*
 * Full-screen page that loads the URL passed in the "live_url" intent extra into a
 * JavaScript-enabled WebView, with a back button that closes the activity.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doxue.R;

public class LiveBroadcastActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.wv_liveBroadcast)
    WebView wvLiveBroadcast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_broadcast);
        ButterKnife.bind(this);
        String liveUrl=getIntent().getStringExtra("live_url");
        wvLiveBroadcast.getSettings().setJavaScriptEnabled(true);
        wvLiveBroadcast.setWebChromeClient(new WebChromeClient(){});
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        wvLiveBroadcast.setWebViewClient(new WebViewClient(){});
        wvLiveBroadcast.loadUrl(liveUrl);
    }

    /**
     * This is wired through LiveBroadcastActivity_ViewBinding's debounced listener on the back
     * image.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
       finish();
    }
}
