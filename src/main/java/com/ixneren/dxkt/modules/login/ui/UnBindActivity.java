/*
 * Shows the third-party account linked to the signed-in user and asks the server to unlink it.
 * onCreate reads the account type, nickname and avatar address from the launching intent and fills
 * the views. A tap on the confirm text sends the stored user id with that type. Only a reply whose
 * flag is 1 returns RESULT_OK and closes the screen.
 */
package com.ixneren.dxkt.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 解除绑定第三方账号
 */
public class UnBindActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_bind_type)
    TextView tvBindType;
    @BindView(R.id.tv_sure_unbind)
    TextView tvSureUnbind;
    /**
     * The raw type extra, kept for the unbind request and sent as read, even when it matches none
     * of the three labelled values.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind);
        ButterKnife.bind(this);
        initToolbar("解除绑定");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String nickname = intent.getStringExtra("nickname");
        String headimg = intent.getStringExtra("headimg");
        // Only the exact values QQ, SinaWeibo and Wechat set a label; any other or null type
        // leaves tvBindType as the layout set it.
        if ("QQ".equals(type)) {
            tvBindType.setText("QQ账号");
        } else if ("SinaWeibo".equals(type)) {
            tvBindType.setText("微博账号");
        } else if ("Wechat".equals(type)) {
            tvBindType.setText("微信账号");
        }
        // An empty or missing nickname or avatar address leaves the layout's default in place.
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        }
        if (!TextUtils.isEmpty(headimg)) {
            ImageLoader.load(this, headimg, ivHead);
        }
        tvSureUnbind.setText("解除绑定");
    }

    @OnClick(R.id.tv_sure_unbind)
    public void onViewClicked(View view) {
        loadingDialog.setTitleText("加载中");
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        RetrofitSingleton.getInstance().getsApiService().unBindInfo(uid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject result) -> {
                    loadingDismiss();
                    ToastUtil.showShort(result.get("msg").getAsString());
                    // The server's msg is shown whatever the flag; any flag other than 1 keeps the
                    // screen open so the user can try again.
                    if (result.get("flag").getAsInt() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, throwable -> {
                    loadingDismiss();
                    ToastUtil.showShort(throwable.getLocalizedMessage());
                });
    }
}
