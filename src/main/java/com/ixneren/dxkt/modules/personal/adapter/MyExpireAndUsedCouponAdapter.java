/*
 * Binds each expired or used coupon record to one list row, turning its string fields into
 * discount, expiry date, coupon type, scope and minimum-spend text, plus a stamp image.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.personal.domain.MyUsedCoupon;
import com.example.doxue.R;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyExpireAndUsedCouponAdapter extends BaseQuickAdapter<MyUsedCoupon.DataBean,BaseViewHolder>{


    public MyExpireAndUsedCouponAdapter(@LayoutRes int layoutResId, @Nullable List<MyUsedCoupon.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUsedCoupon.DataBean item) {
        TextView tv_expire = (TextView) helper.getView(R.id.tv_expire);
        ImageView pass_pic = (ImageView) helper.getView(R.id.pass_pic);
        TextView tv_discount=(TextView)helper.getView(R.id.tv_discount);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        TextView tv_use_condition = (TextView) helper.getView(R.id.tv_use_condition);
        TextView tv_min_expense = (TextView) helper.getView(R.id.tv_min_expense);

        // Type "0" scales the discount by ten with at most one decimal, so "0.85" shows 8.5折;
        // other types truncate the amount to an integer, so "50.9" shows 50. A discount that is
        // not numeric throws NumberFormatException.
        tv_discount.setText("0".equals(item.getType()) ? new DecimalFormat("0.#").format(Double.parseDouble(item.getDiscount())*10)+"折" : ""+(int)Double.parseDouble(item.getDiscount()));
        if (TextUtils.isEmpty(item.getExpire_time()) || "0".equals(item.getExpire_time())) {
            tv_expire.setText("不限时间");
        } else {
            // The expiry time is in seconds, so it is multiplied by 1000 for milliseconds and
            // formatted in the device's default time zone.
            tv_expire.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(item.getExpire_time())*1000))+"到期");
        }

        // Type "1" and "0" are named directly; any other value, null included, falls to the last
        // label.
        tv_type.setText("1".equals(item.getType())?"抵扣券":"0".equals(item.getType())?"折扣券":"满减券");
        // Values other than "0" to "3" set no text here, so the row keeps whatever it last showed.
        if ("0".equals(item.getApplication_type())){
            tv_min_expense.setText("全场使用");
        }else if ("1".equals(item.getApplication_type())){
            tv_min_expense.setText("仅限课程使用");
        }else if ("2".equals(item.getApplication_type())){
            tv_min_expense.setText("仅限商品使用");
        }else if ("3".equals(item.getApplication_type())){
            tv_min_expense.setText("仅限套餐使用");
        }
        tv_use_condition.setText("0".equals(item.getMin_expense()) ? "全场可用" : "满" + item.getMin_expense() + "元可用");
        // Only an is_use of "2" picks passuse_d; every other value picks passdate_d.
        pass_pic.setBackgroundResource("2".equals(item.getIs_use())?R.drawable.passuse_d:R.drawable.passdate_d);


    }

}
