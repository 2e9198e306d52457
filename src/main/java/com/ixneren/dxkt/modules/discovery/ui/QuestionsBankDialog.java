/*
 * Shows a bitmap in a full-screen dialog and shares it to WeChat, WeChat Moments, Weibo or QQ
 * through OnekeyShare. Every click handled by onclick first writes the bitmap as a JPEG to a fixed
 * file on external storage, and shareImg gives OnekeyShare that same path, so the two locations
 * must stay in step. Tapping the root layout saves and then dismisses. The bitmap comes from the
 * constructor and is shown by initView once the views are bound.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.example.doxue.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QuestionsBankDialog extends Dialog {


    @BindView(R.id.img_chart)
    ImageView imgChart;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_wechat_moments)
    LinearLayout llWechatMoments;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private Context context;

    private Bitmap bitmap;

    /**
     * The bitmap is kept by reference and used both for display and for saving.
     */
    public QuestionsBankDialog(@NonNull Context context,Bitmap bitmap) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qusetion_bank_share);
        ButterKnife.bind(this);


        // Dialog 铺满整个屏幕
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width and height come from DensityUtil's screen size and are written back with
        // setAttributes after the content has been set.
        lp.width = DensityUtil.getScreenWidth(context);
        lp.height = DensityUtil.getScreenHeight(context);
        getWindow().setAttributes(lp);

        initView();
    }

    private void saveimage() {
        FileOutputStream fos = null;
        // Nothing is written when external storage is not mounted; shareImg still points at the
        // path, so an older file or no file is shared.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String picturePath = Environment.getExternalStorageDirectory() + "/douxue/";
            File picturefile = new File(picturePath);
            if (!picturefile.exists()) {
                picturefile.mkdirs();
            }
            // The file name never changes, so each save overwrites the previous image.
            File file = new File(picturePath, "share" + ".jpg");


            try {
                fos = new FileOutputStream(file);
                // JPEG at quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            // fos stays null when the file could not be opened, in which case flush and close are
            // skipped.
            if (fos == null) {
                return;
            }
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        } else {
            return;
        }
    }

    private void initView(){
        imgChart.setImageBitmap(bitmap);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_wechat_moments, R.id.ll_weibo, R.id.ll_qq, R.id.rl_root})
    public void onclick(View view){
        String platformName = null;
        // This runs before the switch, so the image is written even for a tap that only dismisses.
        saveimage();
        switch (view.getId()) {
            case R.id.rl_root:
            case R.id.update_sure:
                dismiss();
                break;
            case R.id.update_cancel:
                dismiss();
                break;
            case R.id.ll_wechat:
                ToastUtil.showShort("微信分享");
                // The platform constant makes OnekeyShare share straight to that platform.
                platformName = Wechat.NAME;
                shareImg(platformName);
                break;
            case R.id.ll_wechat_moments:
                ToastUtil.showShort("微信朋友圈分享");
                platformName = WechatMoments.NAME;
                shareImg(platformName);
                break;
            case R.id.ll_weibo:
                ToastUtil.showShort("微博分享");
                platformName = SinaWeibo.NAME;
                shareImg(platformName);
                break;
            case R.id.ll_qq:
                ToastUtil.showShort("QQ分享");
                platformName = QQ.NAME;
                shareImg(platformName);
                break;
        }
    }

    private void shareImg(String platformName){
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The platform is set only when a name is given.
        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        // Must match the directory and file name used in saveimage.
        oks.setImagePath(Environment.getExternalStorageDirectory() + "/douxue/" + "share" + ".jpg");
        // site是分享此内容的网站名称
        oks.setSite(context.getString(com.chad.library.R.string.app_name));

        oks.show(context);
    }
}
