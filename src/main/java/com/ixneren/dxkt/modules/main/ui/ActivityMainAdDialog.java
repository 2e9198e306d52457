/*
 * Shows the advert banner as a dialog. A tap on the image closes the dialog and opens
 * ImageAdapterWebview with the banner's link as the url extra; the close icon only dismisses.
 */
package com.ixneren.dxkt.modules.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.example.doxue.R;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.modules.coursecenter.ui.ImageAdapterWebview;
import com.ixneren.dxkt.modules.main.domain.AdBean;

/**
 * 首页广告弹框: 点击图片打开广告页, 点击关闭按钮关闭
 */
public class ActivityMainAdDialog extends Dialog {

    private Context context;
    private AdBean bean;

    public ActivityMainAdDialog(@NonNull Context context, AdBean bean) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_ad);
        ImageView ivAd = (ImageView) findViewById(R.id.iv_ad);
        // bean and its data must be non-null before the dialog is shown, because they are read
        // here without checks.
        ImageLoader.load(context, bean.getData().getBanner(), ivAd);
        ivAd.setOnClickListener(v -> {
            // The dialog is dismissed before the web page starts, so it is gone when the user
            // returns.
            dismiss();
            Intent intent = new Intent(context, ImageAdapterWebview.class);
            intent.putExtra("url", bean.getData().getBannerurl());
            // Started from the context passed to the constructor; a context that is not an
            // Activity needs a new-task flag for this call.
            context.startActivity(intent);
        });
        findViewById(R.id.iv_ad_close).setOnClickListener(v -> dismiss());
    }
}
