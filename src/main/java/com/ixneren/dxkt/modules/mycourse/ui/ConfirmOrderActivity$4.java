/*
 * Handles payment messages for a ConfirmOrderActivity, choosing by msg.what: 1 carries an Alipay
 * result string, 6 carries the order-creation JSON, and 2001 or 2002 report a union-pay success or
 * failure; other codes are ignored. Each branch reads fields of the outer activity (rechargeid,
 * uid, price, vid, unionOrderId, isdanjiegoumai, progressDialog, cacheActivity), so they must be
 * set before the matching message arrives. Completed purchases post EventRefreshBuyCourse and call
 * cacheActivity.finishPayActivity, while failures report without refreshing. The no-argument
 * Handler constructor binds it to the Looper of the thread that creates it.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.PurchaseEvent;

import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.google.gson.JsonObject;
import com.renraro.alipay.sdk.pay.PayResult;
import com.renraro.version.ixneren.CacheActivity;
import com.renraro.version.ixneren.pay.DoAlipayActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class ConfirmOrderActivity$4 extends Handler {
    final /* synthetic */ ConfirmOrderActivity this$0;

    ConfirmOrderActivity$4(ConfirmOrderActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // msg.obj must be the raw result String; any other type throws ClassCastException
                // here.
                PayResult payResult = new PayResult((String) msg.obj);
                // Turn the "key=value&key=value" result into a JSON object string
                String result = "{" + payResult.getResult().replace("&", ",").replace("=", ":") + "}";
                // After the rewrite above, a result such as a=1&b=2 becomes {a:1,b:2}, which is
                // then parsed as a JSON object.
                JSONObject jsonObject;
                // Stays "" unless both keys parse, so a malformed result or a missing out_trade_no
                // or success key skips the server notification below.
                String success = "";
                try {
                    jsonObject = new JSONObject(result);
                    // The value is discarded, but getString throws if the key is missing, which
                    // jumps past the read of success.
                    jsonObject.getString("out_trade_no");
                    success = jsonObject.getString("success");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                if (success.equals("true")) {
                    // Only a success value of exactly true reports the payment to the server,
                    // sending rechargeid as a string, uid and the channel name; the call runs on
                    // the io scheduler and its reply reaches an empty consumer on the main thread.
                    RetrofitSingleton.getInstance().getsApiService().getPayChange(this.this$0.rechargeid + "", this.this$0.uid, "android_alipay").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ConfirmOrderActivity$4$$Lambda$1.lambdaFactory$());
                }
                // What the user sees depends on resultStatus alone, whether or not the server was
                // notified above.
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Status 9000 counts as paid: a successful PurchaseEvent of quantity 1 in CNY
                    // is logged, PaymentStatusActivity opens with state 0, owned courses are
                    // refreshed through EventBus and the pay activities are finished.
                    PurchaseEvent mPurchaseEvent = new PurchaseEvent(this.this$0.rechargeid + "", CourseVideoCourseDetailActivity.title, this.this$0.price, true, Currency.CNY, "课程", 1);
                    mPurchaseEvent.addKeyValue("from", "alipay");
                    JAnalyticsInterface.onEvent(this.this$0.getBaseContext(), mPurchaseEvent);
                    ToastUtil.showShort("支付成功");
                    Intent intent = new Intent(this.this$0.context, PaymentStatusActivity.class);
                    intent.putExtra("rechargeid", this.this$0.rechargeid + "");
                    intent.putExtra("state", 0);
                    this.this$0.startActivity(intent);
                    EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                    this.this$0.cacheActivity.finishPayActivity();
                    return;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtil.showShort("取消");
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.showShort("支付结果确认中");
                    return;
                } else {
                    // Any other status, including null, counts as a failure: a failed
                    // PurchaseEvent is logged and PaymentStatusActivity opens with state -1, but
                    // courses are not refreshed and the pay activities stay open.
                    PurchaseEvent mPurchaseEvent = new PurchaseEvent(this.this$0.rechargeid + "", CourseVideoCourseDetailActivity.title, this.this$0.price, false, Currency.CNY, "课程", 1);
                    mPurchaseEvent.addKeyValue("from", "alipay");
                    JAnalyticsInterface.onEvent(this.this$0.getBaseContext(), mPurchaseEvent);
                    ToastUtil.showShort("支付失败");
                    Intent intent = new Intent(this.this$0.context, PaymentStatusActivity.class);
                    intent.putExtra("rechargeid", this.this$0.rechargeid + "");
                    intent.putExtra("state", -1);
                    this.this$0.startActivity(intent);
                    return;
                }
            case 6:
                // Expects JSON with flag, msg and data, where data holds rechargeid and price;
                // getString on data returns its text, which is parsed again as an object, and any
                // missing key lands in the catch below.
                String infoString = (String) msg.obj;
                try {
                    jsonObject = new JSONObject(infoString);
                    String flag = jsonObject.getString("flag");
                    String msg2 = jsonObject.getString("msg");
                    String data = jsonObject.getString("data");
                    jsonObject = new JSONObject(data);
                    String rechargeid = jsonObject.getString("rechargeid");
                    String price = jsonObject.getString("price");
                    if (flag.equals("1")) {
                        // A price that parses to zero, such as 0 or 0.00, completes the purchase
                        // without payment; a non-numeric price throws NumberFormatException, which
                        // the JSONException handler does not catch.
                        if (Float.parseFloat(price) == 0.0f) {
                            ToastUtil.showShort("课程购买成功");
                            EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                            this.this$0.cacheActivity.finishPayActivity();
                            return;
                        }
                        Intent intent;
                        // Both branches start DoAlipayActivity with the same extras: rechargeid
                        // and price from data, the activity's vid, and the title held in
                        // CourseVideoCourseDetailActivity's static field.
                        if (this.this$0.isdanjiegoumai) {
                            intent = new Intent(this.this$0.instance, DoAlipayActivity.class);
                            intent.putExtra("course_title", CourseVideoCourseDetailActivity.course_title);
                            intent.putExtra("vid", this.this$0.vid);
                            intent.putExtra("course_type", "video");
                            intent.putExtra("rechargeid", rechargeid);
                            intent.putExtra("price", price);
                            this.this$0.startActivity(intent);
                            return;
                        }
                        intent = new Intent(this.this$0.instance, DoAlipayActivity.class);
                        intent.putExtra("course_title", CourseVideoCourseDetailActivity.course_title);
                        intent.putExtra("vid", this.this$0.vid);
                        intent.putExtra("course_type", "video");
                        intent.putExtra("rechargeid", rechargeid);
                        intent.putExtra("price", price);
                        this.this$0.startActivity(intent);
                        return;
                    }
                    // Any flag other than 1 shows the server's msg and stops.
                    ToastUtil.showShort(msg2);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2001:
                // Union-pay success logs under unionOrderId rather than rechargeid, dismisses
                // progressDialog, which must already exist, and shows the success dialog before
                // refreshing courses and finishing the pay activities.
                PurchaseEvent mPurchaseEvent = new PurchaseEvent(this.this$0.unionOrderId, CourseVideoCourseDetailActivity.title, this.this$0.price, true, Currency.CNY, "课程", 1);
                mPurchaseEvent.addKeyValue("from", "unionPay");
                JAnalyticsInterface.onEvent(this.this$0.getBaseContext(), mPurchaseEvent);
                this.this$0.ixnerenMsg = "课程购买成功";
                this.this$0.progressDialog.dismiss();
                this.this$0.displayPaySuccess(this.this$0.ixnerenMsg);
                EventBus.getDefault().post(new EventRefreshBuyCourse("refreshCourse"));
                this.this$0.cacheActivity.finishPayActivity();
                return;
            case 2002:
                // Reuses the mPurchaseEvent variable declared in case 2001, since all cases share
                // the switch scope; failure dismisses the dialog and shows the result without
                // refreshing courses.
                mPurchaseEvent = new PurchaseEvent(this.this$0.unionOrderId, CourseVideoCourseDetailActivity.title, this.this$0.price, false, Currency.CNY, "课程", 1);
                mPurchaseEvent.addKeyValue("from", "unionPay");
                JAnalyticsInterface.onEvent(this.this$0.getBaseContext(), mPurchaseEvent);
                this.this$0.ixnerenMsg = "课程购买失败";
                this.this$0.progressDialog.dismiss();
                this.this$0.displayPayResult(this.this$0.ixnerenMsg);
                return;
            default:
                return;
        }
    }

    /**
     * Receives the server's reply to the payment report and does nothing with it, so its content
     * never affects the flow.
     */
    static /* synthetic */ void _lambda$handleMessage$0(JsonObject jsonObject) throws Exception {
    }
}
