/*
 * Confirms and pays for a course, a course package or a book. It reads the chosen item from static
 * fields of CourseVideoCourseDetailActivity and the selected sections from MultiCourseBuyActivity,
 * works out the total, then loads the coupon count, the validity period and, for books, the
 * delivery address. Submitting checks the address, applies a typed coupon code when none is
 * chosen, creates the order and pays with the checked method. A failed order, a zero price or no
 * checked method is handed to the handler as CREATE_ORDER. Payment results come back through the
 * handler, onActivityResult and EventBus.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.common.utils.PayUtils;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.ImageLoader;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.callback.PostUnionResultCallback;
import com.ixneren.dxkt.modules.coursecenter.domain.OrderCreateBean;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.mycourse.domain.EventRefreshBuyCourse;
import com.ixneren.dxkt.modules.mycourse.domain.OrderUseabledCouponsBean;
import com.ixneren.dxkt.modules.mycourse.domain.PayAddressBean;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.ixneren.dxkt.modules.personal.ui.CouponActivity;
import com.ixneren.dxkt.modules.personal.ui.EventMessageChangeAddress;
import com.ixneren.dxkt.modules.personal.ui.ProvinceActivity;
import com.renraro.version.bean.SelectCourseBean;
import com.renraro.version.ixneren.CacheActivity;
import com.unionpay.UPPayAssistEx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单: 课程(或所选的节)、价格、可用优惠券、教材的收货地址和有效期; 下单后用所选方式支付,
 * 0 元的订单直接购买成功, 未选支付方式时到支付宝支付页
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Message codes for handler: SDK_PAY_FLAG carries the Alipay result string and CREATE_ORDER
     * carries the created order as JSON.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int CREATE_ORDER = 6;
    /**
     * Request code for CouponActivity, which returns its chosen coupon with result code 300.
     */
    private static final int COUPON_REQUEST = 100;

    ImageView ivLogo;
    TextView tvName;
    TextView tvScores;
    TextView tvCountBuy;
    TextView tvUnitPrice;
    TextView tvAmount;
    ListView lvList;
    TextView tvDiscountCoupon;
    RelativeLayout rlDiscountCoupon;
    TextView tvPriceCalculation;
    TextView tvDeduction;
    TextView tvPayable;
    TextView tvTotalPrice1;
    TextView tvSubmit;
    RadioButton rbtnZhifubaoPay;
    RadioButton rbtnWechatPay;
    RadioButton rbtnYinlianPay;
    RadioGroup RadioGroupPay;
    TextView tvConsignee;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvCouponAvailable;
    TextView tvCreateAdress;
    RelativeLayout rlWholeAddress;
    EditText etCouponCode;
    EditText etNote;

    Context context;
    ConfirmOrderActivity instance;
    CacheActivity cacheActivity = new CacheActivity();
    ProgressDialog progressDialog;
    String uid;
    String vid;
    String rechargeid;
    /**
     * The amount the server set for the created order; 0 skips payment.
     */
    double price;
    /**
     * True when the screen is opened with frommulti=yes; the price is then unitPrice times the
     * number of selected sections.
     */
    boolean isdanjiegoumai;
    /**
     * unionOrderId, tn and orderTime come from the UnionPay ticket request and are sent back with
     * the success report.
     */
    String unionOrderId;
    String ixnerenMsg;
    private String tn;
    private String orderTime;
    private int type;
    /**
     * The price before any coupon; couponPrice is subtracted only for display and never written
     * back into this field.
     */
    private double totalPrice;
    /**
     * Null means no coupon. It is set from CouponActivity or from a typed code the server
     * accepted.
     */
    private String couponId;
    private double couponPrice;
    /**
     * Null when the user has no saved address; a book order is then refused at submit.
     */
    private String addressId;
    /**
     * Chooses whether the next address event updates the current address (true) or creates a new
     * one.
     */
    private boolean editAddress;

    /**
     * Receives the CREATE_ORDER and SDK_PAY_FLAG messages, and is also handed to
     * PostUnionResultCallback.
     */
    private Handler handler = new ConfirmOrderActivity$4(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        initToolbar("确认订单");
        context = this;
        instance = this;
        // Registered here and unregistered in onDestroy; it receives address changes and
        // EventRefreshBuyCourse.
        EventBus.getDefault().register(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在连接银联支付...");
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // vid and type are read once from static fields, so they hold whatever the detail screen
        // set last.
        vid = CourseVideoCourseDetailActivity.vid;
        type = CourseVideoCourseDetailActivity.type;
        isdanjiegoumai = "yes".equals(getIntent().getStringExtra("frommulti"));
        // initView must run before getCouponinfo, because the coupon query sends totalPrice.
        initView();
        getCouponinfo("");
        getExpireTime();
        // Only books need a delivery address; for other types the address block and the add link
        // are hidden.
        if (type == CourseVideoCourseDetailActivity.BOOK) {
            getAddress();
        } else {
            rlWholeAddress.setVisibility(View.GONE);
            tvCreateAdress.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ImageLoader.load(this, CourseVideoCourseDetailActivity.imageurl, ivLogo);
        tvName.setText(CourseVideoCourseDetailActivity.title);
        tvScores.setText(CourseVideoCourseDetailActivity.starNumber);
        tvCountBuy.setText(CourseVideoCourseDetailActivity.countBuy + "人购买");
        String unit = CourseVideoCourseDetailActivity.t_price;
        int amount = 1;
        List<String> names = new ArrayList<>();
        // For a course the list shows the selected sections. Example: frommulti=yes with three
        // sections at unitPrice 20 gives 20 × 3 = 60. Otherwise amount stays 1, and the price is
        // remain_price when can_buy_section is non-zero, else t_price.
        if (type == CourseVideoCourseDetailActivity.COURSE) {
            for (SelectCourseBean bean : MultiCourseBuyActivity.selectedJieIds) {
                names.add(bean.getGroup_child() + " " + bean.getChildName());
            }
            if (isdanjiegoumai) {
                unit = CourseVideoCourseDetailActivity.unitPrice;
                amount = MultiCourseBuyActivity.selectedJieIds.size();
            } else if (CourseVideoCourseDetailActivity.can_buy_section != 0) {
                unit = CourseVideoCourseDetailActivity.remain_price;
            }
        } else {
            names.add(CourseVideoCourseDetailActivity.title);
        }
        lvList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // parse turns an unparsable price into 0, so the screen shows ¥0.00 instead of crashing.
        totalPrice = parse(unit) * amount;
        tvUnitPrice.setText("¥" + unit);
        tvAmount.setText("x" + amount);
        showPrice();
    }

    private void showPrice() {
        DecimalFormat df = new DecimalFormat("######0.00");
        // Clamped at zero: a 50 coupon on a 30 total shows a payable of ¥0.00, not a negative
        // amount.
        double payable = Math.max(0, totalPrice - couponPrice);
        tvPriceCalculation.setText("¥" + df.format(totalPrice));
        tvDeduction.setText("-¥" + df.format(couponPrice));
        tvDiscountCoupon.setText(couponId == null ? "未使用" : "-¥" + df.format(couponPrice));
        tvPayable.setText("¥" + df.format(payable));
        tvTotalPrice1.setText("¥" + df.format(payable));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_discount_coupon:
                Intent intent = new Intent(this, CouponActivity.class);
                // Sends the pre-coupon total and the current coupon so CouponActivity can filter
                // its offers and mark the chosen one.
                intent.putExtra("total_price", new DecimalFormat("######0.00").format(totalPrice));
                intent.putExtra("uid", uid);
                intent.putExtra("goods_id", vid);
                intent.putExtra("category_arr", "");
                intent.putExtra("coupon_id", couponId);
                startActivityForResult(intent, COUPON_REQUEST);
                break;
            case R.id.tv_create_adress:
            case R.id.tv_edit_adress:
                // Both links open ProvinceActivity; this flag decides how the
                // EventMessageChangeAddress that follows is saved.
                editAddress = view.getId() == R.id.tv_edit_adress;
                startActivity(new Intent(this, ProvinceActivity.class));
                break;
            case R.id.tv_submit:
                // A book order cannot be placed without an address id from getAddress.
                if (type == CourseVideoCourseDetailActivity.BOOK && TextUtils.isEmpty(addressId)) {
                    ToastUtil.showShort("请添加收货地址");
                    return;
                }
                String code = etCouponCode.getText().toString().trim();
                // A typed code is checked first only when no coupon is chosen. If the code is
                // valid, the coupon callback creates the order itself; if not, it shows the server
                // message and stops.
                if (couponId == null && !TextUtils.isEmpty(code)) {
                    getCouponinfo(code);
                } else {
                    creatOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon result is checked first. Any other result with a pay_result extra is taken as
        // the UnionPay plugin's reply.
        if (requestCode == COUPON_REQUEST && resultCode == 300 && data != null) {
            couponId = data.getStringExtra("couponId");
            couponPrice = parse(data.getStringExtra("couponPrice"));
            showPrice();
        } else if (data != null && data.getExtras() != null && data.getExtras().getString("pay_result") != null) {
            String payResult = data.getExtras().getString("pay_result");
            if ("success".equalsIgnoreCase(payResult)) {
                progressDialog.show();
                // On success, the ticket details from initUnionPay are reported to the server, and
                // the callback posts its outcome to handler.
                RetrofitSingleton.getInstance().getsApiService()
                        .postUnionResult(tn, orderTime, unionOrderId, "00", "unionpay", "android", uid)
                        .enqueue(new PostUnionResultCallback(handler));
            } else if ("fail".equalsIgnoreCase(payResult)) {
                displayPayResult("支付失败");
            } else if ("cancel".equalsIgnoreCase(payResult)) {
                displayPayResult("用户取消了支付");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessageChangeAddress event) {
        // The message must contain '#' followed by at least three '@'-separated ids, or this line
        // throws. The ids go to the request in the order 0, 2, 1, so "a#1@2@3" passes 1, 3, 2.
        String[] ids = event.getMsg().split("#")[1].split("@");
        User user = SharedPreferenceUtil.getInstance().getUser();
        // Editing keeps the consignee and phone on screen; a new address uses the signed-in user's
        // name and phone.
        String consignee = editAddress ? tvConsignee.getText().toString() : user.getUname();
        String mobile = editAddress ? tvPhone.getText().toString() : user.getPhone();
        RetrofitSingleton.getInstance().getsApiService()
                .saveAddressData(uid, consignee, editAddress ? addressId : "", mobile, ids[0], ids[2], ids[1], "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    ToastUtil.showShort(json.get("msg").getAsString());
                    // The address is reloaded whatever the reply, so the screen matches what the
                    // server now holds.
                    getAddress();
                }, throwable -> ToastUtil.showShort("网络连接失败"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBuyCourse event) {
        // Closes this screen when a purchase elsewhere announces that the bought courses changed.
        finish();
    }

    /**
     * Attaches the current address to the order just created. It needs rechargeid, so it runs only
     * after createOrderData succeeds.
     */
    private void changeAddres() {
        RetrofitSingleton.getInstance().getsApiService()
                .changeAddress(uid, addressId, rechargeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderActivity$$Lambda$1.lambdaFactory$(this), throwable -> ToastUtil.showShort("网络连接失败"));
    }

    static /* synthetic */ void _lambda$changeAddres$0(ConfirmOrderActivity activity, JsonObject json) throws Exception {
        // Nothing is shown on success; only a flag other than 1 shows the server message.
        if (json.get("flag").getAsInt() != 1) {
            ToastUtil.showShort(json.get("msg").getAsString());
        }
    }

    private void getAddress() {
        RetrofitSingleton.getInstance().getsApiService()
                .getAddress(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderActivity$$Lambda$2.lambdaFactory$(this), throwable -> ToastUtil.showShort("网络连接失败"));
    }

    static /* synthetic */ void _lambda$getAddress$1(ConfirmOrderActivity activity, PayAddressBean bean) throws Exception {
        // Flag 1 with data shows the address and hides the add link. Any other reply clears
        // addressId, so a book order is refused at submit.
        if (bean.getFlag() == 1 && bean.getData() != null) {
            activity.addressId = bean.getData().getId();
            activity.tvConsignee.setText(bean.getData().getName());
            activity.tvPhone.setText(bean.getData().getPhone());
            activity.tvAddress.setText(bean.getData().getAddress());
            activity.rlWholeAddress.setVisibility(View.VISIBLE);
            activity.tvCreateAdress.setVisibility(View.GONE);
        } else {
            activity.addressId = null;
            activity.rlWholeAddress.setVisibility(View.GONE);
            activity.tvCreateAdress.setVisibility(View.VISIBLE);
        }
    }

    private void getExpireTime() {
        RetrofitSingleton.getInstance().getsApiService()
                .getExpireTime(uid, vid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderActivity$$Lambda$3.lambdaFactory$(this), throwable -> ToastUtil.showShort("网络连接失败"));
    }

    static /* synthetic */ void _lambda$getExpireTime$2(ConfirmOrderActivity activity, JsonObject json) throws Exception {
        // Any flag other than 1 leaves the validity line as the layout set it.
        if (json.get("flag").getAsInt() != 1) {
            return;
        }
        JsonObject data = json.getAsJsonObject("data");
        String expireType = data.get("expire_type").getAsString();
        // Type 1 reads expire_time as seconds after purchase: 2592000 / 86400 = 30 days, and
        // integer division drops any part day. Type 2 formats the value with TimeStamp2date as
        // yyyy.MM.dd. Any other type shows the item as always valid.
        long expireTime = Long.parseLong(data.get("expire_time").getAsString());
        String text;
        if ("1".equals(expireType)) {
            text = "有效期：购买后" + expireTime / 86400 + "天";
        } else if ("2".equals(expireType)) {
            text = "有效期至：" + MyTimeUtils.TimeStamp2date("yyyy.MM.dd", expireTime);
        } else {
            text = "有效期：一直有效";
        }
        ((TextView) activity.findViewById(R.id.tv_expire_time)).setText(text);
    }

    /**
     * An empty code asks only for how many coupons are usable. A non-empty code asks the server to
     * check that code against the current total.
     */
    private void getCouponinfo(String code) {
        RetrofitSingleton.getInstance().getsApiService()
                .getCoupons(uid, new DecimalFormat("######0.00").format(totalPrice), vid, "", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderActivity$$Lambda$4.lambdaFactory$(this, code), throwable -> ToastUtil.showShort("网络连接失败"));
    }

    static /* synthetic */ void _lambda$getCouponinfo$3(ConfirmOrderActivity activity, String code, OrderUseabledCouponsBean bean) throws Exception {
        // Null data counts as zero coupons.
        int count = bean.getData() == null ? 0 : bean.getData().size();
        if (TextUtils.isEmpty(code)) {
            activity.tvCouponAvailable.setText(count + "张可用");
            return;
        }
        if (count == 0) {
            ToastUtil.showShort(bean.getMsg());
            return;
        }
        // The typed code itself becomes couponId and the first returned coupon's discount becomes
        // the deduction, and then the order is created.
        activity.couponId = code;
        activity.couponPrice = parse(bean.getData().get(0).getDiscount());
        activity.showPrice();
        activity.creatOrder();
    }

    /**
     * UnionPay runs in two steps: fetch a payment ticket for rechargeid, then hand it to the
     * UnionPay plugin, whose answer arrives in onActivityResult.
     */
    private void initUnionPay() {
        progressDialog.show();
        RetrofitSingleton.getInstance().getsApiService()
                .getTNcode2(rechargeid, uid, "video", "android", SharedPreferenceUtil.getInstance().getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderActivity$$Lambda$6.lambdaFactory$(this), ConfirmOrderActivity$$Lambda$5.lambdaFactory$(this));
    }

    static /* synthetic */ void _lambda$initUnionPay$4(ConfirmOrderActivity activity, Throwable throwable) throws Exception {
        activity.progressDialog.dismiss();
        ToastUtil.showShort("网络连接失败");
    }

    static /* synthetic */ void _lambda$initUnionPay$5(ConfirmOrderActivity activity, JsonObject json) throws Exception {
        activity.progressDialog.dismiss();
        if (json.get("flag").getAsInt() != 1) {
            ToastUtil.showShort(json.get("msg").getAsString());
            return;
        }
        JsonObject data = json.getAsJsonObject("data");
        activity.tn = data.get("tn").getAsString();
        activity.orderTime = data.get("txnTime").getAsString();
        activity.unionOrderId = data.get("orderId").getAsString();
        // The ticket fields are stored before the plugin starts, because the success report in
        // onActivityResult needs them. If the plugin is not installed, a dialog asks the user to
        // install it.
        if (UPPayAssistEx.startPay(activity, null, null, activity.tn, "00") == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            activity.displayPayResult("请先安装银联支付控件");
        }
    }

    private void creatOrder() {
        // Builds the JSON the order request takes, for example
        // {"course":["11","12"],"album":[],"coupon":["ABC"]} for two selected sections with coupon
        // ABC. A package goes in album, and any other type goes in course as a single id.
        String course = "";
        String album = "";
        if (type == CourseVideoCourseDetailActivity.COURSE) {
            for (SelectCourseBean bean : MultiCourseBuyActivity.selectedJieIds) {
                // Ids are joined with commas, with no comma before the first, and each id is
                // wrapped in quotes.
                course += (course.isEmpty() ? "" : ",") + "\"" + bean.getChildId() + "\"";
            }
        } else if (type == CourseVideoCourseDetailActivity.PACKAGE) {
            album = "\"" + vid + "\"";
        } else {
            course = "\"" + vid + "\"";
        }
        String vids = "{\"course\":[" + course + "],\"album\":[" + album + "],\"coupon\":["
                + (couponId == null ? "" : "\"" + couponId + "\"") + "]}";
        // Both callbacks close loadingDialog, so it does not stay up after the request ends.
        loadingDialog.show();
        RetrofitSingleton.getInstance().getsApiService()
                .createOrderData(vids, uid, "android", etNote.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderActivity$$Lambda$8.lambdaFactory$(this), throwable -> {
                    loadingDismiss();
                    _lambda$creatOrder$6(throwable);
                });
    }

    static /* synthetic */ void _lambda$creatOrder$6(Throwable throwable) throws Exception {
        ToastUtil.showShort("网络连接失败");
    }

    static /* synthetic */ void _lambda$creatOrder$7(ConfirmOrderActivity activity, OrderCreateBean bean) throws Exception {
        activity.loadingDismiss();
        // rechargeid and price are stored only on success; the payment and the address attachment
        // both need them.
        if (bean.getFlag() == 1) {
            activity.rechargeid = bean.getData().getRechargeid();
            activity.price = bean.getData().getPrice();
            if (activity.type == CourseVideoCourseDetailActivity.BOOK) {
                activity.changeAddres();
            }
        }
        // payInPlace runs only when the flag is 1 and the price is non-zero, because || stops at
        // the first true test. Example: flag 1 with price 0 goes to handler without payment. Flag
        // 1 with price 99 and WeChat checked pays here and sends nothing. Any other flag also goes
        // to handler.
        if (bean.getFlag() != 1 || activity.price == 0 || !activity.payInPlace()) {
            activity.handler.sendMessage(activity.handler.obtainMessage(CREATE_ORDER, new Gson().toJson(bean)));
        }
    }

    /** 用选中的支付方式支付刚下的订单; 没选时返回 false */
    private boolean payInPlace() {
        // The chosen method is saved under paystate as 3, 2 or 1 before its payment starts.
        if (rbtnYinlianPay.isChecked()) {
            SharedPreferenceUtil.getInstance().putString("paystate", "3");
            initUnionPay();
        } else if (rbtnWechatPay.isChecked()) {
            SharedPreferenceUtil.getInstance().putString("paystate", "2");
            payWe();
        } else if (rbtnZhifubaoPay.isChecked()) {
            SharedPreferenceUtil.getInstance().putString("paystate", "1");
            payali();
        } else {
            return false;
        }
        return true;
    }

    private void payali() {
        // The course title serves as both the subject and the body of the signed order info.
        final String payInfo = PayUtils.signedOrderInfo(CourseVideoCourseDetailActivity.title, CourseVideoCourseDetailActivity.title, price, rechargeid);
        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread, and the
        // result is posted to handler as SDK_PAY_FLAG.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(ConfirmOrderActivity.this).pay(payInfo);
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }

    private void payWe() {
        // The price goes through double-to-string, so 99 is sent as "99.0".
        PayUtils.payByWeChat(this, price + "", rechargeid);
    }

    /**
     * Confirming this dialog closes the screen; displayPayResult leaves the screen open for
     * another try.
     */
    void displayPaySuccess(String msg) {
        new AlertDialog.Builder(this).setTitle("支付结果通知").setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> finish()).show();
    }

    void displayPayResult(String msg) {
        new AlertDialog.Builder(this).setTitle("支付结果通知").setMessage(msg)
                .setPositiveButton("确定", null).show();
    }

    /**
     * Returns 0 for null or unparsable text, because Double.parseDouble throws
     * NullPointerException or NumberFormatException there, and both are RuntimeExceptions.
     */
    private static double parse(String price) {
        try {
            return Double.parseDouble(price);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
