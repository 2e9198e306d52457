/*
 * Full-screen dialog that offers sharing actions. onCreate inflates the layout, binds its views
 * and click handler, then stretches the window to the screen size. Clicks reach onclick, which
 * either dismisses the dialog on the back image or calls showShare with the WeChat friends or
 * moments platform name. showShare fills a OnekeyShare request with fixed title, text, image and
 * links before opening it.
 */
package com.ixneren.dxkt.modules.studycenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.example.doxue.R;

public class ShowShareDialog extends Dialog {
    /**
     * 上下文
     */
    private Context context;
    @BindView(R.id.img_back)
    ImageView imgBack;

    public ShowShareDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up the views in the
        // dialog's content.
        setContentView(R.layout.dialog_show_share);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        //通过这种方式来修改整个dialog 窗口宽高
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);  //此处可以修改dialog的宽度
        lp.height = DensityUtil.getScreenHeight(context); //此处可以修改dialog的高度
        // Width and height are the screen size in pixels, for example 1080 by 1920, so the window
        // covers the display; the changed attributes only take effect once they are passed back to
        // the window.
        getWindow().setAttributes(lp);
        initView();
    }

    private void initView() {

    }

    /**
     * With a platform name, OnekeyShare goes straight to that platform; with null, no platform is
     * set and it offers its own choice. Both callers here pass a WeChat name.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("示例课堂");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("https://www.sample-school.example/");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("MBA联考");
        oks.setImageUrl("http://www.sample-school.example/special/aslt/images/jp02.png");
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("https://www.sample-school.example/");
        // The site name comes from the app's name resource.
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("https://www.sample-school.example/");
        // 启动分享GUI
        oks.show(context);
    }
    @OnClick({R.id.img_back, R.id.ll_save_phone, R.id.ll_share_friends, R.id.ll_share_moments})
    public void onclick(View view) {
        // One handler serves all four clickable views, so it branches on the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.img_back:  //关闭弹窗
                dismiss();
                break;
            case R.id.ll_save_phone:  //保存到手机
                break;
            case R.id.ll_share_friends:  //分享给朋友
                showShare(Wechat.NAME);
                break;
            case R.id.ll_share_moments:  //分享到朋友圈
                showShare(WechatMoments.NAME);
                break;
        }
    }
}
