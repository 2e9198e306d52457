/*
 * Shows which third-party platforms are bound to the signed-in user and starts binding for an
 * unbound one. On creation it gathers device and app-version details, prepares the bind/unbind
 * dialog, then fetches bind status and shows a bound label for each platform whose value is
 * non-empty. Tapping an unbound platform records its name in select and runs ShareSDK
 * authorisation. Its callbacks on this activity send the platform credentials and device details
 * to the bind endpoint. A successful bind, or any return from the unbind screen, fetches bind
 * status again. The select field and the latest bind-status response are shared between the click
 * handler and the dialog listeners.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.login.domain.BindInfoBean;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 绑定第三方账号
 */

public class BindActivity extends BaseActivity implements PlatformActionListener {


    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_isbind_qq)
    TextView tvIsbindQq;
    @BindView(R.id.rl_sinaweobo)
    RelativeLayout rlSinaweobo;
    @BindView(R.id.tv_isbind_sina)
    TextView tvIsbindSina;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_isbind_wechat)
    TextView tvIsbindWechat;
    private Context context;
    /**
     * The latest bind-status response. It stays null until the first fetch arrives, which the
     * click handler checks before reading it.
     */
    private BindInfoBean bindInfoBean1;
    private BindAndUnbindDialog bindAndUnbindDialog;
    /**
     * The platform name of the last tapped row, in the form ShareSDK.getPlatform takes. It stays
     * empty until a row is tapped.
     */
    private String select = "";

    //授权类型 1:解除绑定重新授权 2:绑定授权
    private int authType = 0;
    private TelephonyManager telephonyMgr;
    private int phonetype;
    /**
     * The device fields are filled by getDeviceInfo before any bind request is sent. The field
     * named imsi holds Build.BRAND.
     */
    private String osNumber;
    private String make;
    private String version;
    private String szImei;
    private String imsi;
    private String mtype;
    private String versionName;
    private String device_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        context=this;
        ButterKnife.bind(this);
        initToolbar("绑定账号");
        // Device details are collected first because replaceShareSDKInfo sends them later. The
        // dialog must exist before a click can reach its listeners.
        getDeviceInfo();
        initView();
        initData();
    }

    private void initData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        // The uid is sent as a string. The reply is stored even when its flag is not 1, so later
        // clicks still see the last response.
        RetrofitSingleton.getInstance().getsApiService().getBindInfo(uid+"").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bindInfoBean -> {
            this.bindInfoBean1 = bindInfoBean;
            if (bindInfoBean.getFlag() == 1) {
                // A label shows only when the server returned a non-empty value for that platform,
                // so a null or blank value counts as unbound.
                if (!TextUtils.isEmpty(bindInfoBean.getData().getQQ())) {
                    tvIsbindQq.setVisibility(View.VISIBLE);
                } else {
                    tvIsbindQq.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bindInfoBean.getData().getSinaWeibo())) {
                    tvIsbindSina.setVisibility(View.VISIBLE);
                } else {
                    tvIsbindSina.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bindInfoBean.getData().getWechat())) {
                    tvIsbindWechat.setVisibility(View.VISIBLE);
                } else {
                    tvIsbindWechat.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showShort(bindInfoBean.getMsg());
            }
        }, Throwable::printStackTrace);
    }

    private void initView() {
        bindAndUnbindDialog = new BindAndUnbindDialog(context);
        bindAndUnbindDialog.setOnReplaceListener(new BindAndUnbindDialog.OnReplaceListener() {
            @Override
            public void replace() {
                // The replace path sets authType to 1 and runs authorisation again for the
                // platform in select.
                bindAndUnbindDialog.dismiss();
                loadingDialog.setTitleText("加载中");
                authType = 1;
                toAuthorization(select);
            }
        });
        bindAndUnbindDialog.setOnSureListener(new BindAndUnbindDialog.OnSureListener() {
            @Override
            public void sure() {
                bindAndUnbindDialog.dismiss();
                //解绑
                Intent intent = new Intent(context, UnBindActivity.class);
                // Sends the platform name and the cached nickname and head image to the unbind
                // screen. Request code 100 makes onActivityResult fetch bind status again.
                intent.putExtra("type", select);
                intent.putExtra("nickname", bindInfoBean1.getData().getUserinfo().getUname());
                intent.putExtra("headimg", bindInfoBean1.getData().getUserinfo().getHeadimg());
                startActivityForResult(intent,100);
            }
        });
    }

    public void toAuthorization(String select) {
        loadingDialog.setTitleText("加载中");
        Platform platform = ShareSDK.getPlatform(select);
        // An existing authorisation is removed first, so showUser goes through a fresh login and
        // yields new credentials.
        if (platform.isAuthValid()) {//判断是否授权
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(this);
        // Passing null asks for the current account's user info. The outcome arrives through
        // onComplete, onError or onCancel on this activity.
        platform.showUser(null);
    }

    @OnClick({ R.id.rl_wechat, R.id.rl_qq, R.id.rl_sinaweobo})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                select = "Wechat";
                // For an already-bound platform this branch only sets the dialog title and
                // returns. authType 2 and authorisation follow only for unbound platforms.
                if (bindInfoBean1 != null && !TextUtils.isEmpty(bindInfoBean1.getData().getWechat())) {
                    bindAndUnbindDialog.setTvTitle("微信账号");
                    return;
                }
                authType=2;
                toAuthorization(select);
                break;
            case R.id.rl_sinaweobo:
                select = "SinaWeibo";
                if (bindInfoBean1 != null && !TextUtils.isEmpty(bindInfoBean1.getData().getSinaWeibo())) {
                    bindAndUnbindDialog.setTvTitle("微博账号");
                    return;
                }
                authType=2;
                toAuthorization(select);
                break;
            case R.id.rl_qq:
                select = "QQ";
                if (bindInfoBean1 != null && !TextUtils.isEmpty(bindInfoBean1.getData().getQQ())) {
                    bindAndUnbindDialog.setTvTitle("QQ账号");
                    return;

                }
                authType=2;
                toAuthorization(select);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
               // Any result from the unbind screen, including a cancel, fetches bind status again.
               initData();
                break;
        }
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        replaceShareSDKInfo(platform, res);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtil.showShort("三方授权错误");
        loadingDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showShort("取消");
        loadingDialog.dismiss();
    }
    private void replaceShareSDKInfo(Platform platform, HashMap<String, Object> res) {
        String unioinid = null;
        // unionid is optional in the authorisation result, and null is sent when it is absent.
        if (res.get("unionid") != null) {
            unioinid = res.get("unionid").toString();
        }
         // 绑定
            String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
            // Sends the uid, the platform name, unionid, the platform's user id and token, the
            // device id, the fixed app code DXKT, the app version, the model, the imsi field, the
            // OS name and the release.
            RetrofitSingleton.getInstance().getsApiService().bindOrUpdata(uid, platform.getName(), unioinid, platform.getDb().getUserId(),
                    platform.getDb().getToken(), device_message, "DXKT", versionName,
                    mtype, imsi, "Android", osNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> loadingDialog.dismiss())
                    .subscribe((JsonObject result) -> {
                        loadingDialog.dismiss();
                        int flag = result.get("flag").getAsInt();
                        com.ixneren.dxkt.common.utils.http.ToastUtil.showShortToast(context, result.get("msg").getAsString());
                        // The server message is shown whatever the flag. Only flag 1 fetches bind
                        // status again to update the labels.
                        if (flag == 1) {
                            initData();
                        }
                    }, Throwable::printStackTrace);
        }



    private void getDeviceInfo(){
        telephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        osNumber = Build.VERSION.RELEASE;
        imsi = Build.BRAND;
        mtype = Build.MODEL;
        versionName=getAPKVersion();
        // The device id comes from SystemUtils, and versionName is an empty string when the
        // package lookup fails.
        device_message=SystemUtils.getDeviceId(this);
    }
    private String getAPKVersion() {
        //包管理操作管理类
        PackageManager pm=this.getPackageManager();
        try {
            //获取包的信息
            PackageInfo packageInfo=pm.getPackageInfo("com.example.doxue",0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

}
