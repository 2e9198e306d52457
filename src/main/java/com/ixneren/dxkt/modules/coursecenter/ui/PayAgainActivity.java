/*
 * Retries payment for an unpaid order received in the intent. onCreate shows the order's first
 * video and its stored money, then getOrderInfo asks the server again; only a flag of 1 stores
 * total_fee, and until then submits are ignored. onClick picks a route by the checked radio
 * button, writes paystate and starts the UnionTNCallback request, PayUtils.payByWeChat or
 * DoAlipayActivity. The yinlian route continues through handler: message 1101 starts the
 * UPPayAssistEx plugin, its outcome returns in onActivityResult and is posted to the server, and
 * POST_OK posts a refresh event and closes the screen.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.doxue.R;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.PayUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.callback.PostUnionResultCallback;
import com.ixneren.dxkt.component.callback.UnionTNCallback;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.personal.domain.MyOrderBean;
import com.renraro.version.ixneren.pay.DoAlipayActivity;
import com.unionpay.UPPayAssistEx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 未支付订单重新支付: 先向服务器确认订单仍未支付和应付金额, 再用支付宝、微信或银联支付
 */
public class PayAgainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "orderbean" extra; onCreate needs it present with at least one videodata
     * entry, because element 0 is the goods shown and paid for.
     */
    private MyOrderBean.DataBean orderBean;
    private MyOrderBean.DataBean.VideodataBean goods;
    private String uid;
    private String token;
    /**
     * Server-confirmed amount; null until getOrderInfo receives flag 1, and onClick does nothing
     * while it is null.
     */
    private String totalFee;
    private RadioButton rbtnWechatPay;
    private RadioButton rbtnYinlianPay;
    private TextView tvPrice;
    /**
     * tn, orderTime and orderId are filled by message 1101 and sent back to the server with a
     * success result in onActivityResult.
     */
    private String tn;
    private String orderTime;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_again);
        initToolbar("订单支付");
        orderBean = (MyOrderBean.DataBean) getIntent().getSerializableExtra("orderbean");
        goods = orderBean.getVideodata().get(0);
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        token = SharedPreferenceUtil.getInstance().getUser().getToken();
        ((TextView) findViewById(R.id.tv_title)).setText(goods.getVideo_title());
        ImageLoader.load(this, goods.getPicture_url(), (ImageView) findViewById(R.id.iv_cover));
        tvPrice = (TextView) findViewById(R.id.tv_price);
        // Shows the locally stored money first; getOrderInfo replaces it with total_fee once the
        // server answers.
        tvPrice.setText("¥" + orderBean.getMoney());
        rbtnWechatPay = (RadioButton) findViewById(R.id.rbtn_wechat_Pay);
        rbtnYinlianPay = (RadioButton) findViewById(R.id.rbtn_yinlian_Pay);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        getOrderInfo();
    }

    /**
     * On flag 1 stores total_fee and updates the price; any other flag shows the server msg and
     * closes the screen. A network error only shows a toast, leaving totalFee null so the submit
     * button stays inert.
     */
    private void getOrderInfo() {
        RetrofitSingleton.getInstance().getsApiService()
                .getOrderInfo(token, orderBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    int flag = data.get("flag").getAsInt();
                    if (flag == 1) {
                        totalFee = data.getAsJsonObject("data").get("total_fee").getAsString();
                        tvPrice.setText("¥" + totalFee);
                    } else {
                        ToastUtil.showShort(data.get("msg").getAsString());
                        finish();
                    }
                }, throwable -> ToastUtil.showShort("网络连接失败"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_submit || totalFee == null) {
            return;
        }
        // The yinlian button is tested first, then wechat; when neither is checked the
        // DoAlipayActivity route runs, so that route is the default.
        if (rbtnYinlianPay.isChecked()) {
            // paystate is written as "3", "2" or "1" before each route starts, matching the branch
            // taken.
            SharedPreferenceUtil.getInstance().putString("paystate", "3");
            Call<JsonObject> call = RetrofitSingleton.getInstance().getsApiService()
                    .getTNcode(orderBean.getId(), uid, "video", "android", token);
            // The callback reports back by sending messages to handler, which continues the flow
            // on the main thread.
            call.enqueue(new UnionTNCallback(handler, call));
        } else if (rbtnWechatPay.isChecked()) {
            SharedPreferenceUtil.getInstance().putString("paystate", "2");
            payWe();
        } else {
            SharedPreferenceUtil.getInstance().putString("paystate", "1");
            Intent intent = new Intent(this, DoAlipayActivity.class);
            intent.putExtra("course_title", goods.getVideo_title());
            intent.putExtra("vid", goods.getKid());
            intent.putExtra("course_type", "video");
            intent.putExtra("rechargeid", orderBean.getId());
            // Passes the server-confirmed totalFee, not the locally stored money shown at first.
            intent.putExtra("price", totalFee);
            startActivity(intent);
        }
    }

    private void payWe() {
        PayUtils.payByWeChat(this, totalFee, orderBean.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pay_result extra is read; values other than success, fail or cancel, compared
        // ignoring case, are dropped without feedback.
        if (data == null || data.getExtras() == null) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            // Reports success to the server using the tn, orderTime and orderId saved from message
            // 1101; the reply arrives at handler as POST_OK or POST_FAIL.
            RetrofitSingleton.getInstance().getsApiService()
                    .postUnionResult(tn, orderTime, orderId, "00", "unionpay", "android", uid)
                    .enqueue(new PostUnionResultCallback(handler));
        } else if ("fail".equalsIgnoreCase(payResult)) {
            ToastUtil.showShort("支付失败");
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            ToastUtil.showShort("用户取消了支付");
        }
    }

    /**
     * Built with the no-arg constructor while the activity is constructed on the main thread, so
     * it is bound to the main looper and handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1101:
                    tn = msg.getData().getString("tnCode");
                    orderTime = msg.getData().getString("orderTime");
                    orderId = msg.getData().getString("orderId");
                    // When startPay returns PLUGIN_NOT_FOUND the plugin could not be launched, and
                    // a toast asks the user to install it.
                    if (UPPayAssistEx.startPay(PayAgainActivity.this, null, null, tn, "00") == UPPayAssistEx.PLUGIN_NOT_FOUND) {
                        ToastUtil.showShort("请先安装银联支付控件");
                    }
                    break;
                case UnionTNCallback.NETWORK_FAIL:
                    ToastUtil.showShort("网络连接失败");
                    break;
                case PostUnionResultCallback.POST_OK:
                    ToastUtil.showShort("支付成功");
                    // The event is posted before finish so EventBus subscribers of
                    // EventRefreshBuyCourse receive it.
                    EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                    finish();
                    break;
                case PostUnionResultCallback.POST_FAIL:
                    ToastUtil.showShort("支付失败");
                    break;
                default:
                    break;
            }
        }
    };
}
