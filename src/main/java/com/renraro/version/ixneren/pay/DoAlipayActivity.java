/*
 * Shows an order's course title, price and id from the launching intent and pays it with the
 * Alipay SDK when the submit button is tapped. PayTask.pay runs on a worker thread, and its result
 * string comes back to the main-thread handler, which re-enables the button and reads the status.
 * Only a success status whose result also holds success="true" asks the server to confirm through
 * getPayChange. A server flag of 1 then posts a course refresh, broadcasts PAY_FINISH and closes
 * the purchase flow's screens.
 */
package com.renraro.version.ixneren.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.doxue.R;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.PayUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.renraro.alipay.sdk.pay.PayResult;
import com.renraro.version.ixneren.CacheActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付一个订单: 显示课程和金额, 调起支付宝; 支付成功后通知服务器, 刷新课程并关闭购买流程的页面
 */
public class DoAlipayActivity extends BaseActivity implements View.OnClickListener {

    private static final int SDK_PAY_FLAG = 1;

    private String course_title;
    private String rechargeid;
    private String price;
    private TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_do_alipay);
        initToolbar("支付宝支付");
        // Registers with CacheActivity, so finishPayActivity closes this screen along with the
        // rest of the purchase flow.
        CacheActivity.addActivity(this);
        Intent intent = getIntent();
        course_title = intent.getStringExtra("course_title");
        rechargeid = intent.getStringExtra("rechargeid");
        price = intent.getStringExtra("price");
        ((TextView) findViewById(R.id.tv_course_name)).setText(course_title);
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + price);
        ((TextView) findViewById(R.id.tv_order_id)).setText(rechargeid);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Disabled before the pay call so a second tap can't start a second PayTask while the
            // first is running; the handler re-enables it whatever the result.
            tvSubmit.setEnabled(false);
            payali();
        }
    }

    private void payali() {
        final String payInfo = PayUtils.signedOrderInfo(course_title, course_title, price, rechargeid);
        // PayTask.pay blocks until the payment returns, so it runs off the main thread, and its
        // result reaches the views only through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(DoAlipayActivity.this).pay(payInfo);
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }

    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            tvSubmit.setEnabled(true);
            PayResult payResult = new PayResult((String) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // Both checks must pass: status 9000 with a result that lacks success="true" matches
            // neither 8000 nor 6001 and falls through to the 支付失败 toast.
            if (TextUtils.equals(resultStatus, "9000") && payResult.getResult().contains("success=\"true\"")) {
                String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
                RetrofitSingleton.getInstance().getsApiService()
                        .getPayChange(rechargeid, uid, "android_alipay")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(json -> {
                            // Any flag other than 1 shows the server's msg and leaves the flow
                            // open, so nothing is refreshed or closed.
                            if (json.get("flag").getAsInt() != 1) {
                                ToastUtil.showShort(json.get("msg").getAsString());
                                return;
                            }
                            ToastUtil.showShort("支付成功");
                            EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                            sendBroadcast(new Intent("android.intent.action.PAY_FINISH"));
                            CacheActivity.finishPayActivity();
                        }, throwable -> ToastUtil.showShort("支付结果确认中"));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtil.showShort("支付结果确认中");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.showShort("支付已取消");
            } else {
                ToastUtil.showShort("支付失败");
            }
        }
    };
}
