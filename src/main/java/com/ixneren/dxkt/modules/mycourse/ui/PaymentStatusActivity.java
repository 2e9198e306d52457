/*
 * Shows the outcome of an order payment and lets the user pay again when it did not complete.
 * onCreate reads the "rechargeid" and "state" extras, sets the visible buttons from the state and
 * registers the WeChat API. It then loads the order from the server, whose answer fills the
 * status, title, price and order id. The retry button uses the stored "paystate" preference to
 * choose a channel. Alipay's blocking call runs on a worker thread and reports back through
 * handler. WeChat Pay uses GetPrepayIdTask to obtain a prepay id that genPayReq signs and sends.
 * Both payment paths read mOrderInfoBean, which only a flag 1 order response fills.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.PayUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.main.ui.MainActivity;
import com.ixneren.dxkt.modules.mycourse.domain.OrderInfoBean;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renraro.alipay.sdk.pay.PayResult;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sourceforge.simcpux.Util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStatusActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_pay_state)
    LinearLayout llPayState;
    @BindView(R.id.iv_pay_state)
    ImageView ivPayState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.btn_study)
    Button btnStudy;
    @BindView(R.id.ll_pay_fail)
    LinearLayout llPayFail;
    private String rechargeid;
    /**
     * Filled only by the flag 1 branch of getData; payali, GetPrepayIdTask and handler read its
     * total fee and recharge id.
     */
    OrderInfoBean mOrderInfoBean;
    /**
     * Screen state from the "state" extra, -1 when absent; 0 shows the study button with a
     * countdown, and any other value shows the failure area.
     */
    private int payState;
    /**
     * Created and registered by initWxPay during onCreate, before any payWe call can reach
     * genPayReq.
     */
    private IWXAPI msgApi;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        ButterKnife.bind(this);
        context = this;
        initToolbar("确认订单");
        Intent intent = getIntent();
        rechargeid = intent.getStringExtra("rechargeid");
        payState = intent.getIntExtra("state", -1);
        initView();
        initWxPay();
        getData();


    }

    /**
     * Fetches the order for rechargeid using the stored user token; the flag in the reply decides
     * how the rest of it is read.
     */
    private void getData() {
        String token = SharedPreferenceUtil.getInstance().getUser().getToken();
        RetrofitSingleton.getInstance().getsApiService()
                .getOrderInfo(token, rechargeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Gson gson = new Gson();
                    // Flag 1 means the order is still unpaid: the body is mapped onto
                    // OrderInfoBean and the first goods entry supplies the title.
                    if (data.get("flag").getAsInt() == 1) {
                        mOrderInfoBean = gson.fromJson(data, OrderInfoBean.class);
                        tvState.setText("支付未完成");
                        ivPayState.setImageResource(R.mipmap.states_paying_error);
                        tvCourseName.setText(mOrderInfoBean.getData().getGoods_list().get(0).getVideo_title());
                        tvPrice.setText(mOrderInfoBean.getData().getTotal_fee() + "");
                        tvOrderId.setText(mOrderInfoBean.getData().getRecharge_id() + "");
                    } else if (data.get("flag").getAsInt() == 0) {
                        JsonObject jsonObject = data.get("data").getAsJsonObject();
                        String total_fee = jsonObject.get("money").getAsString();
                        String order_code = jsonObject.get("id").getAsString();
                        JsonArray videodata = jsonObject.get("videodata").getAsJsonArray();
                        String video_title = videodata.get(0).getAsJsonObject().get("video_title").getAsString();
                        tvState.setText("支付完成");
                        ivPayState.setImageResource(R.mipmap.states_paying_success);
                        tvCourseName.setText(video_title);
                        tvPrice.setText(total_fee);
                        tvOrderId.setText(order_code);
                    }
                });
    }

    private void initView() {
        if (payState == 0) {
            llPayFail.setVisibility(View.GONE);
            btnStudy.setVisibility(View.VISIBLE);
            // Counts down three seconds in one-second ticks and then closes the screen, so a
            // successful payment returns to the previous screen without a tap.
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {
                    // The remaining milliseconds are divided by 1000 with truncation, so a tick
                    // with 2999 ms left shows 2.
                    btnStudy.setText("立即学习(" + (l / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    finish();
                }
            };
            countDownTimer.start();
        } else {
            llPayFail.setVisibility(View.VISIBLE);
            btnStudy.setVisibility(View.GONE);
        }
    }

    /**
     * Study closes this screen; sure opens MainActivity with "jump" set to 1 and closes; cancel
     * starts another payment and then closes this screen.
     */
    @Override
    @OnClick({R.id.btn_study, R.id.btn_sure, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_study:
                finish();
                break;
            case R.id.btn_sure:
                Intent intent = new Intent(PaymentStatusActivity.this, MainActivity.class);
                intent.putExtra("jump", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_cancel:
                againPay();
                // finish runs as soon as againPay returns, before either payment path has reported
                // back.
                finish();
                break;
        }
    }

    private void againPay() {
        // The "paystate" preference selects the channel and defaults to "1": "1" pays with Alipay,
        // "2" with WeChat Pay, and any other value starts no payment.
        String paystate = SharedPreferenceUtil.getInstance().getString("paystate", "1");
        if (TextUtils.equals(paystate, "1")) {
            payali();
        } else if (TextUtils.equals(paystate, "2")) {
            payWe();
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    public void payali() {
        //订单信息...
        String orderInfo = PayUtils.getOrderInfo("都学网课程", "都学网MBA课程",
                mOrderInfoBean.getData().getTotal_fee(),
                mOrderInfoBean.getData().getRecharge_id() + "");
        // The signature covers the unencoded orderInfo, and only the copy appended to payInfo is
        // URL-encoded; if encoding throws, the raw signature is appended instead.
        String sign = PayUtils.sign(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + "sign_type=\"RSA\"";

        // PayTask.pay blocks until the payment screen returns, so it runs on a new thread. Its raw
        // result string goes to handler, which was created on the main thread and processes it
        // there.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymentStatusActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");
    }
    public void payWe() {
        // Without a suitable WeChat client a toast is shown and no prepay request is made.
        final boolean isPaySupported = PayUtils.isWXAppInstalledAndSupported(context);
        if (!isPaySupported) {
            Toast.makeText(PaymentStatusActivity.this, "尚未微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        new GetPrepayIdTask().execute();
    }

    /**
     * Takes prepay_id from the map decoded by GetPrepayIdTask; a map without that key leaves
     * prepayId null. The six request fields are signed by PayUtils.genSign as name/value pairs
     * listed in ascending key order, and the result is sent through msgApi.
     */
    private void genPayReq(Map<String, String> result) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_WX_PARTNER_ID";
        req.prepayId = result.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = PayUtils.genNonceStr();
        req.timeStamp = String.valueOf(SystemUtils.getSysTime() / 1000);
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = PayUtils.genSign(signParams);

        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        msgApi.sendReq(req);
    }

    /**
     * Runs the prepay request off the main thread and hands the decoded reply to genPayReq on the
     * main thread; onPreExecute and onCancelled add nothing.
     */
    private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            genPayReq(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Posts the order arguments that PayUtils.genProductArgs builds from the total fee and
         * recharge id to the WeChat Pay unified order endpoint. It logs the reply and decodes its
         * XML into a key/value map.
         */
        @Override
        protected Map<String, String> doInBackground(Void... params) {

            String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            String entity = PayUtils.genProductArgs(context, mOrderInfoBean.getData().getTotal_fee() + "", mOrderInfoBean.getData().getRecharge_id() + "");
            byte[] buf = Util.httpPost(url, entity);
            String content = new String(buf);
            Logger.e(content);
            Map<String, String> xml = PayUtils.decodeXml(content);
            return xml;
        }
    }
    /**
     * Handles SDK_PAY_FLAG messages from the Alipay worker thread; other message codes are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // The result string of key=value pairs joined by & is rewritten into object
                    // syntax. For example, out_trade_no="12"&success="true" becomes
                    // {out_trade_no:"12",success:"true"}, which org.json accepts with unquoted
                    // keys.
                    String res = resultInfo.replace("&",",");
                    String str = res.replace("=",":");
                    String myorderid = "{" + str + "}";
                    JSONObject jsonObject;
                    String success;
                    try {
                        jsonObject = new JSONObject(myorderid);
                        jsonObject.getString("out_trade_no");
                        success = jsonObject.getString("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing key or unparseable text leaves success empty, so the server is
                        // not notified.
                        success = "";
                    }

                    // A success value of "true" reports the payment for this recharge id and user
                    // to the server with channel "android_alipay"; the reply is ignored.
                    if(success.equals("true")){
                        String uidString = SharedPreferenceUtil.getInstance().getUser().getUidString();
                        RetrofitSingleton.getInstance()
                                .getsApiService()
                                .getPayChange(mOrderInfoBean.getData().getRecharge_id() + "", "" + uidString
                                ,"android_alipay")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> {
                                });
                    }


                    // The toast depends only on resultStatus, independently of the server
                    // notification above.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort("支付成功");
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // 最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showShort("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.showShort("支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
