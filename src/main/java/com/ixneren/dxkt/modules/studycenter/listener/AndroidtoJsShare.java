/*
 * Exposes two methods to page JavaScript. One opens the share panel with the page's details; the
 * other returns result code 20 to the hosting activity and closes it.
 */
package com.ixneren.dxkt.modules.studycenter.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.R;

public class AndroidtoJsShare {
    private Context context;

    public AndroidtoJsShare(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void ShowShare(String shareUrl, String name, String description, String imgUrl) {
        // Reorders the page's arguments, which put the URL first, into the private helper's
        // parameter order.
        showShare(name, description, imgUrl, shareUrl);
    }

    @JavascriptInterface
    public void study() {
        Intent intent = new Intent();
        ((Activity) context).setResult(20, intent);
        ((Activity) context).finish();
    }



    private void showShare(String name, String description, String imgUrl, String shareUrl) {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        oks.setTitle(name);
        oks.setTitleUrl(shareUrl);
        oks.setText(description);
        oks.setImageUrl(imgUrl);
        oks.setUrl(shareUrl);
        oks.setComment(description);
        // The site name is the app name, and the share URL also serves as the title link and the
        // site link.
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);
        oks.show(context);
    }
}
